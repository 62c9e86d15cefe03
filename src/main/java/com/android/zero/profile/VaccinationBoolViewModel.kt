package com.android.zero.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.core.app.NotificationManagerCompat
import com.android.zero.vaccination.data.UserOperator
import kotlinx.coroutines.launch
import vaccination.VaccinationRepository

class VaccinationBoolViewModel(private val application: Application) : ViewModel() {
    val notificationAccessNeeded = MutableLiveData<Boolean>()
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
     * [notificationAccessNeeded] turns true (the screen then opens the access settings); with it
     * the saved preferences are registered for auto booking.
     */
    fun tryAutoBookVaccine() {
        val hasAccess = NotificationManagerCompat.getEnabledListenerPackages(application)
            .contains(application.packageName)
        if (!hasAccess) {
            notificationAccessNeeded.value = true
            return
        }
        val operator = userOperator ?: return
        viewModelScope.launch { repository.registerForAutoVaccination(operator) }
    }

}
