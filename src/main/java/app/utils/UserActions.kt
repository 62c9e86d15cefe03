/*
 * Holds actions a user starts from a screen: a block or unblock confirmation dialog, calling a
 * user through a call URL or the phone dialer, a login gate, and opening the store listing.
 * Analytics events go through AnalyticsFacade.instance. Several actions reach the current activity
 * through AppContextHolder.activityContext and cast it to BaseActivity. That activity must
 * therefore be set, and be a BaseActivity, when they run.
 */
package app.utils

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import app.base.BaseActivity
import app.common.callbacks.GenericBottomSheet
import app.live.coroutines.LiveCallFragment
import com.android.zero.R
import com.android.zero.feed.data.models.User
import data.json.JsonMapper
import deeplink.LiveCallHelper
import kotlinx.coroutines.CoroutineScope
import v4.AppContextHolder

object UserActions{
    /**
     * Blocking shows a title, a confirmation message and a block button. Unblocking shows its own
     * title, an empty message and an unblock button. The confirm button passes every argument on
     * to BlockUserClickListener, and cancel uses the shared DismissClickListener.INSTANCE.
     */
    fun showBlockDialog(context: Context, userId: String?, scopeForLogin: CoroutineScope, toBlock:Boolean, block: (Any?) -> Unit) {
        val dialogBuilder = AlertDialog.Builder(context)
        val title = context.getString(if(toBlock)R.string.block_title_confirmation else R.string.unblock_title_des)
        val des = if(toBlock)context.getString(R.string.block_des_confirmation) else ""
        val positiveBtnTxt = context.getString(if(toBlock)R.string.block else R.string.unblock)
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(des)
            .setPositiveButton(positiveBtnTxt, BlockUserClickListener(scopeForLogin, toBlock, userId, block, context))
            .setNegativeButton(context.getString(R.string.cancel), DismissClickListener.INSTANCE)
        dialogBuilder.show()
    }

    /**
     * A call URL wins over the phone number. With a URL, calling oneself only shows a toast. For
     * anyone else, a user who is not live opens in LiveCallFragment when native calls are enabled,
     * any other case opens the URL as a deep link, and call_oi_button is tracked either way.
     */
    fun callUser(context:Context,user: User) {
        if(!user.cUrl.isNullOrEmpty()){
            if(!isCurrentUser(context,user.userId)){
                if(LiveCallHelper.nativeEnabled && !user.isLive){
                    var bundle= Bundle()
                    bundle.putParcelable("user",user)
                    AppInstallChecker.replaceFragment((AppContextHolder.activityContext as BaseActivity).supportFragmentManager, LiveCallFragment.newInstance(
                        bundle
                    ),android.R.id.content,true)
                }else {
                    deeplink.DeepLinkHandler.openUrl(user.cUrl)
                }
                AnalyticsFacade.instance.track("call_oi_button")
            } else {
                showLongToast(context,context.getString(R.string.can_not_call_to_self))
            }
        } else {
            // Without a URL the dialer opens only when a number exists, yet call_button is still
            // tracked for any other user.
            if(!user.phoneNumber.isNullOrEmpty()){
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", user.phoneNumber, null)))
            }
            if(!isCurrentUser(context,user.userId)) {
                AnalyticsFacade.instance.track("call_button")
            }
        }
    }

    fun checkLogin(context: Context): Boolean {
        // Login is judged only by whether the stored user_object string parses to a User. The
        // preferences come from the app context, while the passed context supplies the strings and
        // starts the login.
        val pref=AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        val jsonObj= pref.getString("user_object", "")
        val userObj = if(jsonObj.isNullOrEmpty()) null else JsonMapper.fromJson(jsonObj, User::class.java)
        if(userObj==null){
            GenericBottomSheet.newInstance(context.getString(R.string.login_title),null,context.getString(R.string.login_positive_text),null,object : GenericBottomSheet.Callback{
                override fun oPositiveClick() {
                    app.utils.LoginNavigator.startLoginActivity(context, AppContextHolder.activityContext as BaseActivity, null)
                }
                override fun oNegativeClick() {}
            }).show((AppContextHolder.activityContext as BaseActivity).supportFragmentManager,"GenericBottomSheet")
            return false
        } else {
            return true
        }
    }

    fun rateApp(context:Context){
        AnalyticsFacade.instance.track("rate_us")
        val uri:Uri = Uri.parse("market://details?id=videocall.global.free.wifi.calling.app")
        val goToMarket:Intent = Intent(Intent.ACTION_VIEW,uri)
        var flag: Boolean? = false
        val otherApps:MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(goToMarket, 0)
        // Prefer the Play Store app; fall back to the web page when it is not installed
        for(info in otherApps) {
            // flag is reset for each other package and set only on the Play Store match, after
            // which the loop stops. It therefore ends true only when that package was found; an
            // empty list leaves it false and the web page opens.
            if("com.android.vending" != info.activityInfo.applicationInfo.packageName){
                flag = false
                continue
            }else{
                flag = true
                val name = ComponentName(info.activityInfo.applicationInfo.packageName,info.activityInfo.name)
                goToMarket.addFlags(268435456)
                goToMarket.addFlags(2097152)
                goToMarket.addFlags(67108864)
                goToMarket.setComponent(name)
                context.startActivity(goToMarket);
                break;
            }
        }
        if(flag==false){
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=videocall.global.free.wifi.calling.app")))
        }
    }
}
