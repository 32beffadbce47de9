package oracle.jbo;

/**
 * Stand-in for ADF's row interface (stubs/, see README).
 */
public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    String[] getAttributeNames();
}
