/*
 * Adapts the assisted factory into a function from CreationExtras, so a view-model provider can
 * build DrawResultViewModel from the draw id, competition id, launcher and permission flow held
 * here. The extras themselves are ignored.
 */
package com.bradara.feature.draw.result

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.StateFlow

class ProvideFactoryInitializer(
    private val factory: DrawResultViewModel.Factory,
    private val drawId: String,
    private val competitionId: String,
    private val launcher: ActivityResultLauncher<Intent>,
    private val flow: StateFlow<Boolean>
) : (CreationExtras) -> DrawResultViewModel {
    override fun invoke(extras: CreationExtras): DrawResultViewModel {
        return factory.create(drawId, competitionId, launcher, flow)
    }
}
