/*
 * Renders the draw procedure page from the view model's UI state. It shows a loading page while
 * loading and hands the article parameters and ad model to the caller-supplied article composable
 * on success. On failure it shows a full-size error with a localized message and the core error
 * icon. Loading starts from an effect keyed on the draw id.
 */
package com.bradara.feature.draw.procedure

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingPage
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.uel.R

@Composable
fun DrawProcedureScreen(
    drawId: String,
    model: ProcedureViewModel = viewModel(),
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    articleScreen: @Composable (ArticleDetailParams, IAdBannerModel?) -> Unit
) {
    // Collection is lifecycle-aware, so state updates are only gathered while the screen is at
    // least started.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Keying on drawId means a new id restarts the effect and triggers a fresh load, while
    // recompositions with the same id do not.
    LaunchedEffect(drawId) {
        model.loadProcedureArticleId(drawId)
    }

    when (val value = state) {
        is UIState.Loading -> LoadingPage()
        is UIState.Success -> {
            val params = value.data.params
            val adModel = value.data.adViewModel

            articleScreen(params, adModel)
        }

        is UIState.Error -> {
            // The default resources are cast to CoreUiResources to get the error icon, so any
            // other resources type would throw a ClassCastException here.
            val errorMessage = LocalContext.current.getString(R.string.core_lib_procedures_no_article)
            AppErrorComponent(
                modifier = Modifier.fillMaxSize(),
                data = AppErrorData(
                    title = ComposeStringBuilder(errorMessage),
                    iconResId = (uiResources.getDefaultResources() as CoreUiResources).errorIcon(),
                )
            )
        }

        else -> Unit
    }
}
