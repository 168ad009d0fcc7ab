package com.bradara.gaminghub.uclfantasy.framework.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.getNavFragment

/** A view model shared by every screen of the game: scoped to the game's root fragment. */
inline fun <reified VM : ViewModel> Fragment.fantasyFragmentViewModels() =
    viewModels<VM>(ownerProducer = { getNavFragment() })
