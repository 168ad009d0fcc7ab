/*
 * Exposes the two how-to-score sections of the config held by the store. The getters read the
 * store on every access, so they follow the current config. They are null when there is no config
 * or no howToScore entry.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore

import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.config.Section1
import com.bradara.gaminghub.uclfantasy.business.domain.config.Section2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The scoring tables of the how-to-score sheet, as the game's config gives them. */
@HiltViewModel
class HowToScoreViewModel @Inject constructor(val store: Store) : ViewModel() {

    val section1: List<Section1>?
        get() = store.config?.howToScore?.section1

    val section2: List<Section2>?
        get() = store.config?.howToScore?.section2
}
