package com.android.zero.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import vaccination.VaccinationRepository

class VaccinationBoolViewModel(private val activity: Application) : ViewModel() {
    val vaccinated = MutableLiveData<Boolean>()  // LiveData to hold the vaccination status
    /**
     * Created only on first access.
     */
    private val repository: VaccinationRepository by lazy {
        VaccinationRepository()
    }

}
