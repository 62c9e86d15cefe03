/*
 * Fills a picker dialog builder with a fixed setup: an empty white title at size 14, the given
 * items and count, the profile-image request code and a grid list.
 */
package app.media.ui

import com.android.zero.R
import com.android.zero.media.picker.ItemModel
import com.android.zero.media.picker.MediaConstants
import com.android.zero.media.picker.PickerDialog

class PickerDialogConfigurator(
    private val pickerItems: ArrayList<ItemModel>,
    private val itemCount: Int
) : (PickerDialog.Builder) -> Unit {

    override fun invoke(builder: PickerDialog.Builder) {
        builder.apply {
            setTitle("")
            setTitleTextSize(14f)
            // R.color.white is passed here as a resource id, not as a resolved color value.
            setTitleTextColor(R.color.white)
            setItems(pickerItems).setCount(itemCount)
            setRequestCode(MediaConstants.PROFILE_IMAGE_REQUEST)
            setListType(PickerDialog.ListType.TYPE_GRID)
        }
    }
}
