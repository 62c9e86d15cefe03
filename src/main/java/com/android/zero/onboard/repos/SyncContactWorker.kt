/*
 * Runs as a CoroutineWorker. It reads every phone-number row of the contacts provider into
 * SyncContactData with no country code, hands the whole list to
 * BaseRemoteDataSource.uploadContactDetails, and turns its boolean into success or failure. A
 * contact with several numbers gives one entry per number.
 */
package com.android.zero.onboard.repos

import android.content.Context
import android.provider.ContactsContract
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.network.BaseRemoteDataSource
import com.android.zero.onboard.models.SyncContactData

/**
 * One-time contact sync queued by SyncContactsFragment: reads the phone's contacts and uploads
 * them; a failed upload fails the work.
 */
class SyncContactWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val contacts = ArrayList<SyncContactData>()
        // A null cursor leaves the list empty, and the empty list is still passed to the upload.
        applicationContext.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns are read by index in projection order: 0 is the display name, 1 the
                // number.
                contacts.add(SyncContactData(cursor.getString(0), cursor.getString(1), null))
            }
        }
        return if (BaseRemoteDataSource.uploadContactDetails(contacts)) Result.success() else Result.failure()
    }
}
