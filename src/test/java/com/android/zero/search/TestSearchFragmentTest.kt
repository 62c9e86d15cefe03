/*
 * Checks the search screen end to end. Voice input fills the field, results are grouped under tab
 * chips (here Links and Contacts), a word with no match shows noResults and empties the results,
 * and a newly added user appears on a profile card. TestSearchFragment is added straight over the
 * hub's content. Its child SearchItemTabFragment holds the chips in rvTabs and a container whose
 * SearchItemFragment lists one tab's results. Searches finish asynchronously, so the test polls in
 * 200 ms steps, up to 50 times, until the expected state shows, then runs a further 1.5 s.
 */
package com.android.zero.search

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import deeplink.capture
import host.StandInTest
import host.TestBackend
import host.backendCall
import host.runFor
import host.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TestSearchFragmentTest : StandInTest() {
    private val backend get() = TestBackend.stub

    /**
     * Reads the list of the last SearchItemFragment attached to the tab fragment, and throws if
     * none is attached yet.
     */
    private fun resultsIn(tabs: SearchItemTabFragment): RecyclerView =
        tabs.childFragmentManager.fragments.filterIsInstance<SearchItemFragment>().last().requireView().findViewById<RecyclerView>(R.id.rvSearchList)!!

    @Test
    fun aWordListsWhatMatchesInEachTabAndAWordWithNoMatchSaysNoResults() {
        // Both links are made without a token; only "Zubin's line" matches the later search.
        backendCall("POST", "/v1/link/create", """{"tag":"Zubin's line","desc":"Evenings"}""")
        backendCall("POST", "/v1/link/create", """{"tag":"Office","desc":"Weekdays"}""")
        // This is host.signIn with one argument, not the two-argument helper in the profile
        // package.
        signIn("9812300078") // the user, who saved Zubin among their contacts
        backendCall("POST", "/v1/link/saveContact", """{"name":"Zubin","mobileNumber":"9812300077","isSaved":true}""",
            AppPreferences.getAuthToken(RuntimeEnvironment.getApplication()))
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1500)
        // Its entries (ChangeLocationView's search, the launcher SearchView) put it over the home view.
        val search = TestSearchFragment()
        // commitNow makes the child fragments exist by the time the next line looks for them.
        hub.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        val tabs = search.childFragmentManager.fragments.filterIsInstance<SearchItemTabFragment>().single()
        val field = search.binding.searchView.binding.etSearchView
        assertEquals(true, field.isFocusableInTouchMode)

        search.binding.micIcon.performClick() // voice input: the recognizer hears "Zubin"
        val voice = shadowOf(hub).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.action)
        // Returns RESULT_OK with "Zubin" as the recognizer's only result, and that text has to
        // land in the search field.
        shadowOf(hub).receiveResult(voice.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Zubin")))
        assertEquals("Zubin", field.text.toString())
        // Waits at most 50 × 200 ms = 10 s for chips; once they appear, the remaining rounds run
        // nothing.
        repeat(50) { if (tabs.requireView().findViewById<RecyclerView>(R.id.rvTabs)!!.adapter!!.itemCount == 0) runFor(200) }
        runFor(1500)
        val chips = tabs.requireView().findViewById<RecyclerView>(R.id.rvTabs)!!
        val results = tabs.requireView().findViewById<ViewGroup>(R.id.flContainer)!!
        assertEquals(2, chips.adapter!!.itemCount) // Links, Contacts
        assertEquals(1, resultsIn(tabs).adapter!!.itemCount) // Zubin's line, not Office
        capture(hub, "search-links")
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        runFor(1500)
        assertEquals(1, resultsIn(tabs).adapter!!.itemCount) // the contact Zubin
        capture(hub, "search-contacts")

        field.setText("qqqz")
        repeat(50) { if (tabs.requireView().findViewById<View>(R.id.noResults)!!.visibility != View.VISIBLE) runFor(200) }
        assertEquals(View.VISIBLE, tabs.requireView().findViewById<View>(R.id.noResults)!!.visibility)
        // The container also loses the contact result shown after the chip was tapped.
        assertEquals(0, results.childCount) // the contact result of the tab tapped is gone too
        capture(hub, "search-none")

        // The user is added only after the earlier searches, so only a new query can find them.
        backend.addUser("Qadir Khan")
        field.setText("qadir")
        // Waits for noResults to go away, meaning the query "qadir" matched something.
        repeat(50) { if (tabs.requireView().findViewById<View>(R.id.noResults)!!.visibility == View.VISIBLE) runFor(200) }
        runFor(1500)
        val card = resultsIn(tabs).getChildAt(0) // the person, on a profile card
        assertEquals("Qadir Khan", card.findViewById<TextView>(R.id.name)!!.text.toString())
        capture(hub, "search-people")
    }
}
