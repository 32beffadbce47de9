package oracle.binding;

/**
 * Stand-in for ADF's binding container (stubs/, see README).
 */
public interface BindingContainer {
}
