/*
 * Shows the share sheet for a match day, with actions to save an image, share a text link, and
 * share to Instagram. The incoming data is read as ShareData, which supplies the match day name,
 * the page link and hash, the past flag and the tracking callback. Each action logs an event
 * through track before it does anything else. All buttons show the same ShareViewModel loading
 * state.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.screens.BottomSheets
import com.bradara.gaminghub.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.theme.themeStrings
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.predictor.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.predictor.core.ui.ToastType
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.viewmodel.ShareViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * data must be a ShareData. Any other value, including null, makes the cast throw when the sheet
 * is composed.
 */
@Composable
fun Share(
  data: Any?,
  close: () -> Unit,
  model: ShareViewModel = hiltViewModel()
) = with(data as ShareData) {
  val context = LocalContext.current
  // The competition id is read here and passed only to the Instagram export.
  val competitionId = themeParams().competitionId
  val bottomSheets = LocalBottomSheetDispatcher.current
  val toast = LocalToastDispatcher.current

  val text = if (isPast)
    // The local val text is the share message built around ShareData's match day name.
    stringResource(themeStrings().shareTextPast, mdName)
  else
    stringResource(themeStrings().shareText, mdName)
  // This is the fallback toast text, used when the Instagram callback reports failure with a null
  // error.
  val shareError = stringResource(R.string.gh_predictor_share_save_error)
  // Its elevation01 and background colours are handed to the Instagram image export.
  val colors = Theme.colors.elevation

  Column(
    modifier = Modifier.padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.gh_predictor_share_title),
      modifier = Modifier.padding(bottom = 8.dp),
      textAlign = TextAlign.Center,
      style = Theme.typography.XLM,
    )

    // This sheet is closed before the SaveImage sheet is shown, which gets the page hash and the
    // same track callback.
    ButtonSolid(R.string.gh_predictor_share_save, icon = R.drawable.gh_predictor_ic_download, loading = model.loading, onClick = {
      track(Event.ShareImage, emptyArray())
      close()
      bottomSheets.show(BottomSheets.SaveImage, SaveImageData(sharePageHash, track))
    })
    // The share action sends plain text through the system chooser, with a null chooser title.
    ButtonBorder(R.string.gh_predictor_share_share, icon = R.drawable.gh_predictor_ic_share, loading = model.loading, onClick = {
      track(Event.ShareNative, emptyArray())
      close()
      val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        // The message is the text, a space, then the page link.
        putExtra(Intent.EXTRA_TEXT, "$text $sharePage")
      }
      context.startActivity(Intent.createChooser(intent, null))
    })

    // The Instagram button is shown only when Framework reports that it can handle "instagram".
    if (Framework.canHandle("instagram"))
      ButtonBorder(R.string.gh_predictor_share_instagram, icon = R.drawable.gh_predictor_ic_instagram, loading = model.loading, onClick = {
        track(Event.ShareInstagram, emptyArray())
        model.instagram(sharePageHash, colors.elevation01, colors.background, competitionId) { success, error ->
          close()
          // close runs whatever the result. A failure then shows the returned error, or shareError
          // when that error is null.
          if (!success)
            toast.show(error ?: shareError, ToastType.Image)
        }
      })
  }
}
