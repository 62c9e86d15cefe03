/*
 * Keeps call-related state as static LiveData. Activities, fragments and the call service can post
 * and observe it without holding references to each other. Many properties are read-only aliases
 * that return the very object held by a field, so a value posted through one name reaches
 * observers of every alias. clear posts false to the four call flags together.
 */
package callstate

import androidx.lifecycle.MutableLiveData
import java.util.Timer

/**
 * Call, link and badge state shared between screens and the ongoing-call service. Java reads the
 * values as static fields of this class. Where callers set a value under one name and observe it
 * under another, both names give the same LiveData.
 */
class CallStateHolder {
    companion object {
        /** Ringing timeout, replaced by each outgoing call. */
        @JvmField
        var timer: Timer = Timer(true)

        /** Delay before an unanswered outgoing call times out. */
        @JvmField
        var delayTimer: Timer = Timer(true)

        /** Missed-call count; set from the app config and the recents widget. */
        @JvmField
        val callState = MutableLiveData<Int>()
        /**
         * Aliases are getters, not copies: observing isRingingOrEstablished observes callState
         * itself.
         */
        val isRingingOrEstablished get() = callState

        /** Unread notification count for the badge; 0 once notifications are seen. */
        @JvmField
        val notiCount = MutableLiveData<Int>()
        /**
         * These four names all return notiCount, so posting through any of them changes the badge
         * count.
         */
        val notificationCount get() = notiCount
        val errorEvents get() = notiCount
        val callStatus get() = notiCount

        /** True while the ongoing-call service runs: the call strip is shown. */
        @JvmField
        val serviceRunning = MutableLiveData<Boolean>()
        val callStripState get() = serviceRunning
        val updateEvents get() = serviceRunning

        /** True once in the live call, false while ringing. */
        @JvmField
        val inLiveScreen = MutableLiveData<Boolean>()
        val callReceivedState get() = inLiveScreen
        val delegate get() = inLiveScreen

        @JvmField
        val callActive = MutableLiveData<Boolean>()

        @JvmField
        val isCallConnected = MutableLiveData<Boolean>()

        @JvmField
        val endedLiveData = MutableLiveData<Boolean>()

        @JvmField
        val missedCall = MutableLiveData<Boolean>()
        val liveData get() = missedCall

        /** True asks the recents list to reload. */
        @JvmField
        val refreshCallLogs = MutableLiveData<Boolean>()
        val reloadCallLogs get() = refreshCallLogs

        /** Message to toast on the call screen; cleared with null after it is shown. */
        @JvmField
        val pendingMessage = MutableLiveData<String?>()
        val errorMessage get() = pendingMessage

        /** True opens the contacts tab afresh (after a contact is saved or deleted, or a call ends). */
        @JvmField
        val showContacts = MutableLiveData<Boolean>()
        val callStateLiveData get() = showContacts

        /** True asks My Links to reload after a link is created. */
        @JvmField
        val linkCreated = MutableLiveData<Boolean>()
        val linksChanged get() = linkCreated

        /** True asks My Links to reload after a link is deleted or its status changes. */
        @JvmField
        val linkDeleted = MutableLiveData<Boolean>()
        val linkStatusChanged get() = linkDeleted
        /**
         * A field holding the same object as linkDeleted, so Java reaches it as a static field
         * like the others.
         */
        @JvmField
        val refreshEvent = linkDeleted

        @JvmField
        var testimonialUrl: String? = null

        fun setMissCount(count: Int) {
            // postValue lets worker threads set the count. Observers receive it on the main
            // thread, and posts made in quick succession may deliver only the last one.
            callState.postValue(count)
        }

        fun updateMissCallCount(count: Int?) {
            // A null count is posted as 0, so observers never receive null from here.
            callState.postValue(count ?: 0)
        }

        /** A call ended unanswered: no call is ringing, live or connected any more. */
        fun clear() {
            // Posting lets callers on any thread clear the state. endedLiveData and missedCall
            // keep their values.
            serviceRunning.postValue(false)
            inLiveScreen.postValue(false)
            callActive.postValue(false)
            isCallConnected.postValue(false)
        }
    }
}
