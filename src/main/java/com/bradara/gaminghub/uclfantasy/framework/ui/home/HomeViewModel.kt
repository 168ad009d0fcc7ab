package com.bradara.gaminghub.uclfantasy.framework.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.uclfantasy.framework.Event

/**
 * Held by the home screen and shared with the screens of its tabs, so that a tab can ask the
 * home screen to switch to another tab.
 */
class HomeViewModel : ViewModel() {
    /** Each request is wrapped in a new Event, so asking for the same tab twice still switches. */
    private val _selectTab = MutableLiveData<Event<HomeTab>>()
    val selectTab: LiveData<Event<HomeTab>> get() = _selectTab

    fun setSelectTab(tab: HomeTab) {
        _selectTab.value = Event(tab)
    }
}
