/*
 * Renders a confirmation dialog body from an untyped payload: a title and text stacked beside a
 * warning icon, then confirm and cancel buttons. Each element appears only when its field in
 * ConfirmationData is set. Confirm calls close and then runs the stored action after a delay,
 * while cancel only calls close.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.ButtonBorder
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun Confirmation(data: Any?, close: () -> Unit) {
	// A null payload, or one that is not a ConfirmationData, yields null here, so the dialog shows
	// only the warning icon with no text or buttons.
	val dialogData = data as? ConfirmationData

	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp)
	) {
		// Label Row
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(bottom = 8.dp)
		) {
			// Weight 1 lets the text column take all the width left after the fixed 48 dp icon
			// box.
			Column(
				modifier = Modifier
					.weight(1f)
			) {
				dialogData?.title?.let {
					Text(
						text = stringResource(it),
						style = Theme.typography.LB
					)
					Spacer(modifier = Modifier.size(12.dp))
				}
				dialogData?.text?.let {
					Text(
						text = stringResource(it),
						style = Theme.typography.MR.copy(Theme.colors.neutral.text01)
					)
					Spacer(modifier = Modifier.size(12.dp))
				}
			}
			// RoundedCornerShape(50) sets a 50 percent corner radius, which makes the 48 dp box a
			// circle.
			Box(
				modifier = Modifier
					.size(48.dp)
					.background(
						color = Theme.colors.support.support03,
						shape = RoundedCornerShape(50)
					),
				contentAlignment = Alignment.Center
			) {
				Image(
					painter = painterResource(R.drawable.gh_bracket_ic_toast_warn),
					contentDescription = "",
					modifier = Modifier.size(32.dp)
				)
			}

		}
		dialogData?.buttonConfirm?.let {
			ButtonSolid(
				text = it,
				onClick = {
					close()
					MainScope().launch {
						// The action runs 100 ms after close() is called, never before it. It runs
						// in a main-thread scope that outlives this composition.
						delay(100)
						// With a null action, the delayed coroutine finishes without doing
						// anything.
						dialogData.action?.invoke()
					}
				}
			)
		}
		// Cancel closes the dialog without invoking action.
		dialogData?.buttonCancel?.let {
			ButtonBorder(
				text = it,
				onClick = close
			)
		}
	}
}
