/*
 * Process-wide LiveData holders for profile update and error events, observed by ProfileFragment.
 */
package com.android.zero.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object ProfileUpdateViewModel : ViewModel() {

    @JvmField
    public val updateEvents = MutableLiveData<String>()
    @JvmField
    public val errorEvents = MutableLiveData<String>()
}
