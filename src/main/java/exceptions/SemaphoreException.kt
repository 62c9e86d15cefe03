/*
 * Carries a message about a semaphore failure; because it extends Throwable directly, catch blocks
 * for Exception do not catch it.
 */
package exceptions

class SemaphoreException(message :String) :Throwable(message)
