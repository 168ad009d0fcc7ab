/*
 * Draws the notification settings screen from the view model's dataFlow: a toolbar with a back
 * action, above a lazy list that picks a row component for each model by its runtime type. The
 * state is collected in a lifecycle-aware way, so collection pauses while the lifecycle is below
 * its active state. Each new value recomposes the parts that read it. The same view model also
 * feeds notificationPermissionHelper, whose result goes to every switcher row. Models of any type
 * not matched render nothing.
 */
package com.bradara.feature.permissions.temp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarNavigationIcon
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.component.NotificationSettingsInfoComponent
import com.bradara.feature.permissions.component.NotificationSettingsSwitcherComponent
import com.bradara.feature.permissions.component.NotificationSettingsTeamComponent
import com.bradara.feature.permissions.component.NotificationSettingsTeamsHeaderComponent
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.notificationPermissionHelper
import com.bradara.feature.permissions.data.NotificationSettingsHeaderModel
import com.bradara.feature.permissions.data.NotificationSettingsSpacer
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.feature.permissions.data.NotificationSettingsTextItem
import com.bradara.uel.R

/**
 * Holds no state of its own beyond scroll position; everything shown comes from vm, so a caller
 * changes the screen only by emitting a new dataFlow value.
 */
@Composable
fun NotificationSettingsScreen(vm : INotificationSettingsScreenViewModel) {

    // Remembered so the scroll position survives recomposition; with no item keys given, the
    // position is tied to item index, not item identity.
    val lazyListState = rememberLazyListState()
    val title = stringResource(id = R.string.core_lib_settings_notificatios_title)
    // Reading value inside the toolbar and list scopes makes those scopes recompose on each
    // emission, picking up both new models and a new back callback.
    val stateData = vm.dataFlow.collectAsStateWithLifecycle()
    // A Modifier, not a colour, that fills the available size and paints the screen background; it
    // is also the starting chain for every row modifier below.
    val backgroundColor = Modifier.fillMaxSize().background(UefaTheme.colors.background.screen)
    // Built once per composition from the same view model, with NotificationSettingsNoData as its
    // second argument, and shared by all switcher rows rather than built per row.
    val permissionUI = notificationPermissionHelper(vm, NotificationSettingsNoData)

        Column (
            modifier = backgroundColor
        ) {
            // Modifier shared by every row of the list
            val itemModifier = backgroundColor
                .fillMaxWidth()
                .background(
                    color = UefaTheme.colors.background.content,
                )
                .padding(
                    horizontal = UefaTheme.sizes.spacing.screenPadding,
                )
             // The back click is whatever callback the current state holds, so replacing
             // onBackButtonPressed in a new value changes what the back icon does.
             Toolbar (
                 modifier = Modifier
                     .background(
                         color = UefaTheme.colors.background.content,
                         shape = RectangleShape
                     ),
                 title = title,
                 navigationIcon = {
                     ToolbarNavigationIcon()
                 },
                 onNavigationClick = stateData.value.onBackButtonPressed
             )
            LazyColumn(
                state = lazyListState,
                verticalArrangement = Arrangement.Center,
            ) {
                // An empty models list draws only the toolbar; the order of models is the order of
                // rows.
                val listData = stateData.value.models
                items(listData) { item ->
                    when(item) {

                        is NotificationSettingsTextItem -> NotificationSettingsInfoComponent(item.title)

                        is NotificationSettingsHeaderModel ->
                            NotificationSettingsTeamsHeaderComponent(
                                modifier = itemModifier,
                                model = item
                            )

                        is NotificationSettingsSwitcherModel ->
                            NotificationSettingsSwitcherComponent(
                                modifier = itemModifier,
                                settingsModel = item,
                                permissionModel = permissionUI
                            )

                        is NotificationSettingsTeamModel ->
                            NotificationSettingsTeamComponent(
                                modifier = itemModifier,
                                model = item
                            )

                        is NotificationSettingsSpacer -> {
                            // Uses a fresh Modifier instead of itemModifier, so the gap gets no
                            // content background or padding, only the theme's section spacing
                            // height.
                            Spacer(
                                modifier = Modifier
                                    .height(UefaTheme.sizes.spacing.sectionSpacing)
                                    .fillMaxWidth()
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

}
