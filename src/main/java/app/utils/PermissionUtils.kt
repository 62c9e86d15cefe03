/*
 * Decides how to get storage, microphone and nearby permissions: request them directly, explain
 * first in a dialog, or send the user to the app's settings page, based on denial counters read
 * from "PERSIST_PREF". Each request function returns true only when the permission is already
 * granted. Otherwise it starts one of these paths and returns false, so the real outcome arrives
 * later in the activity or fragment permission callback. Every dialog goes through the private
 * showPermissionDialog overload, which builds a bold-titled AlertDialog with a single OK button.
 * Storage requests use request code 101 and microphone requests use 1073.
 */
package app.utils

import android.Manifest
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.zero.R
import permissions.LocationPermissions
import v4.AppContextHolder

object PermissionUtils {



    /**
     * True when RECORD_AUDIO is granted, checked against the first argument.
     */
    fun hasAudioPermission(activity: Activity, context: Activity) : Boolean{
        val hasLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
        return hasLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The branches are tried in order. On Android 11 (R) or later with two or more stored denials,
     * the settings page opens and no system prompt appears. Otherwise, if the system wants a
     * rationale and there was at least one denial, an explaining dialog is shown whose OK makes
     * the request. In every other case the request is made at once. For example, a count of 1 with
     * a rationale pending shows the dialog.
     */
    fun requestStoragePermission(activity: Activity) : Boolean{
        val sharedPref = activity.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
        val deniedCount = sharedPref.getInt("location_deny_count", 0)
        val writeExternalStoragePermission = ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE)
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && deniedCount>=2 -> {
                    openAppSettings(activity,activity.getString(R.string.loc_per_required_title))
                }
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, WRITE_EXTERNAL_STORAGE
                ) && deniedCount>0-> {
                    showPermissionDialog(
                        activity,
                        R.string.storage_permission_required_title,
                        R.string.storage_permission_required_des,
                        LocationPermissions.storagePermissions,
                        101
                    )
                }
                else -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        LocationPermissions.storagePermissions,
                        101
                    )
                }
            }
        } else {
            return true
        }
        // Reached after any of the three branches, because none of them can confirm the grant
        // synchronously.
        return false;
    }

    @JvmStatic
    fun requestStoragePermissionFromFragment(fragment: Fragment,context: Fragment) : Boolean{
        val sharedPref = AppContextHolder.context.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
        val deniedCount = sharedPref.getInt("location_deny_count", 0)
        val writeExternalStoragePermission = ContextCompat.checkSelfPermission(
            AppContextHolder.context, WRITE_EXTERNAL_STORAGE)
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && deniedCount>=2 -> {
                    openAppSettings(context.requireActivity(),context.requireActivity().getString(R.string.loc_per_required_title))
                }
                ActivityCompat.shouldShowRequestPermissionRationale(
                    context.requireActivity(), WRITE_EXTERNAL_STORAGE
                ) && deniedCount>0-> {
                    // The OK action is a lambda instead of PermissionRequestClickListener, so the
                    // request is made from the fragment and not from the activity.
                    showPermissionDialog(
                        context.requireActivity(),
                        R.string.storage_permission_required_title,
                        R.string.storage_permission_required_des
                    ) { _, _ -> fragment.requestPermissions(LocationPermissions.storagePermissions, 101) }
                }
                else -> {
                    fragment.requestPermissions(
                        LocationPermissions.storagePermissions,
                        101
                    )
                }
            }
        } else {
            return true
        }
        return false;
    }

    /**
     * Returns true only when RECORD_AUDIO is granted and, on API 31 or later, BLUETOOTH_CONNECT is
     * granted too. When audio is missing on R or later and the stored audio denial count is 2 or
     * more, the dialog's OK opens settings through OpenSettingsClickListener. Otherwise the
     * explaining dialog requests callPermissions with code 1073, without checking for a rationale
     * first.
     */
    @RequiresApi(23)
    fun checkMicPermission(activity: Activity): Boolean {
        val sharedPref = AppContextHolder.context.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)
        val deniedCount = sharedPref.getInt("audio_per_denied_count", 0)
        val audioPer = ContextCompat.checkSelfPermission(
            AppContextHolder.context, Manifest.permission.RECORD_AUDIO
        )
        // Checked on every call, but the result is used only on API 31 or later.
        val bluetoothPer = ContextCompat.checkSelfPermission(AppContextHolder.context,
            Manifest.permission.BLUETOOTH_CONNECT
        )

        if (audioPer != PackageManager.PERMISSION_GRANTED) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && deniedCount>=2-> {
                    val builder = AlertDialog.Builder(activity)
                    val alertDialog = builder.create()
                    var title = activity.getString(R.string.mic_permission_required_title)
                    title = "<b>$title</b>"
                    alertDialog.setTitle(Html.fromHtml(title))
                    alertDialog.setMessage(activity.getString(R.string.mic_permission_required_des))
                    alertDialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        activity.getString(R.string.okay),
                        OpenSettingsClickListener(
                            activity,
                            activity,
                            R.string.mic_permission_required_des
                        )
                    )
                    alertDialog.show()
                    // Returns at once while the dialog is still open; the settings visit happens
                    // only if the user taps OK.
                    return false
                }
                else -> {
                    showPermissionDialog(
                        activity,
                        R.string.call_mic_nearby_permission_title,
                        R.string.call_mic_nearby_permission_des,
                        LocationPermissions.callPermissions,
                        1073
                    )
                }
            }
        } else if(bluetoothPer!=PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 31){
            // Audio is granted but BLUETOOTH_CONNECT is missing on API 31 or later, so the same
            // call-permission dialog is shown.
            showPermissionDialog(
                activity,
                R.string.call_mic_nearby_permission_title,
                R.string.call_mic_nearby_permission_des,
                LocationPermissions.callPermissions,
                1073
            )
        }else{
            return true
        }

        return false
    }


    /**
     * Opens this app's details screen in system settings, addressed by a "package" URI built from
     * the activity's own package name. It then shows the message as a long toast.
     */
    fun openAppSettings(activity: Activity, message: String) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The OK button requests the permissions with requestCode through a
     * PermissionRequestClickListener bound to the activity.
     */
    fun showPermissionDialog(activity: Activity,@StringRes title : Int,@StringRes message : Int,permissions : Array<String>,requestCode : Int) {
        showPermissionDialog(activity, title, message, PermissionRequestClickListener(activity, permissions, requestCode))
    }

    /** The same dialog, with [onOkay] run when the user taps the positive button. */
    private fun showPermissionDialog(activity: Activity, @StringRes title: Int, @StringRes message: Int, onOkay: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(activity)
        val alertDialog = builder.create()
        var titleString = activity.getString(title)
        // The title is wrapped in bold tags and passed through Html.fromHtml. Any markup already
        // inside the string resource is therefore interpreted as well.
        titleString = "<b>$titleString</b>"
        alertDialog.setTitle(Html.fromHtml(titleString))
        alertDialog.setMessage(activity.getString(message))
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            activity.getString(R.string.okay),
            onOkay
        )
        // The dialog has no negative button. Closing it without tapping OK makes no request, and
        // the caller has already received false.
        alertDialog.show()
    }

}
