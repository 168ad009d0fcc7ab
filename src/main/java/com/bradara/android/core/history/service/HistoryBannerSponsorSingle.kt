/*
 * Fetches either the SRP banner or the sponsor bar view model from HistoryService and emits it
 * through an RxJava Single, chosen by the mode fixed at construction. The two plain modes fail the
 * Single when the service returns null. The wrapped modes always succeed, with a ResponseWrapper
 * holding either the value or null, so a missing value does not fail the Single.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.ResponseWrapper

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class HistoryBannerSponsorSingle(
    private val service: HistoryService,
    private val mode: Int
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (mode) {
            Mode.SRP_ONLY -> emitter.takeSrpBannerViewModel()
            Mode.SPONSOR_ONLY -> emitter.takeSponsorViewModel()
            Mode.SRP_WRAPPED -> emitter.takeSrpBannerViewModelWrapped()
            // any other mode emits the sponsor bar wrapped in a ResponseWrapper
            else -> emitter.takeSponsorViewModelWrapped()
        }
    }

    private fun SingleEmitter<Any>.takeSrpBannerViewModel() {
        when (val viewModel = service.getSrpBanner()) {
            // RxJava 2 does not allow onSuccess(null), so a missing banner is reported as an
            // error.
            null -> onError(NullPointerException())
            else -> onSuccess(viewModel)
        }
    }

    private fun SingleEmitter<Any>.takeSponsorViewModel() {
        when (val viewModel = service.getSponsorBarViewModel()) {
            null -> onError(NullPointerException())
            else -> onSuccess(viewModel)
        }
    }

    private fun SingleEmitter<Any>.takeSrpBannerViewModelWrapped() {
        when (val viewModel = service.getSrpBanner()) {
            // A missing banner still counts as success here; the caller gets a wrapper holding
            // null.
            null -> onSuccess(ResponseWrapper(null))
            else -> onSuccess(ResponseWrapper(viewModel))
        }
    }

    private fun SingleEmitter<Any>.takeSponsorViewModelWrapped() {
        when (val viewModel = service.getSponsorBarViewModel()) {
            null -> onSuccess(ResponseWrapper(null))
            else -> onSuccess(ResponseWrapper(viewModel))
        }
    }

    /**
     * There is no constant for the wrapped sponsor variant; any value not listed, such as 3,
     * selects it.
     */
    object Mode {
        const val SRP_ONLY = 0
        const val SPONSOR_ONLY = 1
        const val SRP_WRAPPED = 2
    }
}
