package com.bradara.android.core.ui.player

import android.view.View

/**
 * Every click goes to the fragment's handleClick, whichever view was tapped.
 */
class PlayerDetailClickListener(
  private val fragment: PlayerDetailFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    fragment.handleClick()
  }
}
