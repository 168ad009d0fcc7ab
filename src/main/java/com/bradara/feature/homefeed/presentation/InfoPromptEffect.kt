/*
 * Suspending effect that reads the prompt state once and forwards it to onInfoPrompt only when it
 * is an InfoPromptData; NoInfoPromptData or any other BaseInfoPromptData leads to no call.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.State
import com.bradara.feature.homefeed.presentation.models.BaseInfoPromptData
import com.bradara.feature.homefeed.presentation.models.InfoPromptData
import com.bradara.feature.homefeed.presentation.models.NoInfoPromptData
import kotlinx.coroutines.CoroutineScope

internal class InfoPromptEffect(
    private val onInfoPrompt: (InfoPromptData) -> Unit,
    private val promptState: State<BaseInfoPromptData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val prompt = promptState.value
        if (prompt !is NoInfoPromptData && prompt is InfoPromptData) {
            onInfoPrompt(promptState.value as InfoPromptData)
        }
    }
}
