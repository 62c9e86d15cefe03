/*
 * Declares the callback interface whose single execute method carries a bottom sheet's deferred
 * work.
 */
package sheet

/**
 * A bottom sheet's deferred work: [Callback.execute] runs when DeferredAction posts it.
 */
class SheetHolder {
    interface Callback {
        fun execute()
    }
}
