/*
 * Renders the hospitality home screen: a collapsing toolbar with a header image, titles and a
 * styled subtitle, and a body that switches on the loading, success or error state from
 * HospitalityHomeViewModel. Two view-model flows drive it. dataModelFlow supplies the title,
 * subtitle, header image, error icon and any pending alert dialog, while uiStateFlow supplies the
 * cards and the access code. Content turns each HospitalityItem into a composable lambda and
 * either places them inside ArticlesScreen or lists them on their own through CardsComponent. The
 * more-options action resets the pass type on the shared registration view model before navigating
 * to the PassType route.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.dialog.alertDialogAnnotatedString
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.article.ArticlesScreen
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.hospitality.compose.drawGradient
import com.bradara.feature.hospitality.compose.HospitalityMoreOptionsComponent
import com.bradara.feature.hospitality.compose.HospitalityScrollableAppBar
import com.bradara.feature.hospitality.compose.home.HospitalityMatchComponent
import com.bradara.feature.hospitality.compose.home.HospitalityMoreOrLessComponent
import com.bradara.feature.hospitality.compose.home.HospitalityPredictorComponent
import com.bradara.feature.hospitality.compose.home.SupportedLanguageComponent
import com.bradara.feature.hospitality.compose.models.HospitalityItem
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem
import com.bradara.feature.hospitality.compose.models.HospitalitySupportedLanguageItem
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.uel.R
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingType
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Gives each lambda its own lazy item, in list order and without keys, so items are tracked by
 * position. An empty list yields an empty column.
 */
@Composable
fun CardsComponent(items: List<@Composable () -> Unit>) {
    LazyColumn {
        items.forEach { item { it() } }
    }
}

/**
 * homeViewModel defaults to a Hilt-provided instance, but registrationViewModel must be passed in
 * because the change-pass-type action resets its pass type before navigating.
 */
@Composable
fun HospitalityHomeScreen(
    articleNavigationListener: ArticleNavigationListener,
    navController: NavController,
    homeViewModel: HospitalityHomeViewModel = hiltViewModel(),
    registrationViewModel: HospitalityRegistrationViewModel,
    onBackPressed: () -> Unit,
    showBottomNavigation: () -> Unit,
) {
    // The toolbar gradient and the app bar share this state, and the gradient follows its collapse
    // progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    // Keyed on Unit, so showBottomNavigation runs once when the screen enters composition and not
    // on recompositions.
    LaunchedEffect(Unit) {
        showBottomNavigation()
    }

    // dataModel may be null before the first emission, so every value read from it below falls
    // back to null, an empty string or no dialog.
    val alertDialogComposeStateModelState = homeViewModel.dataModelFlow.collectAsStateWithLifecycle()
    val dataModel = alertDialogComposeStateModelState.value
    // Keying on the dialog data rebuilds the dialog subtree whenever that data changes, dropping
    // state remembered by the previous dialog. Null data shows no dialog.
    key(dataModel?.alertDialogComposeData) {
        dataModel?.alertDialogComposeData?.let { AlertDialogComposeComponent(it) }
    }

    // The click callback reads this state's value only when the action fires, so the access code
    // comes from the state at click time.
    val uiState = homeViewModel.uiStateFlow.collectAsState()

    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.background.primary),
        state = scaffoldState,
        toolbarModifier = drawGradient(scaffoldState.toolbarState.progress, UefaTheme.colors.background.primary),
        collapsingType = CollapsingType.BEHIND_TOOLBAR,
        toolbar = {
            HospitalityScrollableAppBar(
                state = scaffoldState,
                expandedTitle = dataModel?.titleResId?.let { stringResource(it) }.orEmpty(),
                collapsedTitle = stringResource(R.string.hospitality_home_screen_collapsed_title),
                subtitle = dataModel?.subtitleResId?.let { subtitleResId ->
                    val annotatedString = stringResource(subtitleResId)
                    // The pass name from subtitleResId is inserted into the subtitle template, and
                    // the formatted text is then split around that name so it can be styled on its
                    // own.
                    val subtitle = stringResource(R.string.hospitality_home_screen_subtitle, annotatedString)

                    // Builds three spans: regular secondary text before the pass name, the name in
                    // bold primary text, and regular secondary text after it.
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = UefaTheme.colors.text.secondary,
                                fontSize = UefaTheme.typography.bodyRegular.fontSize,
                                fontWeight = UefaTheme.typography.bodyRegular.fontWeight,
                                fontStyle = UefaTheme.typography.bodyRegular.fontStyle
                            )
                        ) {
                            // Text before the first occurrence of the pass name. This relies on
                            // the formatted subtitle containing that name. For example, "You hold
                            // a VIP pass" with "VIP pass" splits into "You hold a ", "VIP pass"
                            // and "".
                            append(subtitle.substringBefore(annotatedString))
                        }

                        // Only the pass name itself gets the bold style and primary colour.
                        withStyle(
                            style = SpanStyle(
                                color = UefaTheme.colors.text.primary,
                                fontSize = UefaTheme.typography.bodyBold.fontSize,
                                fontWeight = UefaTheme.typography.bodyBold.fontWeight,
                                fontStyle = UefaTheme.typography.bodyBold.fontStyle
                            )
                        ) {
                            append(annotatedString)
                        }

                        withStyle(
                            style = SpanStyle(
                                color = UefaTheme.colors.text.secondary,
                                fontSize = UefaTheme.typography.bodyRegular.fontSize,
                                fontWeight = UefaTheme.typography.bodyRegular.fontWeight,
                                fontStyle = UefaTheme.typography.bodyRegular.fontStyle
                            )
                        ) {
                            // Text after the first occurrence of the name. For example, "Your VIP
                            // pass is active" with "VIP pass" gives " is active".
                            append(subtitle.substringAfter(annotatedString))
                        }
                    }
                } ?: AnnotatedString(""),
                imageResId = dataModel?.backgroundHeaderResId,
                onBackPressed = onBackPressed
            ) {
                // Built during composition because it reads string resources. The formatted pass
                // name is empty when the data model or its subtitle is null.
                val changePassTypeText = alertDialogAnnotatedString(
                    annotatedResId = R.string.hospitality_change_pass_type,
                    formatArgument = dataModel?.subtitleResId?.let { stringResource(it) }.orEmpty()
                )
                // The view model receives the dialog text and a callback. The reset and the
                // navigation run only when the view model invokes that callback.
                HospitalityMoreOptionsComponent {
                    homeViewModel.changePassTypeClicked(changePassTypeText) {
                        registrationViewModel.resetPassType()
                        // Null unless the current state is Success.
                        val accessCode =
                            (uiState.value as? UIState.Success<HospitalityHomeScreenStateModel>)?.data?.accessCode
                        // fromHome=true and the access code travel as query arguments in the route
                        // string.
                        navController.navigate("PassType?fromHome=true&accessCode=$accessCode")
                    }
                }
            }
        },
    ) {
        // Success shows the cards and articles, Loading shows a spinner, and Error shows a generic
        // message with the error icon from the data model. Any other state renders nothing.
        when (val state = uiState.value) {
            is UIState.Success -> Content(articleNavigationListener, state.data, onBackPressed)
            is UIState.Loading -> LoadingProgress()
            is UIState.Error -> AppErrorComponent(
                data = AppErrorData(
                    title = ComposeStringBuilder(
                        LocalContext.current.getString(R.string.something_went_wrong_error_message)
                    ),
                    iconResId = dataModel?.errorResId
                )
            )
            else -> Unit
        }
    }
}

/**
 * onAction is forwarded to ArticlesScreen as its back handler and is not used when there are no
 * article parameters.
 */
@Composable
fun Content(
    navigationListener: ArticleNavigationListener,
    stateModel: HospitalityHomeScreenStateModel,
    onAction: () -> Unit
) {
    // Remembered per stateModel, so the lambdas are rebuilt only when a different (unequal) state
    // model arrives, not on every recomposition.
    val topComponents = remember(stateModel) {
        // The explicit type arguments make each mapped lambda a composable function. Item types
        // not matched below render nothing.
        stateModel.items.map<HospitalityItem, @Composable () -> Unit> { item ->
            {
                when (item) {
                    is HospitalityPredictorItem -> HospitalityPredictorComponent(item)
                    is HospitalityMoreOrLessItem -> HospitalityMoreOrLessComponent(item)
                    is HospitalityMatchItem -> HospitalityMatchComponent(item)
                    is HospitalitySupportedLanguageItem -> SupportedLanguageComponent()
                    else -> Unit
                }
            }
        }
    }
    // With article parameters, the cards are drawn inside ArticlesScreen's content slot. Without
    // them, they are shown alone in a lazy column.
    stateModel.articleParams?.let { params ->
        ArticlesScreen(
            navigationListener = navigationListener,
            params = params,
            onBackPressed = onAction,
            content = { topComponents.forEach { it() } }
        )
    } ?: CardsComponent(items = topComponents)
}
