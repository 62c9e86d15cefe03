/*
 * Static helpers that write diagnostic messages and exception traces to standard error. Also holds
 * a SecurityManager subclass whose only change is making the call-stack class list public.
 */
package app.logging;

public final class LoggerUtil {
    public static ClassContextSecurityManager securityManager;

    public static boolean initialized = false;

    public static final class ClassContextSecurityManager extends SecurityManager {

        public ClassContextSecurityManager() {
        }

        @Override
        public Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    public static final void report(String msg) {
        System.err.println("SLF4J: " + msg);
    }

    /**
     * The message, a marker line and the stack trace all go to System.err, in that order.
     */
    public static final void reportException(String msg, Throwable t) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }
}
