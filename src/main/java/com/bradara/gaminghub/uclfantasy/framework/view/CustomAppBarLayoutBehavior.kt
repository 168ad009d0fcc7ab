/*
 * Each of the three ways into dragging or nested scrolling of the app bar checks isEnabled first
 * and hands over to AppBarLayout.Behavior only when it is true. While disabled, a nested scroll is
 * refused at its start and touches are neither intercepted nor handled.
 */
package com.bradara.gaminghub.uclfantasy.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/** An app bar behavior that can be switched off: while [isEnabled] is false the bar neither drags nor scrolls with the content. */
class CustomAppBarLayoutBehavior(context: Context? = null, attrs: AttributeSet? = null) :
    AppBarLayout.Behavior(context, attrs) {

    /**
     * Read at each nested-scroll start and touch event; turning it off mid-drag stops onTouchEvent
     * from passing on the later events.
     */
    var isEnabled = true

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = isEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        isEnabled && super.onInterceptTouchEvent(parent, child, ev)

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        isEnabled && super.onTouchEvent(parent, child, ev)
}
