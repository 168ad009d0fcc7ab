/*
 * Shares sponsor data and sponsor banner taps between screens through LiveData. fetchSponsorship
 * loads the sponsor once per call through the use case, and emitSponsorClickEvent wraps each
 * tapped link in an Event so observers can handle it as a single occurrence.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.business.interactor.sponsors.FetchSponsorsDataUseCase
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SharedSponsorViewModel @Inject constructor(private val fetchSponsorsDataUseCase: FetchSponsorsDataUseCase) :
    ViewModel() {
    /**
     * Stays empty until a fetch succeeds.
     */
    private val _sponsor = MutableLiveData<Sponsor>()
    val sponsor: LiveData<Sponsor> get() = _sponsor

    private val _sponsorClickEvent = MutableLiveData<Event<String>>()
    val sponsorClickEvent: LiveData<Event<String>> get() = _sponsorClickEvent

    /**
     * Assigning value must run on the main thread, so this is meant to be called from UI code such
     * as the click handler below.
     */
    fun emitSponsorClickEvent(link: String) {
        Logger.i("onLinkClick: $link trigger event")
        _sponsorClickEvent.value = Event(link)
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. A failure leaves
     * any previously loaded sponsor in place. The returned Job lets callers wait for or cancel the
     * fetch.
     */
    fun fetchSponsorship(): Job = viewModelScope.launch {
        when (val result = fetchSponsorsDataUseCase.invoke()) {
            is FetchSponsorsDataUseCase.UseCaseResult.Failure -> {}
            is FetchSponsorsDataUseCase.UseCaseResult.Success -> {
                _sponsor.value = result.sponsor
            }
        }
    }

    companion object {
        private const val TAG = "SharedSponsorViewModel"
    }
}

/** A tap on a sponsor banner hands the sponsor's link on as a click event. */
fun onSponsorClick(viewModel: SharedSponsorViewModel, sponsor: Sponsor, view: View?) {
    viewModel.emitSponsorClickEvent(sponsor.hyperLink)
}
