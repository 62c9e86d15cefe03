package ui.keyboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.lang.ref.WeakReference

/**
 * Detaches a global layout listener from the first child of an activity's content view. Both are
 * held weakly, so this object keeps neither alive.
 */
class ListenerCleaner(activity: Activity, listener: OnGlobalLayoutListener) : Cleaner {
    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(listener)
    override fun removeListener() {
        val activity = activityRef.get()
        val listener: OnGlobalLayoutListener? = listenerRef.get()
        // If either object has already been collected, removal is skipped.
        if (activity != null && listener != null) {
            val root = activity.findViewById<View>(android.R.id.content)
            (root as ViewGroup).getChildAt(0).viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        // After clearing, any further call finds both references null and does nothing.
        activityRef.clear()
        listenerRef.clear()
    }
}
