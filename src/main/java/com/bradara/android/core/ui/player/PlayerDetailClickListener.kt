package com.bradara.android.core.ui.player

import android.view.View

/**
 * Every click reloads the fragment's data (loadData), whichever view was tapped.
 */
class PlayerDetailClickListener(
  private val fragment: PlayerDetailFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    fragment.loadData()
  }
}
