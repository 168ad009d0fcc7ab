/*
 * Builds a Material bottom navigation bar from a stream of navigation items, themes it, and keeps
 * each item's icon in step with the current selection. setup cancels any earlier collection,
 * installs a BottomNavigationItemListener, and rebuilds the menu on every emission inside the
 * activity's lifecycle scope. menuDelegates and selectedItemId are state shared with that
 * listener, which reads both and writes the selection. The bar follows one visibility rule
 * throughout: it is shown only when it holds more than one entry.
 */
package com.bradara.ucl.ui.bottomnavigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.menu.NavigationItemProvider
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.helper.SelectorUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class BottomNavigationController @Inject constructor(
    val themeProvider: ThemeProvider,
    val settingsHelper: SettingsHelperV2,
    val navigationItemProvider: NavigationItemProvider,
    val navigator: Navigator,
) {

    companion object
    {
        // Setting selectedItemId on the view runs the item-selected listener as a tap on home
        // would, so navigation, icon swapping and tracking all go through the listener.
        fun selectHomeItem(bottomNavigationView: BottomNavigationView) {
            bottomNavigationView.selectedItemId = CoreContent.Type.HOME.menuEntryId()
        }

        fun showNavigation(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View) {
            // Acts only when the bar is hidden, and never shows a single-entry bar, which matches
            // setup hiding the bar when only one item arrives.
            if (bottomNavigationView.visibility != View.VISIBLE && bottomNavigationView.menu.size() > 1) {
                bottomNavigationView.visibility = View.VISIBLE
                bottomNavigationDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Keyed by menu item id and holding only items that have a menuEntry; it is rebuilt on each
     * emission, and the listener uses it for icons and fragments.
     */
    var menuDelegates: Map<Int, NavigationItemDelegate> = emptyMap()
    /**
     * Id of the last item the listener handled; it is null before the first selection and after
     * reset.
     */
    var selectedItemId: Int? = null

    /**
     * Kept so that a second setup call cancels the earlier collection instead of leaving two
     * collections rebuilding the same menu.
     */
    var setupJob: Job? = null

    /**
     * Tints the drawable with a state list of the unselected-tab colour and the active tint, then
     * forces its state so the chosen colour does not depend on the view's own checked state; it
     * returns null if the resource cannot be loaded.
     */
    fun loadTintedIcon(iconResId: Int, context: Context, selected: Boolean): Drawable? {
        val theme = themeProvider.theme

        val tintList = SelectorUtil.createColorStateList(
            theme.colors.text.unselectedTab.toArgb(),
            theme.colors.activeTint.toArgb()
        )

        val drawable = ContextCompat.getDrawable(context, iconResId)?.apply {
            setTintList(tintList)
        }

        // A negated state attribute in an Android state set means "not checked", which picks the
        // unselected colour.
        val statusCheckedAttr = if (selected) android.R.attr.state_checked else -android.R.attr.state_checked
        drawable?.state = intArrayOf(statusCheckedAttr)

        return drawable
    }

    fun setup(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View, after: () -> Unit) {
        setupJob?.cancel()

        // Nothing is wired until the navigator supplies an activity, and the collection is tied to
        // that activity's lifecycle scope.
        navigator.provideActivityScope { activity -> with(activity) {
            bottomNavigationView.setOnItemSelectedListener(
                BottomNavigationItemListener(
                    this@BottomNavigationController,
                    bottomNavigationView,
                    bottomNavigationDivider
                )
            )

            setupJob =
                lifecycleScope.launch {
                    // The collection is cancelled when the lifecycle drops below CREATED and
                    // starts again when it reaches CREATED.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        // collectLatest abandons an unfinished rebuild as soon as a newer list
                        // arrives.
                        navigationItemProvider.getNavigationItems().collectLatest {
                            menuDelegates =
                                it.filter { it.menuEntry != null }.associateBy {
                                    it.menuEntry!!.type.menuEntryId()
                                }

                            // The menu is emptied and refilled each time. Items without a
                            // menuEntry are skipped but still use up an index, so for [A, B
                            // without entry, C] the orders are 0 and 2.
                            bottomNavigationView.menu.clear()

                            it.forEachIndexed { index, macs ->
                                macs.menuEntry?.let { menuEntry ->
                                    bottomNavigationView.menu
                                        .add(
                                            Menu.NONE,
                                            menuEntry.type.menuEntryId(),
                                            index,
                                            macs.title,
                                        )
                                        .setIcon(
                                            macs.activeImageResourceId,
                                        )
                                }
                            }

                            // Both steps run after the items exist, because one looks up the
                            // fantasy item and the other styles the new entries.
                            updateFantasyItemVisibility(bottomNavigationView)
                            applyTheme(bottomNavigationView, bottomNavigationDivider)

                            // This counts the whole emitted list, including items without a
                            // menuEntry, not the menu size. It only hides the bar; showing it
                            // again is left to showNavigation and updateVisibility.
                            if (it.size == 1 && bottomNavigationView.visibility == View.VISIBLE) {
                                bottomNavigationView.visibility = View.GONE
                                bottomNavigationDivider.visibility = View.GONE
                            }

                            // Called after every emission, not only the first.
                            after()
                        }
                    }
                }
        } }
    }

    /**
     * Shows the bar (with its divider) when it has more than one entry, and hides both otherwise.
     */
    fun updateVisibility(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View) {
        val visibility = if (bottomNavigationView.menu.size() > 1) View.VISIBLE else View.GONE
        bottomNavigationView.visibility = visibility
        bottomNavigationDivider.visibility = visibility
    }

    /**
     * Brings the bar back after a screen hid it, with the item selected before still checked.
     */
    fun restore(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View) {
        showNavigation(bottomNavigationView, bottomNavigationDivider)
        selectedItemId?.let { bottomNavigationView.menu.findItem(it)?.isChecked = true }
    }

    /**
     * Re-reads the settings: the fantasy entry's visibility and every icon for the current
     * selection.
     */
    fun refresh(bottomNavigationView: BottomNavigationView) {
        updateFantasyItemVisibility(bottomNavigationView)
        val menu = bottomNavigationView.menu
        for (index in 0 until menu.size()) {
            val menuItem = menu.getItem(index)
            // When selectedItemId is null, every item gets its unselected icon.
            updateMenuItemIcon(bottomNavigationView, menuItem, menuItem.itemId == selectedItemId)
        }
    }

    /**
     * Starts over from the home entry, as after a language change: the old selection is dropped
     * so the home selection is not compared against it.
     */
    fun reset(bottomNavigationView: BottomNavigationView) {
        selectedItemId = null
        selectHomeItem(bottomNavigationView)
    }

    /**
     * Hides the fantasy item unless the settings return fantasy content whose isValid is true, so
     * null content also hides it. Does nothing when the menu has no fantasy item.
     */
    fun updateFantasyItemVisibility(bottomNavigationView: BottomNavigationView) {
        val fantasyType = CoreContent.Type.FANTASY
        val fantasyItem = bottomNavigationView.menu.findItem(fantasyType.menuEntryId())
        fantasyItem?.let {
            val fantasyContent = settingsHelper.getContent(fantasyType, null)
            it.isVisible = fantasyContent?.isValid() == true
        }
    }

    /**
     * Items without a delegate keep their current icon. The selected and unselected branches read
     * different delegate properties for the resource.
     */
    fun updateMenuItemIcon(bottomNavigationView: BottomNavigationView, menuItem: MenuItem, selected: Boolean) {
        if (selected) {
            menuDelegates[menuItem.itemId]?.let { delegate ->
                menuItem.icon = loadTintedIcon(
                    delegate.activeImageResource,
                    bottomNavigationView.context,
                    selected = true
                )
            }
        } else {
            menuDelegates[menuItem.itemId]?.let { delegate ->
                menuItem.icon = loadTintedIcon(
                    delegate.activeImageResourceId,
                    bottomNavigationView.context,
                    false
                )
            }
        }
    }

    /**
     * The view's icon tint list is cleared so it does not override the per-drawable tint set by
     * loadTintedIcon.
     */
    fun applyTheme(bottomNavigationView: BottomNavigationView, bottomNavigationDivider: View) {
        val theme = themeProvider.theme

        bottomNavigationView.setBackgroundColor(theme.colors.component.bottomNavigationBg.toArgb())

        val itemTextColor = SelectorUtil.createColorStateList(
            theme.colors.text.unselectedTab.toArgb(),
            theme.colors.activeTint.toArgb())

        bottomNavigationView.itemTextColor = itemTextColor
        bottomNavigationView.itemIconTintList = null

        bottomNavigationDivider.setBackgroundColor(theme.colors.content.divider.toArgb())
    }
}
