/*
 * Shows an article detail screen in Compose, with parameters from a fragment argument and a
 * navigation listener from Hilt injection. onCreate copies the arguments into params, so params is
 * set only after that step. onCreateView then builds a ComposeView that hosts ArticlesScreen with
 * the view model, listener and params, and sends back presses to the navigator's popBackStack.
 */
package com.bradara.ucl.ui.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.article.ArticlesScreen
import com.bradara.android.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class ArticleDetailFragment : Hilt_ArticleDetailFragment() {

    @Arg
    lateinit var params: ArticleDetailParams

    @Inject
    lateinit var articleNavigationListener: ArticleNavigationListener

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: ArticleDetailScreenViewModel by viewModels()

    /**
     * Reads the lateinit params, so calling this before onCreate has copied the arguments throws.
     */
    override fun hasBottomNavigation(): Boolean {
        return params.displayBottomBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg field params from the fragment's arguments bundle.
        ArticleDetailFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time the fragment's view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                ArticlesScreen(
                    navigationListener = articleNavigationListener,
                    viewModel = viewModel,
                    params = params,
                    onBackPressed = navigator::popBackStack
                )
            }
        }
    }
}
