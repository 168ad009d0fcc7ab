/*
 * Draws one favourite-team slot: a tinted 116dp circle with either the chosen club's logo and
 * labels or, when there is no club, an add button and a prompt. The outer ConstraintLayout places
 * the circle, then lays a Column over it whose inner ConstraintLayout repeats the circle's
 * footprint with a Spacer, so the logo or add button lands centred on the circle. A close button
 * is overlaid at the top-end corner only when a club is present and closing is enabled. Clicks are
 * handed back through the three callbacks; the component holds no state of its own.
 */
package com.bradara.android.core.component.ui.compose.yourteams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.compose.buttons.add.AddButtonComponent
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonComponent
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A null item selects the empty state, and the add callback takes no argument because there is no
 * club to pass. The logo and remove callbacks receive the same item that is being drawn.
 */
@Composable
internal fun YourTeamsFavouriteComponent(
  modifier: Modifier = Modifier,
  item: YourTeamsClubItem?,
  showCloseButton: Boolean,
  favouriteTeamTitle: String,
  pickYourTeamTitle: String,
  onAddButtonClick: () -> Unit,
  onTeamLogoClick: (YourTeamsClubItem) -> Unit,
  onRemoveFavTeamClick: (YourTeamsClubItem) -> Unit,
) {
  ConstraintLayout(
    modifier = modifier,
  ) {
    val (logo, logoContainer, container, buttonRef, removeTeamButton) = createRefs()
    val imageSize = 80.dp
    // With the 80dp logo this gives 116dp, an 18dp ring of circle on each side of the logo.
    val logoContainerSize = imageSize + 36.dp
    Box(
      modifier = Modifier.size(logoContainerSize)
        .clip(CircleShape)
        .background(UefaTheme.colors.backgrounds.logoContainer)
        .constrainAs(logoContainer) {
          // The top and bottom both link to the same line, so the circle is centred vertically on
          // it rather than stretched.
          bottom.linkTo(logo.bottom)
          end.linkTo(parent.end)
          start.linkTo(parent.start)
          top.linkTo(logo.bottom)
        },
    )

    // Only top, start and end are linked, so the Column shares the circle's top edge and
    // horizontal centre, and its height grows downward with the titles.
    Column(
      modifier = Modifier.wrapContentSize()
        .constrainAs(container) {
          top.linkTo(logoContainer.top)
          end.linkTo(logoContainer.end)
          start.linkTo(logoContainer.start)
        },
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      ConstraintLayout {
        val (logoContainerRef, logoRef, logoTitleRef, favTeamTitleRef) = createRefs()
        // This Spacer is the same size as the circle and has no drawing of its own. It gives the
        // logo or add button a 116dp box to centre in, which matches the circle underneath.
        Spacer(
          modifier = Modifier
            .size(logoContainerSize)
            .constrainAs(logoContainerRef) {
              top.linkTo(parent.top)
              start.linkTo(parent.start)
              end.linkTo(parent.end)
            },
        )

        if (item != null) {
          // Only the logo is clickable; the titles below it do not react to taps.
          val logoRefModifier = Modifier
            .size(80.dp)
            .constrainAs(logoRef) {
              start.linkTo(logoContainerRef.start)
              top.linkTo(logoContainerRef.top)
              bottom.linkTo(logoContainerRef.bottom)
              end.linkTo(logoContainerRef.end)
            }.clickable { onTeamLogoClick(item) }

          // Club Team Logo Component
          ClubLogoComponent(
            modifier = logoRefModifier,
            data = item.logoData,
            size = ClubLogoSize.L,
          )

          // Team Logo Title
          Text(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.titleTop)
              .constrainAs(logoTitleRef) {
                // The title hangs below the logo's bottom edge, not the circle's, so the gap
                // depends on the logo size plus the theme's titleTop padding.
                top.linkTo(logoRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
              },
            text = item.title,
            textAlign = TextAlign.Center,
            color = UefaTheme.colors.content.clubTitle,
            style = UefaTheme.typography.clubTitle,
          )

          // Favourite Team Title
          Text(
            modifier = Modifier.constrainAs(favTeamTitleRef) {
              // The favourite label stacks directly under the club title with no extra padding.
              top.linkTo(logoTitleRef.bottom)
              start.linkTo(parent.start)
              end.linkTo(parent.end)
            },
            text = favouriteTeamTitle,
            textAlign = TextAlign.Center,
            color = UefaTheme.colors.content.favouriteTitle,
            style = UefaTheme.typography.favouriteTitle,
          )
        } else {
          // At 68dp the add button is smaller than the 80dp logo, and it is centred in the same
          // 116dp box.
          val logoRefModifier = Modifier
            .size(68.dp)
            .constrainAs(logoRef) {
              start.linkTo(logoContainerRef.start)
              top.linkTo(logoContainerRef.top)
              bottom.linkTo(logoContainerRef.bottom)
              end.linkTo(logoContainerRef.end)
            }
          // Team Logo Plus Icon
          AddButtonComponent(
            modifier = logoRefModifier,
            onClick = onAddButtonClick,
          )
          // The prompt reuses logoTitleRef, so it takes the place of the club title in the empty
          // state.
          Text(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.titleTop)
              .constrainAs(logoTitleRef) {
                top.linkTo(logoRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
              },
            text = pickYourTeamTitle,
            textAlign = TextAlign.Center,
            color = UefaTheme.colors.actions.pickTeamTitle,
            style = UefaTheme.typography.pickTeamTitle,
          )
        }
      }
    }

    // The check on item also lets the onClick lambda capture a non-null club.
    if (showCloseButton && item != null) {
      // Close button
      Spacer(
        modifier = Modifier.size(30.dp).constrainAs(buttonRef) {
          end.linkTo(container.end)
          top.linkTo(container.top)
        },
      )
      CloseButtonComponent(
        modifier = Modifier.constrainAs(removeTeamButton) {
          bottom.linkTo(buttonRef.bottom)
          start.linkTo(buttonRef.start)
        },
        backgroundColor = UefaTheme.colors.content.closeButtonBackground,
        iconColor = UefaTheme.colors.content.closeButtonIcon,
        size = CloseButtonSize.S,
        onClick = { onRemoveFavTeamClick(item) },
        scale = 1.5f,
      )
    }
  }
}
