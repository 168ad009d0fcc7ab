/*
 * Handles a tap on Confirm. It loads the match named by the typed ID and passes the result, with
 * the chosen open type, to OpenScreenCallback. The subscription is kept in the fragment's
 * disposables.
 */
package com.bradara.android.core.component.eidosliveblog

import androidx.compose.runtime.MutableState
import io.reactivex.functions.BiConsumer

class ConfirmatButtonAction(private val fragment: DebugMatchWrapperDataRelatedFragment, private val state: MutableState<String>, private val typePair: Pair<DebugMatchWrapperDataRelatedFragment.OpenType, String>):()->Unit {

    override fun invoke() {
        // The ID is read when the button is tapped, so the latest typed text is used, and it is
        // trimmed before loading.
        val matchId = state.value.trim()
        val openType = typePair.first

        // Load Match Wrapper
        fragment.matchService.loadMatch(fragment.requireContext(), matchId).subscribe(
            BiConsumer(OpenScreenCallback(openType, fragment, matchId))
        ).apply { fragment.disposables.addAll(this) }
    }
}
