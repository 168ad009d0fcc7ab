package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hideKeyboard

/**
 * Hides the keyboard of the search field of [binding] once the user drags this view; the touch
 * is not consumed, so the view scrolls as usual.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun View.attachOnTouchListener(binding: UclfantasyFragmentCreatePlayerFilterBinding) {
    setOnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_MOVE) binding.edtSearch.hideKeyboard()
        false
    }
}
