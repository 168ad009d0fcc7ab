/*
 * Assembles the flat, ordered row list for the notification settings screen, mixing section
 * headers with per-channel switch rows. buildItemList seeds a blank GENERIC item, then appends the
 * favourite-team, followed-teams, games and general sections in that fixed order. Each add step
 * mutates the shared list in place, and the lists they return are not used. Only the general
 * section is unconditional. Each switch row starts checked or unchecked from the value Preferences
 * holds for its channel key.
 */
package com.bradara.ucl.ui.notifications

import android.content.Context
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.push.PushChannel
import com.bradara.android.core.rest.model.team.TeamTeaser
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.ucl.R

/** Creates list of NotificationSettingsItems based on user favourites, followed teams, available competitions and preferred competition */
internal object NotificationSettingItemsBuilder {

    fun buildItemList(context: Context,
                      settingsHelperV2: SettingsHelperV2,
                      competitionId: String?): List<NotificationSettingsItem> {
        // The blank first item fills position 0, which the adapter always shows as its top item
        // whatever the item holds, so the real sections start at index 1.
        val itemList = arrayListOf(NotificationSettingsItem.create("", NotificationSettingsItem.Type.GENERIC))
        addFavouriteTeamNotificationSettings(context, competitionId, itemList)
        addFollowedTeamsNotificationSettings(context, itemList)
        addGamesNotificationSettings(context, settingsHelperV2, itemList)
        addGeneralNotificationSettings(context, settingsHelperV2, itemList)
        return itemList
    }

    private fun addFavouriteTeamNotificationSettings(context: Context,
                                                     competitionId: String?,
                                                     resultList: MutableList<NotificationSettingsItem>): MutableList<NotificationSettingsItem> {
        // With no stored favourite team the whole section is skipped, header and channel rows
        // alike.
        val favouriteTeam = Preferences.getInstance().favouriteTeam?.let { TeamTeaser.fromPreferencesTeam(it) }

        favouriteTeam?.let { team ->
            val uctCompetitionId = competitionId ?: UefaCoreConfiguration.defaultCompetitionId()
            val teamLogoLoader = TeamLogoLoader
                    .load(team, uctCompetitionId)
                    .withSize(TeamLogoLoader.Size.SMALL)
            // The header row carries the team name and a small logo loader, and the channel rows
            // follow it.
            val favouriteTeamSections = NotificationSettingsItem.create(team.displayName, NotificationSettingsItem.Type.FAVOURITE, teamLogoLoader)

            resultList += favouriteTeamSections
            val favouriteTeamChannels = createNotificationSettingsItemForType(context, NotificationSettingsItem.Type.FAVOURITE)
            resultList.addAll(favouriteTeamChannels)
        }

        return resultList
    }

    private fun addFollowedTeamsNotificationSettings(context: Context, resultList: MutableList<NotificationSettingsItem>) {
        val followedTeams = Preferences.getInstance().followedTeams

        // An empty followed list omits the section. A non-empty one adds one shared header and one
        // set of channel rows for all followed teams, not a set per team.
        if (followedTeams.isNotEmpty()) {
            val teamsSectionHeader = context.getString(R.string.settings_notifications_followed_teams_header)
            val followedTeamsSections = NotificationSettingsItem.create(teamsSectionHeader, NotificationSettingsItem.Type.FOLLOWED)

            resultList += followedTeamsSections
            val followedTeamsChannels = createNotificationSettingsItemForType(context, NotificationSettingsItem.Type.FOLLOWED)
            resultList.addAll(followedTeamsChannels)
        }
    }

    private fun addGamesNotificationSettings(context: Context,
                                             settingsHelperV2: SettingsHelperV2,
                                             resultList: MutableList<NotificationSettingsItem>): MutableList<NotificationSettingsItem> {
        // True when at least one switcher competition has FANTASY content that is present and
        // enabled; missing content counts as false.
        val hasAnyFantasyTeam = settingsHelperV2.allowedCompetitionsForSwitcher.any { competition ->
            settingsHelperV2.getContent(CoreContent.Type.FANTASY, competition.competitionId)?.let {
                it.enabled
            } ?: false
        }

        if (hasAnyFantasyTeam) {
            val gamesSectionHeader = context.getString(R.string.settings_notifications_header_games)
            val gameSectionItem = NotificationSettingsItem.create(gamesSectionHeader, NotificationSettingsItem.Type.GAME)
            resultList += gameSectionItem

            for (channel in PushChannel.gamesChannels()) {
                val settingsItem = NotificationSettingsItem.create(context.getString(channel.titleRes), NotificationSettingsItem.Type.GAME, channel)
                        .also { it.isChecked = Preferences.getInstance().getPushChannelSetting(channel.preferencesKey) }

                // -1 marks a channel without a subtitle, so summary stays unset.
                if (channel.subtitleRes != -1) {
                    settingsItem.summary = context.getString(channel.subtitleRes)
                }
                resultList += settingsItem
            }
        }

        return resultList
    }

    private fun addGeneralNotificationSettings(context: Context,
                                               settingsHelperV2: SettingsHelperV2,
                                               resultList: MutableList<NotificationSettingsItem>): MutableList<NotificationSettingsItem> {
        val generalSectionHeader = context.getString(R.string.settings_notifications_header_general)
        val generalSectionItem = NotificationSettingsItem.create(generalSectionHeader, NotificationSettingsItem.Type.GENERIC)
        // The general header is always added, so this section appears even if no channel row
        // follows it.
        resultList += generalSectionItem

        val hasHospitalityContent = settingsHelperV2.allowedCompetitionsForSwitcher.any { competition ->
            settingsHelperV2.getContent(CoreContent.Type.HOSPITALITY, competition.competitionId)?.let {
                it.enabled
            } ?: false
        }

        for (channel in PushChannel.generalChannels()) {
            // Every general channel is listed except HOSPITALITY, which needs enabled hospitality
            // content in at least one switcher competition.
            if (channel != PushChannel.HOSPITALITY || hasHospitalityContent) {
                val settingsItem = NotificationSettingsItem.create(context.getString(channel.titleRes), NotificationSettingsItem.Type.GENERIC, channel)
                        .also { it.isChecked = Preferences.getInstance().getPushChannelSetting(channel.preferencesKey) }
                resultList += settingsItem
            }
        }

        return resultList
    }

    /**
     * Produces one row per team and match channel for the given type. When both the favourite and
     * followed sections exist, these channels appear twice. The isFavourite flag makes each copy
     * read its checked state with the same flag that ItemViewHolder passes when saving a toggle.
     */
    private fun createNotificationSettingsItemForType(context: Context, type: NotificationSettingsItem.Type): List<NotificationSettingsItem> {
        val result = ArrayList<NotificationSettingsItem>()
        val isFavourite = type == NotificationSettingsItem.Type.FAVOURITE

        for (channel in PushChannel.teamAndMatchRelatedChannels()) {
            val notificationSettingsItem = NotificationSettingsItem.create(context.getString(channel.titleRes), type, channel)
                    .also { it.isChecked = Preferences.getInstance().getPushChannelSetting(channel.preferencesKey, isFavourite) }
            result += notificationSettingsItem
        }

        return result
    }
}
