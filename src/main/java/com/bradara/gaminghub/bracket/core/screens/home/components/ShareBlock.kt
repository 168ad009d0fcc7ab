/*
 * Renders a share panel for a season leaderboard with up to three actions: save an image, share a
 * text link through the system chooser, and share to Instagram when that target is available. Each
 * button first records an analytics event with trackEvent. It then opens the save-image bottom
 * sheet, starts a chooser activity, or hands off to ShareViewModel.instagram. Every button shows
 * the view model's loading flag. A null leaderboard is accepted: the link and Instagram paths use
 * an empty hash, while the save sheet receives nulls.
 */
package com.bradara.gaminghub.bracket.core.screens.home.components

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.dialogs.SaveImageData
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.theme.themeStrings
import com.bradara.gaminghub.bracket.core.ui.ButtonBorder
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.bracket.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.bracket.core.ui.ToastType
import com.bradara.gaminghub.bracket.core.util.Event
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackEvent
import com.bradara.gaminghub.bracket.core.viewmodel.ShareViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * showTexts controls whether the title and explanation texts appear above the buttons. By default,
 * model comes from hiltViewModel, so it is obtained from the surrounding ViewModel store owner
 * rather than created for each call.
 */
@Composable
internal fun ShareBlock(
    leaderboard: SeasonLeaderboard?,
    showTexts: Boolean,
    model: ShareViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    val params = themeParams()
    val sheetDispatcher = LocalBottomSheetDispatcher.current
    val toastDispatcher = LocalToastDispatcher.current

    // Strings are resolved here, during composition, because stringResource is composable and
    // cannot be called inside the onClick lambdas. The lambdas capture these resolved values
    // instead.
    val shareContent = stringResource(themeStrings().shareContent)
    val saveError = stringResource(R.string.gh_bracket_share_save_error)
    // The colors are read during composition for the same reason. Only elevation01 and background
    // from this group are later passed to the Instagram export.
    val instagramColors = Theme.colors.elevation

    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // When showTexts is false, only the buttons remain, and the first one sits at the top of
        // the column with no top padding.
        if (showTexts) {

            Text(
                stringResource(R.string.gh_bracket_share_title),
                modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.XLM,
            )
            Text(
                stringResource(R.string.gh_bracket_share_text),
                textAlign = TextAlign.Center,
                style = Theme.typography.SR
            )

            Spacer(modifier = Modifier.size(24.dp))
        }

        // This button does not build the image itself. It forwards the hash and the bracket update
        // time to the SaveImage sheet, and either value may be null.
        ButtonSolid(
            text = R.string.gh_bracket_share_save,
            icon = R.drawable.gh_bracket_ic_download,
            loading = model.loading,
            onClick = {
                trackEvent(context, params, Screen.View, Event.ShareImage)

                sheetDispatcher.show(
                    BottomSheets.SaveImage,
                    SaveImageData(
                        leaderboard?.hash,
                        leaderboard?.bracketUpdatedAt
                    )
                )
            }
        )

        Spacer(modifier = Modifier.size(8.dp))

        ButtonBorder(
            text = R.string.gh_bracket_share_share,
            icon = R.drawable.gh_bracket_ic_share,
            loading = model.loading,
            onClick = {
                trackEvent(context, params, Screen.View, Event.Share)
                // Share generic content and the link
                val sendIntent: Intent = Intent().apply {
                    // With ACTION_SEND and a text/plain type, the chooser lists apps that accept
                    // plain text.
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    // The shared text is shareContent, a space, and then the view URL. The URL is
                    // built from the game id, the hash (an empty string when there is no
                    // leaderboard) and the update time.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        shareContent + " " + API.getViewUrl(
                            params.gameId,
                            leaderboard?.hash ?: "",
                            leaderboard?.bracketUpdatedAt
                        )
                    )
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                context.startActivity(shareIntent)
            }
        )

        // The spacer and the Instagram button are composed only when
        // Framework.canHandle("instagram") returns true. Because this check sits in the composable
        // body, it is evaluated again on each recomposition.
        if (Framework.canHandle("instagram")) {

            Spacer(modifier = Modifier.size(8.dp))

            ButtonBorder(
                text = R.string.gh_bracket_share_instagram,
                icon = R.drawable.gh_bracket_ic_instagram,
                loading = model.loading,
                onClick = {
                    trackEvent(context, params, Screen.View, Event.ShareInstagram)
                    model.instagram(
                        leaderboard?.hash ?: "",
                        leaderboard?.bracketUpdatedAt,
                        instagramColors.elevation01,
                        instagramColors.background,
                        params.competitionId
                    ) { success, url ->
                        if (!success) {
                            // The callback only acts on failure, and on failure it treats url as
                            // the message to show. If url is null, it shows the generic save error
                            // instead. A successful result produces no toast here.
                            toastDispatcher.show(url ?: saveError, ToastType.Image)
                        }
                    }
                }
            )
        }
    }
}
