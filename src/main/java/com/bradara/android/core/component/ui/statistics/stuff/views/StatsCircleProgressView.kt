package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.circularprogressbar.CircleProgressBar
import com.bradara.android.core.component.ui.databinding.StatsCircleProgressViewBinding
import com.bradara.uel.R

/**
 * View containing a progress circle and a text view used to represent a section of a row (home or away).
 *
 * Animation can be grabbed via the returned animator for [updateProgress].
 */
class StatsCircleProgressView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

  val binding: StatsCircleProgressViewBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.stats_circle_progress_view, this)

    // Every view of the layout is required.
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    val circleProgress = ViewBindings.findChildViewById<CircleProgressBar>(this, R.id.circleProgress)
      ?: missingView(R.id.circleProgress)
    val text = ViewBindings.findChildViewById<TextView>(this, R.id.text)
      ?: missingView(R.id.text)

    binding = StatsCircleProgressViewBinding(
      this,
      circleProgress,
      text
    )
    // Gives the view wrap-content params by default, so it has sizes even when added without
    // params of its own.
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  /**
   * Update the progress of this circle and update the text value.
   *
   * @param percent the progress to animate to as a percentage.
   * @param displayText the value to be displayed.
   * @param colour the colour progress bar should be set to.
   */
  fun updateProgress(
    percent: Float, displayText: String, duration: Long, colour: Int, typeface: Typeface?
  ) {
    binding.text.text = displayText
    // A null typeface keeps the one the text view already has.
    typeface?.let {
      binding.text.typeface = typeface
    }
    with(binding.circleProgress) {
      // The colour is set before the animation starts.
      setProgressColor(colour)
      // Starts a new animation on each call, running for the duration the caller gives.
      animateProgress(percent, 0F, duration)
    }
  }

  // Read from the progress bar on every access, never cached here.
  @get:SuppressLint("ObjectAnimatorBinding")
  val animator: Animator?
    get() = binding.circleProgress.animator
}
