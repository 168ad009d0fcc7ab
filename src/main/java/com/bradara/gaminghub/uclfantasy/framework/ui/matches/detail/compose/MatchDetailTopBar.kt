/*
 * Builds the match detail app bar: a tinted back arrow that calls the given click, and a more
 * button that opens a dropdown of the menu helper's items for the match details screen. The
 * dropdown's open state lives in the caller's MutableState. The button sets it, and both dismissal
 * and any item tap clear it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchDetailUiState
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/** The back arrow of the match detail app bar. */
@Composable
fun matchDetailNavigationIcon(navigationIconClick: () -> Unit) {
  Image(
    painterResource(id = R.drawable.uclfantasy_ic_rounded_arrow_back_24),
    contentDescription = "Back",
    modifier = Modifier
      .clickable(onClick = navigationIconClick)
      .padding(10.dp),
    colorFilter = ColorFilter.tint(theme.colors.neutral.text05)
  )
}

/**
 * The more menu of the match detail app bar: the game's menu items for the match detail screen,
 * once the match is loaded. Items without data only close the menu.
 */
@Composable
fun matchDetailActions(
  isMoreMenuExpanded: MutableState<Boolean>,
  fantasyViewModel: FantasyViewModel,
  uiState: MatchDetailUiState,
  onMoreMenuItemClick: (MenuItemEnum) -> Unit
) {
  // Nothing is drawn while the loader shows, so the menu can't be opened before the match is
  // loaded.
  if (uiState.showLoader) return
  Image(
    painterResource(id = R.drawable.uclfantasy_ic_round_more_vert_24),
    contentDescription = "More menu",
    modifier = Modifier
      .clickable { isMoreMenuExpanded.value = true }
      .padding(10.dp),
    colorFilter = ColorFilter.tint(theme.colors.neutral.text05)
  )
  // The menu is composed even when closed; expanded alone decides whether it shows.
  DropdownMenu(
    expanded = isMoreMenuExpanded.value,
    onDismissRequest = { isMoreMenuExpanded.value = false }
  ) {
    // The items are fetched again on each recomposition and shown in the helper's order, with each
    // label as given.
    fantasyViewModel.menuItemHelper.getMenuItems(MenuItemHelper.Screens.MatchDetails).forEach { menuItem ->
      DropdownMenuItem(onClick = {
        menuItem.data?.let(onMoreMenuItemClick)
        isMoreMenuExpanded.value = false
      }) {
        Text(
          text = menuItem.label,
          modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 12.dp)
            .fillMaxWidth(),
          color = theme.colors.base.primary01,
          style = theme.typography.SR,
          textAlign = TextAlign.Left
        )
      }
    }
  }
}
