package com.bradara.feature.draw.ui.pot

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawTeam
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.compose.notificationPermissionHelper
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.uel.R

@Composable
fun DrawPotCardComponent(
    modifier: Modifier = Modifier,
    builder: ComposeStringBuilder?,
    teams: List<DrawBaseTeam>,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (String) -> Unit,
    onFollowButtonClick: (String) -> Unit
) = with(Modifier) {
    // Bottom padding is zero because the last row's own vertical padding already spaces the card's
    // bottom edge.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.large))
            .background(UefaTheme.colors.background.card)
            .padding(
                start = UefaTheme.sizes.spacing.large,
                top = UefaTheme.sizes.spacing.large,
                end = UefaTheme.sizes.spacing.large,
                bottom = 0.dp
            )
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The title is drawn only when a builder is given; a null builder leaves only the
            // rows.
            builder?.apply {
                PotTitle(padding(bottom = UefaTheme.sizes.spacing.small), resolveComposable())
            }
            teams.forEachIndexed { index, team ->
                TeamRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = UefaTheme.sizes.spacing.medium),
                    team = team,
                    viewModel = permissionViewModel,
                    onTeamClick = onTeamClick,
                    onFollowButtonClick = onFollowButtonClick
                )
                // Dividers go only between rows, so one team draws no divider and an empty list
                // draws no rows.
                if (index != teams.lastIndex) {
                    DividerComponent(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

@Composable
fun PotTitle(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = UefaTheme.colors.text.primary,
        style = UefaTheme.typography.heading
    )
}

@Composable
fun TeamRow(
    modifier: Modifier,
    team: DrawBaseTeam,
    viewModel: INotificationPermissionViewModel,
    onTeamClick: (String) -> Unit,
    onFollowButtonClick: (String) -> Unit
) {

    // Disabled teams fade to 40% opacity over one second. The logo and name use this alpha, but
    // the button stays fully opaque.
    val alpha: Float by animateFloatAsState(
        targetValue = if (team.isEnabled) 1.0f else 0.4f,
        animationSpec = tween(durationMillis = 1000)
    )
    // The model may be null, and then the permission branch in the click handler never matches.
    val model = notificationPermissionHelper(viewModel, NotificationPermissionTeamChangeData(team.id))
    Row(
        modifier = modifier
            .clickable {
                // The row is clickable for every team, but only a DrawTeam reports a click.
                if (team is DrawTeam) {
                    onTeamClick(team.id)
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Logo, name and button are placed by their layoutId values from
        // DrawPotRowConstraint.LayoutId, so these ids must match the shared constraint set.
        val set = ConstraintSet(DrawPotRowConstraint.constraintSet)

        ConstraintLayout(
            constraintSet = set,
            modifier = Modifier.fillMaxWidth(),
        ) {

            ClubLogoComponent(
                modifier = with(Modifier) {
                    layoutId(DrawPotRowConstraint.LayoutId.LOGO)
                        .size(40.dp)
                        .alpha(alpha)
                },
                localLogo = (team as? DrawTeam)?.logo ?: ClubLogoData.EMPTY,
                size = ClubLogoSize.M
            )

            // A DrawBaseTeam that is neither DrawTeam nor DrawFakeTeam falls back to the generic
            // club label.
            val name = when (team) {
                is DrawTeam -> team.name
                is DrawFakeTeam -> team.name
                else -> LocalContext.current.resources.getString(R.string.core_lib_team_club)
            }
            // The name stays on one line and is scaled down to fit rather than wrapped.
            AutoDownscaleText(
                modifier = with(Modifier) {
                    layoutId(DrawPotRowConstraint.LayoutId.TEXT)
                        .wrapContentHeight()
                        .fillMaxHeight()
                        .padding(start = UefaTheme.sizes.spacing.medium)
                        .alpha(alpha)
                }, text = name, textStyle = UefaTheme.typography.body, maxLines = 1, color = UefaTheme.colors.text.primary
            )

            // Keyed on the status so the button is recreated when the following status changes
            key(team.followingStatus) {
                when (team.followingStatus) {
                    // Only these three statuses get a button; any other status leaves the button
                    // slot empty.
                    DrawBaseTeam.FollowingStatus.NONE, DrawBaseTeam.FollowingStatus.FAVOURITE, DrawBaseTeam.FollowingStatus.FOLLOWING -> {
                        PrimaryButton(
                            modifier = Modifier.layoutId(DrawPotRowConstraint.LayoutId.BUTTON),
                            text = stringResource(
                                if (team.followingStatus == DrawBaseTeam.FollowingStatus.NONE) {
                                    R.string.generic_follow
                                } else {
                                    R.string.generic_following
                                }
                            ),
                            shape = ButtonShape.CHIP,
                            icon = if (team.followingStatus == DrawBaseTeam.FollowingStatus.FAVOURITE) {
                                R.drawable.actions_favourite_active
                            }
                            else
                            {
                                null
                            },
                            contentColor = UefaTheme.colors.text.onChip,
                            backgroundColor = UefaTheme.colors.surface.chip,
                            textStyle = UefaTheme.typography.label,
                            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.large),
                            cornerShape = RoundedCornerShape(UefaTheme.sizes.radius.medium)
                        )
                        {
                            // Order matters. While the prompt is shown, or the team is already
                            // followed or a favourite, the click goes straight through without
                            // asking for permission. A permission request is made only for a NONE
                            // team whose permission is known to be denied. A null model or a
                            // granted permission also ends in onFollowButtonClick.
                            when {
                                viewModel.isPromptShown() -> onFollowButtonClick(team.id)
                                team.followingStatus != DrawBaseTeam.FollowingStatus.NONE -> onFollowButtonClick(team.id)
                                model?.permissionGranted?.value == false -> {
                                    // If the request can no longer be shown, the denied-twice
                                    // handler runs instead of asking again.
                                    if (model.shouldShowPermissionRequest()) {
                                        model.permissionRequest()
                                    } else {
                                        model.onAndroidNotificationPermissionDeniedTwice()
                                    }
                                }
                                else -> onFollowButtonClick(team.id)
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
