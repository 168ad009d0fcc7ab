package com.bradara.gaminghub.uclfantasy.framework.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import javax.inject.Inject

/**
 * A game screen drawn in Compose: its view shows [GetComposable], with the game's config and the
 * latest system bar insets provided to it.
 */
abstract class ComposableFragment : SystemInsetAwareFragment() {

    @Inject
    lateinit var store: Store

    /** The latest system bar insets; null until the first arrives. */
    override var inset: FantasyInset? by mutableStateOf(null)
        protected set

    @Composable
    abstract fun GetComposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(
                    LocalConfig provides store.config,
                    LocalFantasyWindowInset provides (inset ?: FantasyInset(0, 0)),
                ) {
                    GetComposable()
                }
            }
        }
}
