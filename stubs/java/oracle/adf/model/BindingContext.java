package oracle.adf.model;

import oracle.binding.BindingContainer;

/**
 * Stand-in for ADF's binding context (stubs/, see README). This host has no page bindings, so
 * there is no current context.
 */
public class BindingContext {
    public static BindingContext getCurrent() {
        return null;
    }

    public BindingContainer getCurrentBindingsEntry() {
        throw new UnsupportedOperationException("no page bindings in this host");
    }
}
