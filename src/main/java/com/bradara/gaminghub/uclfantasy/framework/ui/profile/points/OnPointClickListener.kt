/*
 * Callback that graph rows use to report a tapped matchday and its position.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.points

interface OnPointClickListener {
    /**
     * Item click callback
     */
    fun onPointClick(position: Int, matchDayId: Int)
}
