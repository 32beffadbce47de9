package oracle.jbo;

/**
 * Stand-in for ADF's row set iterator (stubs/, see README).
 */
public interface RowSetIterator extends RowIterator {
    void closeRowSetIterator();
}
