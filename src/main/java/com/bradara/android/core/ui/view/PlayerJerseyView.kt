/*
 * Builds one player's jersey badge. The constructor inflates the lineup_player_jersey layout as a
 * child, checks that each required child view exists and wraps them in the public binding. Callers
 * then set the captain state, tint and number, and append goal indicators; the cards container and
 * substitution marker are filled from outside through the same binding. The captain badge
 * background and text are kept in one list so they are shown or hidden together.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.lineup.GoalEventData
import com.bradara.android.core.databinding.LineupPlayerJerseyBinding
import com.bradara.android.core.helper.UiHelper
import com.bradara.uel.R

class PlayerJerseyView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var inflater: LayoutInflater? = null
    /**
     * The captain badge background and caption, filled once after the binding exists and switched
     * as a group by setCaptainVisibility.
     */
    private val toggledViews: MutableList<View> = ArrayList()
    lateinit var binding: LineupPlayerJerseyBinding

    init {
        inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false and then calling addView makes the layout a single
        // child; its root is later cast to ConstraintLayout, so the cast throws if the layout root
        // is anything else.
        val view = LayoutInflater.from(context).inflate(R.layout.lineup_player_jersey, this, false)
        addView(view)

        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws a NullPointerException naming the resource, so a layout lacking any
        // listed ID fails at construction rather than at first use.
        val captainBg = ViewBindings.findChildViewById<ImageView>(view, R.id.captain_bg)
            ?: throw missingView(R.id.captain_bg)
        val captainBracelet = ViewBindings.findChildViewById<ImageView>(view, R.id.captain_bracelet)
            ?: throw missingView(R.id.captain_bracelet)
        val captainText = ViewBindings.findChildViewById<TextView>(view, R.id.captain_text)
            ?: throw missingView(R.id.captain_text)
        val cardsViewgroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cards_viewgroup)
            ?: throw missingView(R.id.cards_viewgroup)
        val goalsViewgroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.goals_viewgroup)
            ?: throw missingView(R.id.goals_viewgroup)
        val jersey = ViewBindings.findChildViewById<ImageView>(view, R.id.jersey)
            ?: throw missingView(R.id.jersey)
        val jerseyNumber = ViewBindings.findChildViewById<TextView>(view, R.id.jersey_number)
            ?: throw missingView(R.id.jersey_number)
        // These three views are checked for presence but are not passed to the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.jersey_number_constraint)
            ?: throw missingView(R.id.jersey_number_constraint)
        ViewBindings.findChildViewById<ImageView>(view, R.id.jersey_stroke)
            ?: throw missingView(R.id.jersey_stroke)
        ViewBindings.findChildViewById<ImageView>(view, R.id.sleeves)
            ?: throw missingView(R.id.sleeves)
        val viewSubstituionOut = ViewBindings.findChildViewById<ImageView>(view, R.id.view_substituion_out)
            ?: throw missingView(R.id.view_substituion_out)

        binding = LineupPlayerJerseyBinding(
            view as ConstraintLayout,
            captainBg,
            captainBracelet,
            captainText,
            cardsViewgroup,
            goalsViewgroup,
            jersey,
            jerseyNumber,
            viewSubstituionOut
        )
        toggledViews.clear()
        toggledViews.add(binding.captainBg)
        toggledViews.add(binding.captainText)
    }

    /**
     * Appends one indicator on each call and nothing here removes earlier ones. A GOAL type picks
     * the goal icon and any other type the own-goal icon; with showGoalTotal the tinted circle and
     * count are shown, otherwise both are GONE, so (goal, 3, true) shows a goal icon with "3".
     */
    fun addGoalIndicator(data: GoalEventData, totalGoals: Int, showGoalTotal: Boolean) {
        val goalView = inflater?.inflate(R.layout.tactical_goal_indicator, this, false)
        val goalIcon = goalView?.findViewById<ImageView>(R.id.icon_goal)
        val totalContainer = goalView?.findViewById<ImageView>(R.id.bg_total_goals)
        val totalText = goalView?.findViewById<TextView>(R.id.total_goals_text)
        if (data.type == GoalEventData.Type.GOAL) {
            goalIcon?.setImageResource(R.drawable.ic_event_goal)
        } else {
            goalIcon?.setImageResource(R.drawable.ic_event_own_goal)
        }
        if (showGoalTotal) {
            totalContainer?.visibility = View.VISIBLE
            if (totalContainer != null) {
                ImageViewCompat.setImageTintList(
                    totalContainer,
                    ColorStateList.valueOf(resources.getColor(R.color.tactical_lineup_bg_goals_circle))
                )
            }
            totalText?.visibility = View.VISIBLE
            totalText?.text = totalGoals.toString()
        } else {
            totalContainer?.visibility = View.GONE
            totalText?.visibility = View.GONE
        }
        binding.goalsViewgroup.addView(goalView)
    }

    /**
     * A captain gets the bracelet and a badge that follows toggledVisible; anyone else gets a GONE
     * bracelet and an INVISIBLE badge that keeps its space, so (false, true) still hides the
     * badge.
     */
    fun setCaptainVisibility(isCaptain: Boolean, toggledVisible: Boolean) {
        val toggledVisibility: Int
        if (isCaptain) {
            binding.captainBracelet.visibility = View.VISIBLE
            toggledVisibility = if (toggledVisible) View.VISIBLE else View.INVISIBLE
        } else {
            binding.captainBracelet.visibility = View.GONE
            toggledVisibility = View.INVISIBLE
        }

        for (view in toggledViews) {
            view.visibility = toggledVisibility
        }
    }

    /**
     * Does nothing for null or empty input; other strings go to Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    fun setJerseyColor(color: String?) {
        color?.let {
            if (!TextUtils.isEmpty(it)) {
                it.let { c ->
                    val color1 = Color.parseColor(c)
                    val pixelDensity: Float = UiHelper.density
                    val r = Color.red(color1).toDouble()
                    val g = Color.green(color1).toDouble()
                    val b = Color.blue(color1).toDouble()
                    // Light text on dark jerseys, dark text on light ones
                    val luminance = 1 - (0.299 * r + 0.587 * g + 0.114 * b) / 255
                    if (luminance > 0.5) {
                        binding.jerseyNumber.setTextColor(Color.WHITE)
                    } else {
                        binding.jerseyNumber.setTextColor(Color.BLACK)
                    }
                    val stateList = ColorStateList.valueOf(Color.parseColor(c))
                    ImageViewCompat.setImageTintList(binding.jersey, stateList)
                }
            }
        }
    }

    /**
     * A null number leaves whatever text the jersey number already shows.
     */
    fun setJerseyNumber(number: Int?) {
        number?.let {
            binding.jerseyNumber.text = number.toString()
        }
    }

}
