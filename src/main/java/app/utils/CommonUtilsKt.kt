/*
 * Top-level helpers compiled into one JVM class: view visibility toggles, checks against the
 * signed-in user saved in the "USER_PREF" preferences, short and long toasts, an initials builder,
 * and colon-joined strings. The functions keep no state of their own. isCurrentUser and
 * hasUserPermission both read the same "USER_PREF" file.
 */
@file:JvmName("CommonUtilsKt")

package app.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import org.apache.commons.lang3.text.WordUtils
import com.android.zero.feed.data.models.User
import data.json.JsonMapper
import v4.AppContextHolder

inline fun hide(view: View) {
    view.visibility = View.GONE
}

inline fun show(view : View) {
  view.visibility = View.VISIBLE
}

/**
 * Returns true only when a stored user JSON exists and its userId equals userID. A missing or
 * empty preference, or a null id on either side, gives false.
 */
fun isCurrentUser(context: Context, userID: String?) : Boolean{
    val sharedpref = AppContextHolder.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
    val userJson = sharedpref.getString("user_object", "")
    val currentUser = if (userJson.isNullOrEmpty()) null else JsonMapper.fromJson(userJson, User::class.java)
    currentUser?.let {
        if(it.userId != null && userID != null && it.userId==userID){
            return true
        }
    }
    return false
}

fun hasUserPermission(context: Context) : Boolean {
    val sharedpref = context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
    val permission =  sharedpref.getInt("user_permission",0)
    // Tests the bit with value 2 in the stored flags. For example, 6 (binary 110) passes and 5
    // (binary 101) fails. A missing value defaults to 0, so the result is false.
    return permission and 2 != 0
}

fun doNothing(context: Context, userId : String) {

}

suspend fun awaitDelay(delayMillis: Long) {
    kotlinx.coroutines.delay(delayMillis)
}

/**
 * Builds up to two capital initials from space-split words, so "john ronald smith" gives "JR". An
 * empty word from a double space adds nothing but still uses up a slot, so "a  b" gives "A".
 */
fun toPascalCase(name: String): String {
    var string = ""
    if (!TextUtils.isEmpty(name)) {
        val canchy = name.split(" ".toRegex()).toTypedArray()
        for (i in canchy.indices) {
            if (canchy[i].length > 0) string += WordUtils.capitalize(canchy[i][0].toString()) + ""
            if (i == 1) break
        }
    }
    return string
}

fun showShortToast(context: Context, msg:String){
    Toast.makeText(
        context,
        msg,
        Toast.LENGTH_SHORT
    ).show()
}

fun showLongToast(context: Context, msg:String){
    Toast.makeText(
        context,
        msg,
        Toast.LENGTH_LONG
    ).show()
}

public fun joinWithColons(T1: String, T2: String, T3: String): String {
    // The capacity is exactly the three lengths plus two colons, so "a", "bc", "d" becomes
    // "a:bc:d" without the builder growing.
    return StringBuilder(T1.length + 2 + T2.length + T3.length).let {
        it.append(T1)
        it.append(":")
        it.append(T2)
        it.append(":")
        it.append(T3)
        it.toString()
    }
}

public fun concatWithColon(T1:String,T2: String): String {
    // The capacity fits both parts plus one colon; for example, "a" and "b" give "a:b".
    return StringBuilder(T1.length + 1 + T2.length).let {
        it.append(T1)
        it.append(":")
        it.append(T2)
        it.toString()
    }
}

/** True when the collection is non-null and has at least one element. */
fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
