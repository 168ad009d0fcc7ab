/*
 * Bundles both assisted view-model factories with the draw detail parameters into one value that
 * composables read through LocalDagger.
 */
package com.bradara.feature.draw.di

import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.feature.draw.result.DrawResultViewModel

data class Dagger(
    val drawDetailsAssistedFactory: DrawDetailViewModel.Factory,
    val drawResultAssistedFactory: DrawResultViewModel.Factory,
    val drawParams: DrawDetailFragmentParams
)
