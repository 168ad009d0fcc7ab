/*
 * Fetches a match through the view model only when none is loaded yet, and reports a failed fetch
 * with a toast and then the completion callback.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import android.widget.Toast
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

fun saveMatchIfMissing(
    match: Match?,
    viewModel: MainViewModel,
    api: API,
    matchID: Int,
    completion: () -> Unit,
    context: Context
) {
    // Completion runs only on failure; a successful request or an already loaded match never
    // invokes it, and a null msg skips the toast but not completion.
    match?.let { } ?: run {
        viewModel.requestMatch(api, matchID) { success, msg ->
            // show error message if the request failed
            if (!success) {
                msg?.let {
                    Toast.makeText(
                        context,
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                completion.invoke()
            }
        }
    }
}
