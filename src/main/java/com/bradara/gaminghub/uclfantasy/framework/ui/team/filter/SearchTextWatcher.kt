/*
 * Debounces typing in the player search field, sending a SearchPlayer event only after the input
 * pauses.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

/**
 * The caller holds the same job reference, so the pending search can be seen or cancelled outside
 * this watcher.
 */
class SearchTextWatcher(
    private val job: Ref.ObjectRef<Job?>,
    private val fragment: CreatePlayerFilterFragment
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // Debounce: cancel the pending search and start a new one after a short delay
        job.element?.cancel()
        // The job is launched in the view lifecycle scope, so a pending search is cancelled when
        // the fragment's view is destroyed. For example, typing three letters 100 ms apart cancels
        // the first two jobs and sends one search 250 ms after the last letter.
        job.element = fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(250)
            fragment.viewModel.setEvent(PlayerFilterEvent.SearchPlayer(editable.toString()))
        }
    }

}
