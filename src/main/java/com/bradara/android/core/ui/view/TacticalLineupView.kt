/*
 * Draws a team's players over a pitch image: init inflates the tactical_lineup layout into this
 * view, and each bindPlayer call builds one player item and adds it as a child. An item gets a
 * jersey view filled with captain state, tint, number and goal, card and substitution markers
 * sorted from the player's events, plus a name label. When both coordinates are present, a
 * ConstraintSet sets the item's start and top margins against this parent, placing home players in
 * the top half and away players in the bottom half.
 */
package com.bradara.android.core.ui.view

import ui.actions.ClickHandler
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.lineup.CardEventData
import com.bradara.android.core.component.ui.lineup.FieldPlayerViewModel
import com.bradara.android.core.component.ui.lineup.GoalEventData
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.android.core.component.ui.lineup.SubstitutionEventData
import com.bradara.android.core.databinding.TacticalLineupBinding
import com.bradara.android.core.databinding.TacticalLineupItemBinding
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.team.TeamType
import com.bradara.uel.R
import kotlin.math.roundToInt

class TacticalLineupView(context: Context, attrs: AttributeSet?) :
    BaseTacticalLineupView(context, attrs) {

    private val binding: TacticalLineupBinding

    /**
     * Pixel size of lineup_tactical_item_padding, taken off the usable height and added or
     * subtracted when placing items vertically.
     */
    private val itemPadding: Int


    companion object {
        private const val defaultViewType = 0
    }

    init {
        // Inflating with this as root attaches the layout's views directly to this view, which is
        // why the pitch image is then looked up on this.
        LayoutInflater.from(getContext()).inflate(R.layout.tactical_lineup, this)

        val pitchForegroundImage = ViewBindings.findChildViewById<ImageView>(this, R.id.pitch_foreground_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.pitch_foreground_image)
            )
        binding = TacticalLineupBinding(this, pitchForegroundImage)

        itemPadding = resources.getDimensionPixelSize(R.dimen.lineup_tactical_item_padding)
    }

    /**
     * Each call adds one more item and removes none, so binding the same player twice draws two
     * items.
     */
    override fun bindPlayer(
        team: LineupTeamViewModel,
        player: FieldPlayerViewModel,
        events: List<MatchEventData?>,
        teamType: TeamType,
        clickEnabled: Boolean,
        compTheme: CompetitionTheme,
    ) {
        val inflater = LayoutInflater.from(context)
        val mainView = inflater.inflate(R.layout.tactical_lineup_item, this, false)

        val tacticalLineupItemName =
            ViewBindings.findChildViewById<AppCompatTextView>(mainView, R.id.tactical_lineup_item_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + mainView.resources.getResourceName(R.id.tactical_lineup_item_name)
                )
        val tacticalLineupJerseyView =
            ViewBindings.findChildViewById<PlayerJerseyView>(mainView, R.id.tactical_lineup_jersey_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + mainView.resources.getResourceName(R.id.tactical_lineup_jersey_view)
                )

        val binding = TacticalLineupItemBinding(mainView as LinearLayout, tacticalLineupItemName, tacticalLineupJerseyView)

        // Without clickEnabled no listener is set here.
        if (clickEnabled) {
            binding.root.setOnClickListener(
                ClickHandler(
                    player,
                    team,
                    compTheme,
                    this,
                    4
                )
            )
        }

        // ConstraintSet addresses views by ID and every item comes from the same layout, so each
        // needs a fresh ID to be positioned on its own.
        binding.root.id = View.generateViewId()

        val isHome = teamType == TeamType.HOME

        val jerseyView = binding.tacticalLineupJerseyView

        jerseyView?.also { view ->

            view.setCaptainVisibility(player.isCaptain, true)
            view.setJerseyColor(player.displayName)
            view.setJerseyNumber(player.shirtNumber)

            val substitutionDataList = ArrayList<SubstitutionEventData>()
            val cardDataList = ArrayList<CardEventData>()
            val goalDataList = ArrayList<GoalEventData>()

            // Sorts the events by class; null entries are skipped.
            for (matchEvent in events) {
                when (matchEvent) {
                    is CardEventData -> {
                        cardDataList.add(matchEvent)
                    }
                    is GoalEventData -> {
                        goalDataList.add(matchEvent)
                    }
                    is SubstitutionEventData -> {
                        substitutionDataList.add(matchEvent)
                    }
                    null -> {}
                }
            }

            // Goals
            if (goalDataList.isNotEmpty()) {
                view.binding.goalsViewgroup.visibility = View.VISIBLE

                val goalEvents = ArrayList<GoalEventData>()
                val ownGoalEvents = ArrayList<GoalEventData>()

                for (goalEvent in goalDataList) {
                    if (goalEvent.type === GoalEventData.Type.GOAL) {
                        goalEvents.add(goalEvent)
                    } else if (goalEvent.type === GoalEventData.Type.OWN_GOAL) {
                        ownGoalEvents.add(goalEvent)
                    }
                }

                // goals and own goals mixed
                if (goalDataList.size != goalEvents.size && goalDataList.size != ownGoalEvents.size
                ) {
                    val firstGoal = goalEvents[0]
                    val firstOwnGoal = ownGoalEvents[0]

                    // scored more than 1 goal
                    if (goalEvents.size > 1) {
                        view.addGoalIndicator(firstGoal, goalEvents.size, true)
                    } else {
                        view.addGoalIndicator(firstGoal, 1, false)
                    }

                    if (ownGoalEvents.size > 1) {
                        view.addGoalIndicator(firstOwnGoal, ownGoalEvents.size, true
                        )
                    } else {
                        view.addGoalIndicator(firstOwnGoal, 1, false)
                    }
                } else {
                    // all goals of the same type
                    val goalEvent = goalDataList[0]
                    val isOwnGoal = goalEvent.type === GoalEventData.Type.OWN_GOAL

                    // scored 1 (own)goal
                    if (goalEvents.size == 1 || ownGoalEvents.size == 1) {
                        view.addGoalIndicator(goalEvent, 1, false)
                    } else if (goalEvents.size == 2 || ownGoalEvents.size == 2) {
                        // scored 2 (own)goals
                        view.addGoalIndicator(goalEvent, 1, false)
                        view.addGoalIndicator(goalEvent, 1, false)
                    } else {
                        // scored more than 2 (own)goals
                        if (isOwnGoal) {
                            view.addGoalIndicator(goalEvent, ownGoalEvents.size, true)
                        } else {
                            view.addGoalIndicator(goalEvent, goalEvents.size, true)
                        }
                    }
                }
            } else {
                view.binding.goalsViewgroup.visibility = View.GONE
            }

            // Cards
            var seeRedYellow = false

            // A red-yellow card anywhere in the list means only the single red-yellow icon is
            // added and the other cards are not drawn.
            for (card in cardDataList) {
                if (card.type === CardEventData.Type.RED_YELLOW) {
                    seeRedYellow = true
                    break
                }
            }

            // One params object is shared by every card image made in this call, so a later change
            // to it affects all of them.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            // 2 dp in pixels via the screen density, e.g. 6 px at density 3.
            layoutParams.marginEnd = (2 * UiHelper.density).roundToInt()

            if (seeRedYellow) {
                val imageView = ImageView(view.context)
                imageView.layoutParams = layoutParams
                imageView.adjustViewBounds = true
                imageView.setImageResource(R.drawable.ic_redyellow_card)
                view.binding.cardsViewgroup.addView(imageView)
            } else {
                // Yellow and red icons get a fixed size from dimension resources, while the
                // red-yellow icon keeps wrap-content size.
                val width = view.context.resources
                    .getDimensionPixelOffset(R.dimen.lineup_tactical_cards_width)
                val height = view.context.resources
                    .getDimensionPixelOffset(R.dimen.lineup_tactical_cards_height)
                layoutParams.width = width
                layoutParams.height = height
                for (card in cardDataList) {
                    val type = card.type
                    // -1 marks a card type with no icon, so such cards add no view.
                    var resId = -1
                    val imageView = ImageView(view.context)
                    imageView.layoutParams = layoutParams
                    imageView.adjustViewBounds = true
                    if (type === CardEventData.Type.YELLOW) {
                        resId = R.drawable.ic_yellow_card
                    } else if (type === CardEventData.Type.RED) {
                        resId = R.drawable.ic_red_card
                    }
                    if (resId != -1) {
                        imageView.setImageResource(resId)
                        view.binding.cardsViewgroup.addView(imageView)
                    }
                }
            }

            // The container belongs to the jersey view made in this call, so the count covers only
            // this player's cards.
            if (view.binding.cardsViewgroup.childCount > 0) {
                view.binding.cardsViewgroup.visibility = View.VISIBLE
            } else {
                view.binding.cardsViewgroup.visibility = View.GONE
            }

            // Substitution out
            if (substitutionDataList.isNotEmpty()) {
                view.binding.viewSubstituionOut.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the marker's space in the layout.
                view.binding.viewSubstituionOut.visibility = View.INVISIBLE
            }
        }

        // Text
        val name = player.teamName

        // Names with a space may wrap to two lines; a single word stays on one.
        if (name.contains(" ")) {
            binding.tacticalLineupItemName.maxLines = 2
        } else {
            binding.tacticalLineupItemName.maxLines = 1
        }

        binding.tacticalLineupItemName.text = name

        binding.tacticalLineupItemName
            .setTextColor(compTheme.panenka.colors.textOnAnyBackground.toArgb())

        // Added before positioning so the ConstraintSet cloned and applied below covers this item.
        this.addView(binding.root)

        val top = player.fieldPositionX
        val left = player.formationPosition

        // Without both coordinates the item stays added but gets no constraints from this method.
        if (top != null && left != null) {
            val itemWidth: Int
            val itemHeight: Int

            // Zero specs mean MeasureSpec UNSPECIFIED, so the item measures at its natural size
            // for the centering below.
            binding.root.measure(0, 0)

            // These are this view's own sizes from its latest measure pass, used as the pitch
            // area; they are 0 before it has been measured.
            itemWidth = this.measuredWidth
            itemHeight = this.measuredHeight

            val result = ConstraintSet()

            // Offset the positions by half of the 68 x 105 pitch
            val xPositionRaw = left + 3400

            val yPositionRaw = top + 5250

            // Dividing by 68 and then by 100 maps the offset onto the width: left -3400 gives 0,
            // left 0 gives 3400/68 = 50 and so half the width, and 3400 gives the full width.
            val x = xPositionRaw / 68f * itemWidth / 100f
            // The same mapping over 105 gives 0 to 100, and the final halving fits it into half of
            // (height - padding); top 0 gives 50, a quarter of that span.
            val y = yPositionRaw / 105f * (itemHeight - itemPadding) / 100f / 2

            val marginLeft = (x - binding.root.measuredWidth / 2).toInt()
            // Home items start below the top padding; away items shift down by half this view's
            // height and up by the padding, landing in the bottom half; both subtract half the
            // item's height to center it on y.
            val marginTop: Int = if (isHome) {
                (y - binding.root.measuredHeight / 2 + itemPadding).toInt()
            } else {
                (y + this.measuredHeight / 2 - binding.root.measuredHeight / 2 - itemPadding).toInt()
            }

            // Cloning copies the constraints of all current children, so applyTo re-applies the
            // earlier items' positions along with this one.
            result.clone(this)
            // 3 and 6 are the ConstraintSet TOP and START sides and 0 is PARENT_ID, so the item's
            // top and start are pinned to this parent before the margins are set.
            result.connect(binding.root.id, 3, 0, ConstraintSet.TOP)
            result.connect(binding.root.id, 6, 0, ConstraintSet.START)
            result.setMargin(binding.root.id, ConstraintSet.START, marginLeft)
            result.setMargin(binding.root.id, ConstraintSet.TOP, marginTop)
            result.applyTo(this)
        }
    }

    fun setPitchImageRes(@DrawableRes resId: Int) {
        binding.lineupImage.setImageResource(resId)
    }
}
