/*
 * Supplies the app-bar action buttons: a plain icon button, a home button and an overflow menu,
 * all built on one shared icon action. The home button picks its icon and behaviour from whether
 * the host is the gaming app. The overflow menu keeps its open flag in remembered local state,
 * sets it on the icon click, and clears it inside each item's handler before that item navigates
 * or shows a bottom sheet.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.Screens
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

@Composable
fun Action(@DrawableRes icon: Int, onClick: () -> Unit) {
	IconButton(onClick) {
		Icon(
			painter = painterResource(id = icon),
			contentDescription = "",
			tint = inverseColor()
		)
	}
}

@Composable
fun ActionHome() {
	// In the gaming app this opens the menu; otherwise it shows a back icon that closes the
	// framework.
	if (Framework.isGamingApp()) {
		Action(
			icon = R.drawable.gh_bracket_ic_menu,
			onClick = { Framework.openMenu() }
		)
	} else {
		Action(
			icon = R.drawable.gh_bracket_ic_nav_back,
			onClick = { Framework.close() }
		)
	}
}

@Composable
fun ActionMenu() {
	val navigation = LocalNavDispatcher.current
	val bottomSheet = LocalBottomSheetDispatcher.current
	// Remembered so the open flag survives recomposition; false keeps the dropdown hidden.
	var expanded by remember { mutableStateOf(false) }
	Box {
		Action(
			icon = R.drawable.gh_bracket_ic_overflow,
			onClick = { expanded = true }
		)
		// Only the small shape is replaced for the nested content; every other theme value is
		// inherited unchanged.
		MaterialTheme(shapes = MaterialTheme.shapes.copy(small = Theme.shapes.s)) {
			DropdownMenu(
				expanded = expanded,
				onDismissRequest = { expanded = false },
				modifier = Modifier.background(
					color = Theme.colors.neutral.text04,
					shape = RectangleShape
				)
			) {
				// Hidden while How to Play is already the current route, so the item never
				// navigates to the screen being shown.
				if (navigation.currentRoute() != Screens.HowToPlay.route) {
					ActionMenuItem(R.string.gh_bracket_menu_how_to_play) {
						// Cleared first so the dropdown dismisses as the navigation starts.
						expanded = false
						navigation.navigate(Screens.HowToPlay.route)
					}
				}
				ActionMenuItem(R.string.gh_bracket_menu_point_scoring) {
					expanded = false
					bottomSheet.show(BottomSheets.PointScoring)
				}
			}
		}
	}
}

@Composable
fun ActionMenuItem(@StringRes title: Int, onClick: () -> Unit) {
	// The click is passed through unchanged, so each caller must close the menu itself.
	DropdownMenuItem(onClick = onClick) {
		Text(
			text = stringResource(id = title),
			style = Theme.typography.SR.copy(color = Theme.colors.neutral.text05)
		)
	}
}
