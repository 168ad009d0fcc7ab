/*
 * Shows a competition's how-it-works article by driving a view model and rendering whichever UI
 * state it exposes. The state is collected with lifecycle awareness, and a launched effect asks
 * for the article. When parameters arrive, the caller-supplied articleScreen draws the article.
 * The loading state shows a loading page, and the error state shows a full-size error component.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingPage
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.uel.R

@Composable
internal fun PlayerRankingHowItWorksScreen(
    competitionId: String,
    model: IHowItWorksViewModel = hiltViewModel<HowItWorksViewModel>(),
    articleScreen: @Composable (params: ArticleDetailParams) -> Unit,
) {
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on the model's hash code, so recompositions do not repeat the load. It reruns only
    // when a different model instance is passed, not when competitionId alone changes.
    LaunchedEffect(model.hashCode()) {
        model.loadHowItWorksArticle(competitionId)
    }
    // Binding the state to value lets Kotlin smart-cast it, so the Success branch can read its
    // data.
    when (val value = state) {
        is UIState.Error ->
            AppErrorComponent(
                modifier = Modifier.fillMaxSize(),
                data =
                    AppErrorData(
                        title =
                            ComposeStringBuilder(
                                LocalContext.current.getString(R.string.something_went_wrong_error_message),
                            ),
                        iconResId =
                            (LocalDependenciesProvider.current.uiResources.getDefaultResources() as CoreUiResources)
                                .errorIcon(),
                    ),
            )

        UIState.Loading -> LoadingPage()
        is UIState.Success -> articleScreen(value.data.params)
    }
}
