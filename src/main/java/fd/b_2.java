/*
 * Builds a formatted message text from an optional base message.
 */
package fd;

public interface b_2 {
    String a(String message);
}
