package app.feed.remote

import android.app.Activity
import com.google.android.exoplayer2.ControlDispatcher
import h4.i_2

class PlayerController : i_2, ControlDispatcher, id.a_2 {

    /**
     * Nothing is done when an activity is passed.
     */
    override fun a(activity: Activity) {

    }

    override fun b(s: String): id.b_2 {
        // Every string maps to the same shared result.
        return kd.b_2.e
    }
}
