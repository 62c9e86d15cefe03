package com.android.zero.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import data.json.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.network.BaseRemoteDataSource

class SearchItemListingViewModel : ViewModel() {
  /**
   * LiveData keeps the latest value and redelivers it to an observer that subscribes again, for
   * example after the view is recreated.
   */
  private val _response = MutableLiveData<SearchModel>()
  val response: LiveData<SearchModel>
    get() = _response

  private var searchJob: Job? = null

  fun getSearch(
    searchWord: String,
    location: String,
  ) {
    // Fetch and parse run on the IO dispatcher, so the result goes out with postValue rather than
    // setValue. Each call cancels the previous search's coroutine, so only the latest search
    // posts its result.
    searchJob?.cancel()
    searchJob = viewModelScope.launch(Dispatchers.IO) {
      val response: JsonObject? = BaseRemoteDataSource.getSearchResult(searchWord, location)
      val data =
        JsonMapper.gson.fromJson(response, SearchModel::class.java)
      Log.d("TAG", data.toString())
      if (isActive) _response.postValue(data)
    }
  }
}
