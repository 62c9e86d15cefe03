/*
 * Wraps one contact item as a feed widget config. Its key is the contact's id, so items with the
 * same id share a key, and its type number is always 128.
 */
package contacts

import com.android.zero.callcall.ui.contact.Call2ContactItemDataConfig
import com.android.zero.feed.domain.data.WidgetViewConfig

class ContactWidgetConfig(
    val contactItem : Call2ContactItemDataConfig
) :WidgetViewConfig() {
    override fun getKey(): String {
        return (contactItem.id)
    }

    override fun getTypeInt(): Int {
        return 128
    }

}
