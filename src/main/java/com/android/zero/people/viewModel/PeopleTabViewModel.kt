/*
 * Holds the Users LiveData that PeopleTabFragment observes, kept across the fragment's
 * configuration changes.
 */
package com.android.zero.people.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.zero.people.model.Users

class PeopleTabViewModel(application: Application) :
    AndroidViewModel(application) {

    val users = MutableLiveData<Users>()

}
