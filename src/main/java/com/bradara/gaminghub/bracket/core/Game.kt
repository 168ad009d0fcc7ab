package com.bradara.gaminghub.bracket.core

import android.os.Bundle

import androidx.compose.runtime.Composable

import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

/**
 * @param config - The Theme Configuration to use throughout the App (Provided externally)
 **/
@Composable
fun Game(
    config: ThemeConfig,
    bundle: Bundle? = null
) {
    //ROOT PROVIDERS
    LocalProviders(config = config, data = bundle) {
        // Placed inside LocalProviders so the scaffold can read the provided theme config and
        // bundle.
        GameScaffold()
    }

}
