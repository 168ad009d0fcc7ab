/*
 * Shows the prize of a poll game in a bottom sheet drawn with Compose. In onCreate the fragment
 * asks PrizeViewModel to load the article for the competition id found in its arguments. The
 * ComposeView from onCreateView then collects the view model's uiState and picks one of three
 * screens. These are a centred spinner while loading, the shared error component with the view
 * model's errorData on failure, and the prize content on success. Because loading starts in
 * onCreate, before any view exists, the Compose content starts from whatever state the view model
 * already holds.
 */
package com.bradara.ucl.ui.gaminghub

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import coil.compose.AsyncImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.states.PrizeScreenState
import com.bradara.feature.pollgames.vm.PrizeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The prize of a poll game, read from the prize article of the competition given in
 * ARG_COMPETITION_ID: picture, headline, summary, text and a button to the prize's page.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PrizeBottomSheetFragment : Hilt_PrizeBottomSheetFragment() {

    /**
     * Hilt fills this in before onCreate, and onCreateView reads it to theme the whole sheet.
     */
    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * Scoped to this fragment, so the loaded state outlives a view recreation. Note that
     * loadArticle runs again on each onCreate.
     */
    private val viewModel: PrizeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id ends in the error state.
        viewModel.loadArticle(arguments?.getString(ARG_COMPETITION_ID))
    }

    /**
     * The view is a single ComposeView, so there is no XML layout behind this sheet.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ProvideUefaTheme(themeProvider.theme) {
                    // Delegating with by makes the content recompose each time the view model
                    // emits a new UI state.
                    val state by viewModel.uiState.collectAsState()
                    // Binding state to a local lets the is branches narrow current, which a
                    // delegated property cannot be narrowed to.
                    when (val current = state) {
                        is UIState.Loading -> Box(
                            modifier = Modifier.fillMaxWidth().heightIn(min = 200.dp),
                            contentAlignment = Alignment.Center,
                        ) { CircularProgressIndicator() }

                        is UIState.Error -> AppErrorComponent(data = viewModel.errorData)

                        is UIState.Success<*> -> PrizeContent(current.data as PrizeScreenState)
                    }
                }
            }
        }
    }

    /**
     * Draws only the fields the prize has. Each optional field is left out entirely when it is
     * null, not shown empty.
     */
    @Composable
    private fun PrizeContent(prize: PrizeScreenState) {
        // The vertical scroll keeps long summary or body text reachable inside the sheet, with
        // 12dp between the items.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shown only when there is an image URL. It is cropped to the full width and at most
            // 220dp tall, with the headline as its content description.
            prize.mainMediaImageUrl?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = prize.headline,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 220.dp),
                )
            }
            // The headline is the one text that is always drawn.
            Text(text = prize.headline, style = UefaTheme.typography.headline)
            prize.summary?.let { Text(text = it) }
            prize.body?.let { Text(text = it) }
            // The button appears only when there is a link. A tap sends the parsed link to
            // whatever activity handles ACTION_VIEW for it.
            prize.ctaLink?.let { link ->
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) },
                ) {
                    Text(text = prize.ctaText.resolveComposable())
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key for the competition id, which onCreate reads with getString.
         */
        const val ARG_COMPETITION_ID = "ARG_COMPETITION_ID"
    }
}
