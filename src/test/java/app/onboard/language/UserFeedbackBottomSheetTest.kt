/*
 * Starts the hub with the "open" extra, which must show the feedback sheet. It checks the built-in
 * question, and that the confirm button is enabled only once text is entered. Confirming must
 * close the sheet, post the answer, question and user id to the test backend, and record one
 * showing in the PERSIST_PREF preferences.
 */
package app.onboard.language

import android.content.Intent
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.profile.runUntil
import com.android.zero.profile.signIn
import host.StandInTest
import host.TestBackend
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserFeedbackBottomSheetTest : StandInTest() {
    @Test
    fun hubOpenedForFeedbackAsksTheConfiguredQuestionAndPostsTheAnswer() {
        val (user, _) = signIn("9811100008", "Gita")
        val intent = Intent(RuntimeEnvironment.getApplication(), CallCallActivity::class.java).putExtra("open", true)
        val hub = Robolectric.buildActivity(CallCallActivity::class.java, intent).setup().get()
        runFor(500)
        val sheet = hub.supportFragmentManager.fragments.filterIsInstance<UserFeedbackBottomSheet>().single()
        val question = "How can we make calling better for you?" // the built-in question, as nothing was fetched
        assertEquals(question, sheet.binding.hintText.text.toString())
        // Confirm stays disabled while the field is empty and becomes enabled as soon as text is
        // set.
        assertFalse(sheet.binding.confirmButton.isEnabled)

        sheet.binding.inputField.setText("Calls drop when I switch to 2G")
        assertTrue(sheet.binding.confirmButton.isEnabled)
        sheet.binding.confirmButton.performClick()
        // The sheet must close first. The post is then awaited separately, and the newest feedback
        // from this user is the one checked.
        runUntil { !sheet.isAdded }
        runUntil { TestBackend.stub.feedback().any { it["by"]?.asString == user.userId } }
        val sent = TestBackend.stub.feedback().last { it["by"]?.asString == user.userId }
        assertEquals(listOf("Calls drop when I switch to 2G", question, user.userId),
            listOf("feedback", "feedbackQuestion", "by").map { sent[it].asString })
        // feedback_shown_count goes from 0 to 1 after this single showing.
        assertEquals(1, hub.getSharedPreferences("PERSIST_PREF", 0).getInt("feedback_shown_count", 0))
    }
}
