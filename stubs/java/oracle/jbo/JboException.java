package oracle.jbo;

/**
 * Stand-in for the ADF Business Components runtime's exception (stubs/, see README). A wrapped
 * cause gets ADF's JBO-29000 message, which BatchpayAMImpl.getSqlMessage cuts.
 */
public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super("JBO-29000: Unexpected exception caught: " + cause.getClass().getName() + ", msg=" + cause.getMessage(), cause);
    }
}
