package com.bradara.gaminghub.uclfantasy.framework.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the player-list filter the screens share: the filter sheets set it and the lists read it.
 * It stays until a screen puts it back to a default [FilterOptions].
 */
@Singleton
class FilterManager @Inject constructor() {

    private val filterOptions = MutableLiveData<FilterOptions?>()

    /** The applied filter; null until one is set. */
    fun getFilterOptions(): LiveData<FilterOptions?> = filterOptions

    fun setFilterApplied(options: FilterOptions) {
        filterOptions.value = options
    }
}
