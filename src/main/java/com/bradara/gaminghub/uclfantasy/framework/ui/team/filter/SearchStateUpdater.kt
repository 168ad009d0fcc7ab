/*
 * Returns a callback that switches the filter screen's toolbar between search mode and normal
 * mode. The mode is fixed by the isSearchExpanded value captured when the callback is created. In
 * search mode the search group fills the toolbar width, and the dropdowns and search button are
 * hidden. In normal mode this is reversed, and the toolbar body wraps its content.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show

fun SearchStateUpdater(
    isSearchExpanded: Boolean,
    fragment: CreatePlayerFilterFragment
): (
    UclfantasyFragmentCreatePlayerFilterBinding,
    UclfantasyFragmentCreatePlayerFilterBinding
) -> Unit = { _, _ ->
    with(fragment.binding) {
        if (isSearchExpanded) {
            iBtnSearch.hide()
            searchGroup.show()
            llDropDowns.hide()
            toolbarBody.setViewWidth(MATCH_PARENT)
        } else {
            searchGroup.hide()
            iBtnSearch.show()
            llDropDowns.show()
            toolbarBody.setViewWidth(WRAP_CONTENT)
        }
        // While searching the app bar is collapsed, and otherwise it is expanded.
        val isScrolled = !isSearchExpanded
        appbar.setExpanded(isScrolled)

        // Outside search mode the navigation icon is a back arrow that leaves the screen. In
        // search mode it is the search icon, and a click asks the view model to close search.
        if (isScrolled) {
            toolbar.navigationIcon = getContextCompactDrawable(
                fragment.requireActivity(),
                R.drawable.uclfantasy_ic_back_arrow
            )
            toolbar.setNavigationOnClickListener {
                fragment.requireActivity().onBackPressed()
            }
        } else {
            toolbar.navigationIcon =
                getContextCompactDrawable(fragment.requireActivity(), R.drawable.uclfantasy_ic_search)
            toolbar.setNavigationOnClickListener {
                fragment.viewModel.setEvent(PlayerFilterEvent.CloseSearchButtonClick)
            }
        }
    }
}
