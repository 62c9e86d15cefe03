package com.android.zero.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.core.app.NotificationManagerCompat
import com.android.zero.vaccination.data.UserOperator
import kotlinx.coroutines.launch
import vaccination.VaccinationRepository

class VaccinationBoolViewModel(private val activity: Application) : ViewModel() {
    val vaccinated = MutableLiveData<Boolean>()  // LiveData to hold the vaccination status
    /**
     * Created only on first access.
     */
    private val repository: VaccinationRepository by lazy {
        VaccinationRepository()
    }

    /** The preferences saved last on the vaccination form. */
    private var userOperator: UserOperator? = null

    fun update(userOperator: UserOperator?) {
        this.userOperator = userOperator
    }

    /**
     * Auto booking reads the booking OTP from notifications: without notification access
     * [vaccinated] turns true (the screen then opens the access settings); with it the saved
     * preferences are registered for auto booking.
     */
    fun tryAutoBookVaccine() {
        val hasAccess = NotificationManagerCompat.getEnabledListenerPackages(activity)
            .contains(activity.packageName)
        if (!hasAccess) {
            vaccinated.value = true
            return
        }
        val operator = userOperator ?: return
        viewModelScope.launch { repository.registerForAutoVaccination(operator) }
    }

}
