/*
 * Process-wide LiveData holding the latest widget configuration; it starts with no value.
 */
package app.media.ui

import androidx.lifecycle.MutableLiveData
import com.android.zero.common.base.data.WidgetDataConfig

internal object WidgetConfigHolder {
    val widgetConfig = MutableLiveData<WidgetDataConfig>()
}
