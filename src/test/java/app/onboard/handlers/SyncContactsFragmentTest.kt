/*
 * Robolectric test of the contact-sync screen. A fake contacts provider serves two rows, and the
 * screen asks for READ_CONTACTS. Once the grant is delivered back, the test checks the test
 * backend's received upload for both contacts, along with the screen's follow-up text and the
 * listener call.
 */
package app.onboard.handlers

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.work.Configuration
import androidx.work.WorkManager
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import host.StandInTest
import host.TestBackend
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone's contacts, as the host's contacts provider holds them. */
class PhoneContacts : ContentProvider() {
    /**
     * Returning true marks the provider as loaded.
     */
    override fun onCreate() = true
    /**
     * Every query returns the same two rows, whatever its uri or selection. MatrixCursor throws
     * unless the projection names exactly two columns, and the asserts pair names and numbers
     * correctly only if the name column comes first.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(projection).apply { addRow(arrayOf("Meena Iyer", "+91 98450 12345")); addRow(arrayOf("Dev", "080 2345 6789")) }
    /**
     * Writes are ignored: insert returns null, and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class SyncContactsFragmentTest : StandInTest() {
    @Test
    fun allowingContactAccessAsksForThePermissionThenUploadsThePhonesContacts() {
        val app = RuntimeEnvironment.getApplication()
        // the host's WorkManager (a device's startup provider would start it)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        // Registers the fake under the contacts authority, so ContactsContract queries reach it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        AppPreferences.generateGuestId(app) // as the splash does
        // The same onboarding flag that signedInHub sets.
        app.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        var synced = 0
        // Counts onContactsSynced calls; the false second argument is passed as it stands.
        val sync = SyncContactsFragment(object : SyncContactsFragment.SyncContactsListener {
            override fun onContactsSynced() { synced++ }
            override fun onContactsDeclined() = Unit
        }, false)
        // commitNow adds the screen synchronously, so its binding exists for the next click.
        hub.supportFragmentManager.beginTransaction().add(android.R.id.content, sync).commitNow()

        sync.binding.descriptionText.performClick()
        // The tap must request exactly READ_CONTACTS. The grant is then applied to the app and the
        // result delivered to the activity, as the system would do after its dialog.
        val asked = shadowOf(hub).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS) // the user allows
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Polls for up to about five seconds of looper time until the upload includes the second
        // contact, then lets remaining work and UI updates finish.
        repeat(50) { if (!TestBackend.stub.syncedContacts().contains("Dev")) runFor(100) }
        runFor(2000)

        val uploaded = TestBackend.stub.syncedContacts()
        // Each contact must appear as a JSON object with name and phoneNumber, the number kept as
        // written, spaces included. The whole upload is the failure message.
        assertTrue(uploaded, uploaded.contains("{\"name\":\"Meena Iyer\",\"phoneNumber\":\"+91 98450 12345\"}"))
        assertTrue(uploaded, uploaded.contains("{\"name\":\"Dev\",\"phoneNumber\":\"080 2345 6789\"}"))
        assertEquals(app.getString(R.string.searching_friends_enjoy_app), sync.binding.mediumText.text.toString())
        // At least one listener call is required, so a repeated callback still passes.
        assertTrue(synced > 0)
    }
}
