/*
 * Keeps a view floating just above the main bottom sheet in a CoordinatorLayout: the sheet
 * container is declared a dependency, and each time it moves the child is repositioned.
 */
package com.bradara.feature.map.presentation.views.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bradara.uel.R

class MapFloatingButtonBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>() {

    private val offset = 20

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.id == R.id.main_bottom_sheet_fragment
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // With the sheet at y=1000 and a child of height 100, the child goes to 880.
        val targetY = dependency.y - (child.height + offset)
        child.y = targetY
        return false
    }
}
