/*
 * Wraps a call to ScrollableDrawDetailsAppBar in a class. Its composable invoke operator passes
 * the captured toolbar scope, header, scaffold state, config, enabled flag and both callbacks, so
 * the call can be held and run later like a lambda.
 */
package com.bradara.feature.draw

import androidx.compose.runtime.Composable
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

private class ScrollableDrawDetailsAppBarLambda(
    private val scope: CollapsingToolbarScope,
    private val detailed: DrawDetailHeaderDetailed,
    private val state: CollapsingToolbarScaffoldState,
    private val config: AppBarConfig,
    private val enabled: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Both callbacks share the type () -> Unit, so named arguments keep each one bound to the
        // right parameter.
        scope.ScrollableDrawDetailsAppBar(detailed, state, config, enabled, onSecondaryAction = onSecondaryAction, onPrimaryAction = onPrimaryAction)
    }
}
