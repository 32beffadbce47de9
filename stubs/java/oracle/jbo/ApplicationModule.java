package oracle.jbo;

/**
 * Stand-in for ADF's application module interface (stubs/, see README).
 */
public interface ApplicationModule {
    ViewObject findViewObject(String name);
}
