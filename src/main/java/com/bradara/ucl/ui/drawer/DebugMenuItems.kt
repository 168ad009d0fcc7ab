/*
 * Builds the debug entries for the navigation menu, each an anonymous NavigationItemDelegate with
 * its own debug MenuEntry, a fixed title and an image resource id of 0. Some items supply a
 * fragment from debugScreensOpener; the others return a null fragment and override navigateTo to
 * show a dialog or start an activity through the Navigator. The list order is settings, draw
 * detail, article opener, one user-tickets item per companion competition id read from settings,
 * then goal celebration, match data, Firebase installation id, Pushwoosh HWID and notification
 * settings. showCopyDialog is shared by the Pushwoosh item and FirebaseIdCopyCallback to show a
 * selectable value with a Copy button.
 */
package com.bradara.ucl.ui.drawer

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.pushwoosh.Pushwoosh
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.menu.DebugNavigationItemProvider
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.topscorer.TopScorerOpener

/**
 * The injected context builds dialog views and reaches the clipboard service, while the dialogs
 * themselves are hosted by the activity that the navigator hands over.
 */
class DebugMenuItems(
    private val settingsHelperV2: SettingsHelperV2,
    private val competitionGetterHelper: CompetitionGetterHelper,
    internal val context: Context,
    private val homeOpener: HomeOpener,
    private val topScorerOpener: TopScorerOpener,
    private val debugScreensOpener: DebugScreensOpener,
    private val drawDetailOpener: DrawDetailOpener
) : DebugNavigationItemProvider {

    /**
     * Each call builds a new list with new delegates, so the number of user-tickets items follows
     * the companion ids stored at call time, and there are none when that list is empty.
     */
    override fun getDebugItems(): ArrayList<NavigationItemDelegate> {
        val debugItems = ArrayList<NavigationItemDelegate>()

        debugItems.add(object : NavigationItemDelegate() {

            // Created once per delegate, so menuEntry always gives the same instance.
            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_SETTINGS_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Debug Settings"

            // A getter rather than a stored value, so openSettings is called on every read of
            // fragment.
            override val fragment: Fragment get() = debugScreensOpener.openSettings()

            override val activeImageResourceId get() = 0
        })

        debugItems.add(object : NavigationItemDelegate() {

            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_DRAW_DETAIL_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Draw detail Opener"

            // No fragment here. Selection is handled by the overridden navigateTo, which does not
            // call the base version.
            override val fragment: Fragment? get() = null

            override val activeImageResourceId get() = 0

            // The empty override replaces the base class's click handling for this item.
            override fun trackClick(bottomMenuItem: String?) {

            }

            override fun navigateTo(navigator: Navigator, navigationType: String?) {
                // Inside this block, it is the activity supplied by the navigator. The dialog
                // builder needs that activity.
                navigator.provideActivityScope {
                    // The typed text becomes drawId as it stands, with no trimming or format check
                    // before the opener is called.
                    val openDraw: (String) -> Unit = { drawId ->
                        drawDetailOpener.open(
                            DrawDetailFragmentParams(
                                drawDefinition = DrawDetailFragmentParams.DrawDefinition(drawId = drawId)
                            )
                        )
                    }
                    // The input view is built from the injected context, while the builder below
                    // uses the navigator's activity.
                    val input = EditText(this@DebugMenuItems.context)
                    input.inputType = InputType.TYPE_CLASS_TEXT

                    // OK reads the field at the moment of the click and opens that draw; Cancel
                    // only dismisses the dialog.
                    AlertDialog.Builder(it)
                        .setTitle("Draw id to open:")
                        .setView(input)
                        .setPositiveButton("OK") { _, _ -> openDraw(input.text.toString()) }
                        .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        })

        debugItems.add(object : NavigationItemDelegate() {

            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_ARTICLE_OPENER_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Article Opener"

            override val fragment: Fragment get() = debugScreensOpener.openArticleSelectorDebug()

            override val activeImageResourceId get() = 0

            override fun trackClick(bottomMenuItem: String?) {
                // Will NOT be Tracked
            }
        })

        // Mapping keeps the order of the stored ids, so the ticket items appear in that same order
        // in the menu.
        val companionIds = settingsHelperV2.getEventCompanionCompetitionIds()
        // The competition is looked up once per id while the list is built, and the title getter
        // keeps reading that captured object.
        val entries = companionIds.map { id ->
            val competition = competitionGetterHelper.getCompetition(id)

            object : NavigationItemDelegate() {

                // Every ticket item uses the same content type but gets its own MenuEntry, so the
                // items differ only by title and the id passed to the fragment.
                private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_TICKETS_SCREEN)

                override val menuEntry: MenuEntry get() = debugEntry

                override val title: String get() = "User tickets: ${competition.competitionCode}"

                // The captured competition id is passed on each read, so each item opens the
                // tickets for its own competition.
                override val fragment: Fragment get() = debugScreensOpener.openUserTicketsDebug(id)

                override val activeImageResourceId get() = 0

                override fun trackClick(bottomMenuItem: String?) {
                }
            }
        }
        debugItems.addAll(entries)

        debugItems.add(object : NavigationItemDelegate() {

            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_GOAL_CELEBRATION_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Goal Celebration"

            override val fragment: Fragment get() = debugScreensOpener.openGoalCelebrationDebug()

            override val activeImageResourceId get() = 0
        })

        debugItems.add(object : NavigationItemDelegate() {

            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_MATCH_RELATED_DATA_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Match related data"

            override val fragment: Fragment get() = debugScreensOpener.openDebugMatchWrapper()

            override val activeImageResourceId get() = 0
        })

        debugItems.add(object : NavigationItemDelegate() {

            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_FIREBASE_INSTANCE_ID_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Firebase InstanceID (A/B testing)"

            override val fragment: Fragment? get() = null

            override val activeImageResourceId get() = 0

            override fun navigateTo(navigator: Navigator, navigationType: String?) {
                // The id request is asynchronous; nothing is shown until the listener runs, and
                // the activity is only requested from the navigator at that point.
                FirebaseInstallations
                    .getInstance(FirebaseApp.getInstance())
                    .id.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // On success the task itself is handed over, and the callback reads
                            // its result when it runs with the activity.
                            navigator.provideActivityScope(FirebaseIdCopyCallback(this@DebugMenuItems, task))
                        } else {
                            // On failure a fixed error dialog is shown instead of the copy dialog.
                            navigator.provideActivityScope(FirebaseIdErrorCallback)
                        }
                    }
            }
        })

        debugItems.add(object : NavigationItemDelegate() {

            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_PUSHWOOSH_HWID_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Pushwoosh HWID"

            override val fragment: Fragment? get() = null

            override val activeImageResourceId get() = 0

            override fun navigateTo(navigator: Navigator, navigationType: String?) {
                // The HWID is read at click time, before asking for the activity, so the dialog
                // shows the value from that moment.
                val hwid = Pushwoosh.getInstance().hwid
                navigator.provideActivityScope {
                    showCopyDialog(it, "Pushwoosh HWID", hwid)
                }
            }
        })

        debugItems.add(object : NavigationItemDelegate() {

            private val debugEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_NOTIFICATION_SETTINGS_SCREEN)

            override val menuEntry: MenuEntry get() = debugEntry

            override val title: String get() = "Open notification settings"

            override val fragment: Fragment? get() = null

            override val activeImageResourceId get() = 0

            override fun navigateTo(navigator: Navigator, navigationType: String?) {
                // No fragment or dialog is involved; the system notification settings intent,
                // built from the injected context, is started through the navigator.
                navigator.startActivityIntent(context.notificationSettingsIntent())
            }
        })

        return debugItems
    }

    /**
     * The passed activity hosts the dialog, while the TextView is built from the injected context;
     * the token is shown selectable, so it can also be copied by hand.
     */
    fun showCopyDialog(activity: Activity, headline: String, token: String) {
        val text = TextView(context)
        text.text = token
        text.setTextIsSelectable(true)
        val builder = AlertDialog.Builder(activity)
        builder.setView(text)
            .setTitle("Please copy your $headline below:")
            .setPositiveButton("Copy") { _, _ ->
                // Puts the shown value on the clipboard
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The headline is used as the clip label, so copying from the Pushwoosh item
                // stores the HWID under "Pushwoosh HWID".
                clipboard.setPrimaryClip(ClipData.newPlainText(headline, token))
            }
            .show()
    }
}
