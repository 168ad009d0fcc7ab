/*
 * Renders a player profile header in Jetpack Compose from a PlayerHeaderModel: the player's name
 * on top, then a details block with a team label, the club logo and name, labelled facts and an
 * avatar on the right. PlayerHeader stacks the name above the details. DetailsComponent splits the
 * details row into a wide column and a narrow column, followed by a fixed-size avatar. Label,
 * Value and LabelValue share theme typography and colors, so every label and value pair is styled
 * the same way. The onClick callback receives the whole model and is wired only to the club logo
 * and name row.
 */
package com.bradara.android.core.component.ui.compose.player

import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.base.AutoFitTextView
import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.uel.R

/**
 * Side length of the square avatar; because it is fixed, the two weighted columns share only the
 * width left after the avatar and spacers.
 */
private val Size = 110.dp

@Composable
fun PlayerHeader(
  model: PlayerHeaderModel,
  onClick: (PlayerHeaderModel) -> Unit = {},
) {

  Column {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()) {
      Box {
        Column {
          PlayerName(model)
          Box(
            modifier = Modifier
              .wrapContentHeight()
              .offset(y = (-4).dp)) {
            Column(
              modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.spacing.large,
                vertical = UefaTheme.sizes.spacing.large,
              )) {
              DetailsComponent(
                model = model,
                onClick = onClick,
              )
            }
          }
        }
      }
    }
  }
}

@Composable
private fun DetailsComponent(
  model: PlayerHeaderModel,
  onClick: ((PlayerHeaderModel) -> Unit),
) {
  // Bottom arrangement here, together with the Row's bottom alignment, lines up both text columns
  // and the avatar along their bottom edges when their heights differ.
  Column(verticalArrangement = Arrangement.Bottom) {

    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      verticalAlignment = Alignment.Bottom) {

      // Weights 3 and 1 split the width left after the spacers and the 110dp avatar; for example,
      // 240dp left gives this column 180dp and the right column 60dp.
      Column(
        modifier = Modifier
          .weight(3f)
          .wrapContentHeight()
          .align(Alignment.Bottom),
        verticalArrangement = Arrangement.Bottom) {

        // The team label text comes from the string resource that the model's team type carries.
        Label(stringResource(id = model.teamType.resId))

        // Only this logo and name row is clickable, and it passes the same model instance back to
        // the caller.
        Row(modifier = Modifier.clickable { onClick(model) }) {
          ClubLogoComponent(
            data = model.clubLogoData,
            size = ClubLogoSize.S,
            modifier = Modifier
              .align(Alignment.CenterVertically)
              .size(20.dp),
          )
          Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))
          Value(model.clubName)
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))

        Row(modifier = Modifier.wrapContentWidth(align = Alignment.Start, unbounded = false)) {
          LabelValue(
            label = stringResource(
              id = when (model.teamType) {
                TeamType.CLUB -> R.string.core_lib_player_info_country
                TeamType.NATIONAL_TEAM -> R.string.core_lib_club
              }
            ),
            value = model.country,
          )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
        Row {
          LabelValue(
            label = stringResource(id = R.string.core_lib_player_info_position),
            value = model.position,
          )
        }
      }
      Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
      Column(
        modifier = Modifier
          .weight(1f)
          .wrapContentHeight()
          .align(Alignment.Bottom),
        verticalArrangement = Arrangement.Bottom) {
        Row {
          LabelValue(label = stringResource(id = R.string.core_lib_player_info_age), value = model.age)
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
        Row {
          LabelValue(
            label = stringResource(id = R.string.core_lib_player_info_number),
            value = model.number,
          )
        }
      }
      Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
      PlayerAvatar(
        imageUrl = model.avatarUrl,
        modifier = Modifier.size(Size),)
    }
  }
}

@Composable
private fun Label(label: String) {
  // Labels may wrap to two lines, while LabelValue values default to a single auto-fitted line.
  Text(
    text = label,
    style = UefaTheme.typography.label,
    color = UefaTheme.colors.text.secondary,
    maxLines = 2)
}

@Composable
private fun Value(value: String) {
  Text(
    text = value,
    style = UefaTheme.typography.body,
    textAlign = TextAlign.Start,
    color = UefaTheme.colors.text.primary)
}

@Composable
private fun LabelValue(label: String, value: String?, maxLines: Int = 1) {
  Column {
    Label(label = label)
    AutoFitTextView(
      text = value.orEmpty(),
      textColor = UefaTheme.colors.text.primary.toArgb(),
      minAutoSize = 10,
      stepGranularity = 2,
      maxLines = maxLines,
      textStyle = TextViewStyle.fromTextStyle(LocalContext.current, UefaTheme.typography.body),
    )
  }
}

@Composable
private fun PlayerName(model: PlayerHeaderModel) {
  Column(
    modifier = Modifier
      .wrapContentSize()
      .padding(horizontal = UefaTheme.sizes.spacing.large)) {
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
    val color = UefaTheme.colors.text.primary.toArgb()
    val context = LocalContext.current
    // Taking value drops the unit and passes the title size as a plain number, which TextViewStyle
    // uses as its font size.
    val textSize = UefaTheme.sizes.text.title.value
    val fontResId = UefaTheme.typography.fontResId
    // A missing font resource falls back to the default typeface.
    var typeface: Typeface? = null
    // The font is only looked up when the theme supplies a resource id; otherwise typeface stays
    // null and TextViewStyle receives null.
    if (fontResId != null) {
      try {
        typeface = ResourcesCompat.getFont(context, fontResId)
      } catch (e: Resources.NotFoundException) {
      }
    }
    // The first name uses the view-based auto-fit text with font padding turned off, so its top
    // sits tight against the spacer; a null first name renders empty.
    AutoFitTextView(
      text = model.firstName.orEmpty(),
      textColor = color,
      includeFontPadding = false,
      textStyle = TextViewStyle(
        fontSize = textSize,
        typeface = typeface,
      ),
    )
    // The last name uses the Compose headline style and is kept to one line, shrinking rather than
    // wrapping when it is long; a null last name renders empty.
    AutoDownscaleText(
      text = model.lastName.orEmpty(),
      textStyle = UefaTheme.typography.headline,
      maxLines = 1,
      color = UefaTheme.colors.text.primary,
    )
  }
}
