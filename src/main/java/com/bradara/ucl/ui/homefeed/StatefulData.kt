package com.bradara.ucl.ui.homefeed

import androidx.lifecycle.MutableLiveData

/**
 * The state of data that is being loaded: still loading, loaded, or failed.
 */
sealed class StatefulData<out T> {
    object Loading : StatefulData<Nothing>()

    data class Success<out T>(val data: T) : StatefulData<T>()

    data class Error(val throwable: Throwable) : StatefulData<Nothing>()
}

/**
 * LiveData of a StatefulData; the put methods may be called from any thread (they post).
 */
class MutableStatefulLiveData<T> : MutableLiveData<StatefulData<T>>() {

    fun putLoading() {
        postValue(StatefulData.Loading)
    }

    fun putData(data: T) {
        postValue(StatefulData.Success(data))
    }

    fun putError(throwable: Throwable) {
        postValue(StatefulData.Error(throwable))
    }
}
