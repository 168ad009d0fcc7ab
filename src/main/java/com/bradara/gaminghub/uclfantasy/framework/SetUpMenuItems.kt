package com.bradara.gaminghub.uclfantasy.framework

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeTab
import com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.utilities.setOnSingleClickListener

/**
 * Makes this toolbar button open the screen's menu: a popup under the button with one row per
 * entry of [list]. A row closes the popup and opens what it names, on behalf of [fragment]; a tap
 * outside the rows closes it. [onStartSale] asks the home screen for one of its tabs; none of the
 * entries of [MenuItemEnum] does.
 */
fun View.setUpMenuItems(
    list: List<SpinnerItem<MenuItemEnum>>,
    fragment: Fragment,
    store: Store,
    onStartSale: (HomeTab) -> Unit = {}
) {
    setOnSingleClickListener { anchor ->
        val content = LinearLayout(anchor.context).apply { orientation = LinearLayout.VERTICAL }
        val popup = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        content.setOnClickListener { onMenuPopupClick(popup, it) }
        list.forEach { item ->
            content.addView(TextView(anchor.context).apply {
                text = item.label
                gravity = Gravity.CENTER_VERTICAL
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener {
                    popup.dismiss()
                    item.data?.let { menuItem -> fragment.onMenuItemClick(menuItem, store) }
                }
            })
        }
        popup.showAsDropDown(anchor)
    }
}

/** Opens what [menuItem] names: how to score, the rules article or the achievements. */
private fun Fragment.onMenuItemClick(menuItem: MenuItemEnum, store: Store) {
    // Uses the fixed rules article id when the config or its field is null.
    val editorialRulesArticleId = store.config?.editorialRulesArticleId ?: "UCL.FANTASY.RULES"
    when (menuItem) {
        MenuItemEnum.HOW_TO_SCORE -> HowToScoreDialogFragment.show({
            fantasyNavigate(ArticleFragment.newInstance(editorialRulesArticleId), "EditorialArticleFragmen")
        }, childFragmentManager)
        MenuItemEnum.RULES -> fantasyNavigate(ArticleFragment.newInstance(editorialRulesArticleId), "EditorialArticleFragmen")
        MenuItemEnum.ACHIEVEMENT -> FantasyGamingHub.openAchievementScreen()
        else -> {}
    }
}
