/*
 * A logger named "NOP" that discards every message. The shared INSTANCE serves wherever a
 * do-nothing logger is needed.
 */
package app.logging;

public class NopLogger extends LoggerBase {

    private static final long serialVersionUID = -517220405410904473L;

    public static final NopLogger INSTANCE = new NopLogger();

    /**
     * Always return a "NOP".
     */
    @Override
    public String getName() {
        return "NOP";
    }

    /**
     * No-op implementation.
     */
    @Override
    final public void log(String message) {
    }

}
