/*
 * Inflates a tip card into a ConstraintLayout and pins it across the pitch view's width, near the
 * pitch's bottom edge. addTipsToBottomOnPitch inflates the card, gives it an id, margins and text,
 * then defers positioning with pitchView.post, so positionTipOnPitch runs once the pitch has its
 * measured height.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutCreateFlowTipBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.px
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin

fun addTipsToBottomOnPitch(
    root: ConstraintLayout,
    pitchView: View,
    tip: String,
) {
    val tipViewBinding = UclfantasyLayoutCreateFlowTipBinding.inflate(
        LayoutInflater.from(root.context),
        root,
        true,
    )
    // ConstraintSet connects views by id, so the inflated card needs a generated id before it can
    // be constrained.
    tipViewBinding.root.id = ViewCompat.generateViewId()
    tipViewBinding.root.updateMargin(
        start = 16.px,
        end = 16.px,
    )
    tipViewBinding.tvTip.text = tip
    pitchView.post { positionTipOnPitch(pitchView, root, tipViewBinding) }
}

/**
 * Run after layout, when pitchView.height is known; before layout it is 0.
 */
fun positionTipOnPitch(
    pitchView: View,
    root: ConstraintLayout,
    tipViewBinding: UclfantasyLayoutCreateFlowTipBinding,
) {
    // Anchors the tip to the bottom of the pitch, lifted by a fraction of the pitch height
    val bottomTransformMargin = (pitchView.height * 0.2 * 0.5) - (50.px * 0.35)
    ConstraintSet().apply {
        // Cloning copies the root's current constraints first, so applyTo keeps the other
        // children's constraints and only adds the tip's three connections.
        clone(root)
        connect(tipViewBinding.root.id, ConstraintSet.END, pitchView.id, ConstraintSet.END)
        connect(tipViewBinding.root.id, ConstraintSet.START, pitchView.id, ConstraintSet.START)
        // For a pitch 1000 high, with 50.px at 150, the margin is 1000 × 0.1 − 52.5 = 47.5, which
        // toInt truncates to 47.
        connect(
            tipViewBinding.root.id,
            ConstraintSet.BOTTOM,
            pitchView.id,
            ConstraintSet.BOTTOM,
            bottomTransformMargin.toInt(),
        )
        applyTo(root)
    }
}
