/*
 * A custom ConstraintLayout that draws one squad slot on a fantasy pitch: the jersey, the name, a
 * second-line subtitle (points, opponent, price or date), status, captain and substitute icons,
 * and a bench info line. setPlayer is the main entry point. It stores the player, the mode and the
 * captain flag, resets the shared widgets, and then runs the status icon, the mode-specific
 * controls, the edit-icon hiding for other users' teams and the title styling, in that order.
 * setModeBasedControls branches on mode and hands off to setUpSubTitle, setSubtitleStyle,
 * handleTransferSubstitutionIcon and handleThirdText. setPlaceholder, setSubstitute and the click
 * listener all read the mode and player left by the most recent setPlayer or setPlaceholder call.
 */
package com.bradara.gaminghub.uclfantasy.framework.view.team

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.config.TogglerValue
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.gaminghub.uclfantasy.business.domain.player.getStringBySkillId
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.Mode
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.isCreate
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.datasource.PitchToggleEnum
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hide
import com.bradara.gaminghub.uclfantasy.framework.ui.common.invisible
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getPx
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.gaminghub.uclfantasy.framework.ui.common.show
import com.bradara.gaminghub.uclfantasy.framework.ui.common.showStrikeThrough
import com.bradara.gaminghub.uclfantasy.framework.utilities.CalendarUtils
import com.bradara.gaminghub.uclfantasy.framework.utilities.setOnSingleClickListener

/**
 * Suppresses the lint warning about missing inflation constructors. Mode, formatter and click
 * callback have no defaults, so this view is created in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PlayerView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private var mode: Mode, private val isOtherUserTeam: Boolean = false,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
    private val playerClick: (memberView: View, playerPosition: PlayerPosition?, player: Player?) -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Assigned in init, so it is non-null for the rest of the view's life in the shown code. Every
     * access still goes through ?.
     */
    var binding: UclfantasyItemTeamViewPlayerViewBinding? = null
    /**
     * Not assigned anywhere in this class. Whatever the owner sets here is passed to playerClick
     * when the slot is tapped.
     */
    var playerPosition: PlayerPosition? = null

    /**
     * Set by setPlayer and cleared to null by setPlaceholder. Null marks an empty slot, which
     * switches the title to placeholder styling and sends null to the click callback.
     */
    var player: Player? = null
        private set
    /**
     * Read only by setPlaceholder, which mirrors it into clRoot's activated state. This lets an
     * empty slot show as selected.
     */
    var focused = false
    /**
     * When true, players whose isCaptain is exactly 0 have their points halved in VIEW_SUBS,
     * MANAGE_SUBS and the MD_POINTS subtitle. For example, an overallPointNew of 9 displays as
     * 4.5.
     */
    private var isOgCaptain: Boolean = false

    init {
        // Lets child views draw past this layout's bounds, and clipToPadding below lets them draw
        // into its padding.
        clipChildren = false
        clipToPadding = false
        // Inflates with attachToParent true, so the binding root becomes a child of this view.
        binding = UclfantasyItemTeamViewPlayerViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        // The lambda reads playerPosition and player when the click happens, not now. Taps
        // therefore report whatever the latest setPlayer or setPlaceholder left.
        binding?.root?.setOnSingleClickListener { playerClick(this, playerPosition, player) }
    }

    /** Returns the status icon for a player status, or -1 when there is none.
     * @param status player status. */
    private fun getPlayerStatusIcon(status: PlayerStatusEnum): Int {
        // Exhaustive over PlayerStatusEnum, so adding a status needs a branch here. UNKNOWN maps
        // to -1, which setPlayerStatusIcon treats as "hide the icon".
        return when (status) {
            PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD -> R.drawable.uclfantasy_ic_player_row_alert
            PlayerStatusEnum.ELIMINATED -> R.drawable.uclfantasy_ic_gaming_player_listing_eliminated
            PlayerStatusEnum.STARTING_XI -> R.drawable.uclfantasy_ic_gaming_player_list_starting_xi
            PlayerStatusEnum.BENCH -> R.drawable.uclfantasy_ic_gaming_player_listing_bench
            PlayerStatusEnum.SENT_OFF -> R.drawable.uclfantasy_ic_gaming_player_list_sent_off_red
            PlayerStatusEnum.INJURED -> R.drawable.uclfantasy_ic_player_row_injury
            PlayerStatusEnum.SUSPENDED -> R.drawable.uclfantasy_ic_gaming_player_listing_suspended
            PlayerStatusEnum.DOUBT_FULL -> R.drawable.uclfantasy_ic_gaming_player_listing_doubtful
            PlayerStatusEnum.ALREADY_PLAYER -> R.drawable.uclfantasy_ic_gaming_player_listing_warning
            PlayerStatusEnum.UNKNOWN -> -1
        }
    }

    /**
     * function used to set the view
     * @param player : player model
     * @param mode : current mode of player view screen
     * @param subValue : sub's value to be displayed in 2nd line
     */
    fun setPlayer(
        player: Player, mode: Mode, subValue: TogglerValue?,
        isSubbedOut: Boolean = false, isTransferredIn: Boolean = false,
        state: GamePlayState? = GamePlayState(), fixtureState: FixtureStates,
        isOgCaptain: Boolean
    ) {
        // These three fields must be assigned before the helpers below run, because
        // setPlayerStatusIcon, setModeBasedControls and setUpSubTitle read the fields, not the
        // parameters.
        this.isOgCaptain = isOgCaptain
        this.player = player
        this.mode = mode
        binding?.ivJersey?.show()
        // Posting defers the load until after the current layout pass. The lambda captures the
        // player argument of this call.
        binding?.ivJersey?.post {
            loadJerseyImage(this, player)
        }
        // Undoes the fixed title width that setPlaceholder applies to empty slots.
        binding?.txtTitle?.setViewWidth(0)
        // Clears the selected highlight that setPlaceholder may have set from focused.
        binding?.clRoot?.isActivated = false
        binding?.ivPlaceholderJersey?.hide()
        // Sets the container background first. In several modes handleTransferSubstitutionIcon
        // later replaces it.
        handleTransferredIn(isTransferredIn = isTransferredIn)
        binding?.txtTitle?.text = player.PDName
        binding?.txtTitle?.show()
        binding?.txtSubtitle?.show()
        // A benchPosition of 0 is treated as on the pitch and gets the shadow. handleThirdText may
        // still flip the shadow later, depending on whether the player is benched.
        if (player.benchPosition == 0) binding?.ivPlayerShadow?.show()
        else binding?.ivPlayerShadow?.invisible()
        // These four icons are reset to invisible so state from a previously bound player does not
        // carry over. The mode branches show again only what they need.
        binding?.ivRemove?.invisible()
        binding?.ivSub?.invisible()
        binding?.ivCaptain?.invisible()
        binding?.ivPlayerStatus?.invisible()
        // Clears the background and alpha that setSubstitute may have applied to this view.
        setBackgroundResource(0)
        alpha = 1.0f
        // Only an isCaptain of exactly 1 shows the armband. Both 0 and null hide it.
        if (player.isCaptain == 1) binding?.ivCaptain?.show()
        else binding?.ivCaptain?.hide()
        if (player.networkMoM == 1) binding?.ivMom?.show()
        else binding?.ivMom?.hide()
        // Runs before the mode controls. The VIEW_POST_POINT branch then shows or hides
        // ivPlayerStatus again, so its choice wins.
        setPlayerStatusIcon(player)
        // Applied before the isOtherUserTeam block, so the hides below override any show made by a
        // mode branch, such as TRANSFER's remove icon.
        setModeBasedControls(subValue, isSubbedOut, state, fixtureState)

        if (isOtherUserTeam) {
            binding?.ivSub?.hide()
            binding?.ivRemove?.hide()
            binding?.ivRecover?.hide()
        }

        // Runs last, while player is non-null, so the title always gets the name background and
        // style here.
        setUpTitleTextAndBackground()
    }

    /** Set player status icon.
     *  @param player player model.
    */
    private fun setPlayerStatusIcon(player: Player) {
        // In VIEW_POST_POINT, the user's own players hide the status icon unless they are late
        // onboarded. Players on another user's team fall through and keep their icon.
        if (mode == Mode.VIEW_POST_POINT) {
            if (!isOtherUserTeam && !player.isLateOnBoarded) {
                binding?.ivPlayerStatus?.hide()
                return
            }
        }
        // Late onboarding takes priority over playerStatus and always shows the warning icon.
        val iconId =
            if (player.isLateOnBoarded) R.drawable.uclfantasy_ic_gaming_player_listing_warning
            else getPlayerStatusIcon(player.playerStatus)

        if (iconId != -1) {
            binding?.ivPlayerStatus?.show()
            binding?.ivPlayerStatus?.setImageResource(iconId)
        } else {
            binding?.ivPlayerStatus?.hide()
        }
    }

    /** function used to set the view based on current mode and sub value
     * @param subValue : sub's value to be displayed in 2nd line
     * @param state : game play state, used to style points while they are being calculated
     */
    private fun setModeBasedControls(
        subValue: TogglerValue?, isSubbedOut: Boolean = false,
        state: GamePlayState?, fixtureState: FixtureStates
    ) {
        // Reset on every bind because VIEW_LIVE and MANAGE_SUBS dim the root to 0.5, and a reused
        // view would otherwise stay dim.
        binding?.root?.alpha = 1f
        // Reads the player field just set by setPlayer. If it is null, nothing below runs.
        player?.let { player ->
            Logger.i("setModeBasedControls: $mode")
            // Any mode not listed falls into the empty else branch. It then keeps only the resets
            // done in setPlayer.
            when (mode) {
                // There are three cases: late onboarded (struck-through bench style, dimmed),
                // currently live (live points, full alpha), and otherwise finished or not started
                // (overall points or next opponent, dimmed).
                Mode.VIEW_LIVE -> {
                    binding?.ivRemove?.invisible()
                    handleThirdText(player)
                    if (player.isLateOnBoarded) {
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                            R.color.uclfantasy_black, true
                        )
                        // also returns its receiver, so the run block executes only when
                        // overallPoint is null. In that case the first current match's opponent is
                        // shown, or "-" when the list is empty.
                        player.overallPoint?.toFloat()?.also {
                            binding?.txtSubtitle?.text =
                                playerViewTextFormatter.formatPtsString(it)
                        } ?: run {
                            binding?.txtSubtitle?.text =
                                player.currentMatchesList.firstOrNull()?.let { match ->
                                    playerViewTextFormatter.formatVsMatchString(
                                        match.vsCCode,
                                        (match.vsTLoc ?: "").uppercase()
                                    )
                                } ?: "-"
                        }
                        binding?.root?.alpha = 0.5f
                    } else if (player.isPlayerLive) {
                        // A null livePoints displays as 0 points.
                        binding?.txtSubtitle?.text =
                            playerViewTextFormatter.formatPtsString(player.livePoints?.toFloat() ?: 0F)
                        binding?.root?.alpha = 1f
                        // Negative live points get the white-on-negative style. Otherwise the
                        // background depends on whether points are still being calculated. Both
                        // cases strike the text through when the player is benched.
                        if ((player.livePoints ?: 0) < 0) {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                R.color.uclfantasy_white, player.isBenched
                            )
                        } else {
                            // A null state counts as "not calculating", because only true passes
                            // this check.
                            if (state?.isPointCalculationInProgress == true) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_points_calc,
                                    R.color.uclfantasy_black, player.isBenched
                                )
                            } else {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_pts_live,
                                    R.color.uclfantasy_black, player.isBenched
                                )
                            }
                        }
                    } else {
                        // For a player who is not live, a benched player gets the struck bench
                        // style whatever the sign. Otherwise a value below zero gets the negative
                        // style.
                        player.overallPoint?.toFloat()?.also {
                            binding?.txtSubtitle?.text =
                                playerViewTextFormatter.formatPtsString(it)
                            if (player.isBenched) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                    R.color.uclfantasy_black, true
                                )
                            } else if (it < 0) {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                    R.color.uclfantasy_white
                                )
                            } else {
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_played_pts,
                                    R.color.uclfantasy_black
                                )
                            }
                        }
                            ?: run {
                                // Reached only when overallPoint is null. It shows the player's
                                // own opponent code with the team location uppercased, or "-"
                                // without a code.
                                binding?.txtSubtitle?.text =
                                    player.vsCountryCode?.let { vsCountryCode ->
                                        playerViewTextFormatter.formatVsMatchString(
                                            vsCountryCode, (player.vsTeamLoc ?: "").uppercase()
                                        )
                                    } ?: "-"
                                setSubtitleStyle(
                                    R.drawable.uclfantasy_bg_pitch_player_skill_price_vs,
                                    R.color.uclfantasy_white
                                )
                            }
                        // Both the not-live paths leave the slot at half opacity.
                        binding?.root?.alpha = 0.5f
                    }
                }

                // When no toggle value is passed, the subtitle falls back to the FIXTURES key.
                Mode.VIEW_TRANSFER -> {
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()
                    setUpSubTitle(subValue?.transKey ?: PitchToggleEnum.FIXTURES.transKey, player, isSubbedOut, fixtureState)
                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player)
                }

                // Ignores subValue and always shows the price. Benched players get the binding
                // root set to GONE and this view disabled. Nothing in setPlayer sets the root back
                // to VISIBLE.
                Mode.READ_ONLY -> {
                    setUpSubTitle(PitchToggleEnum.PRICE.transKey, player, isSubbedOut, fixtureState)
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()
                    binding?.txtInfo?.hide()
                    if (player.isBenched) {
                        binding?.root?.visibility = GONE
                        isClickable = false
                        isEnabled = false
                    }
                }

                // Shows overallPointNew, with null shown as 0. Late onboarded and benched players
                // get the struck bench style. Other players are styled by the sign of the points.
                Mode.VIEW_POST_POINT -> {
                    binding?.ivRecover?.hide()
                    binding?.txtSubtitle?.text =
                        playerViewTextFormatter.formatPtsString(player.overallPointNew?.toFloat() ?: 0F)

                    // Shows the status icon again for late onboarded players, matching the warning
                    // icon chosen in setPlayerStatusIcon.
                    if (player.isLateOnBoarded) {
                        binding?.ivPlayerStatus?.show()
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                            R.color.uclfantasy_black, true
                        )

                    } else if (player.isBenched) {
                        binding?.ivPlayerStatus?.hide()
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                            R.color.uclfantasy_black, true
                        )
                    } else {
                        binding?.ivPlayerStatus?.hide()
                        // A null overallPointNew is compared as 0.0, so it gets the non-negative
                        // style.
                        if ((player.overallPointNew ?: 0.0) < 0.0) {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                R.color.uclfantasy_white
                            )

                        } else {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts,
                                R.color.uclfantasy_black
                            )
                        }
                    }
                    handleThirdText(player)
                }

                // Does not set the subtitle text or style, so they keep whatever the previous bind
                // of this view left.
                Mode.VIEW_UPCOMING -> {
                    binding?.ivRecover?.hide()
                }

                // Same handling for benched players as READ_ONLY, but the subtitle follows the
                // toggle value.
                Mode.CAPTAIN_SELECTION -> {
                    setUpSubTitle(subValue?.transKey, player, isSubbedOut, fixtureState)
                    binding?.ivRecover?.hide()
                    binding?.txtInfo?.hide()
                    if (player.isBenched) {
                        binding?.root?.visibility = GONE
                        isClickable = false
                        isEnabled = false
                    }
                }
                // The remove icon shown here is hidden again by setPlayer when isOtherUserTeam is
                // true.
                Mode.TRANSFER -> {
                    setUpSubTitle(subValue?.transKey, player, isSubbedOut, fixtureState)
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.show()
                    binding?.txtInfo?.hide()
                }

                // In SUBSTITUTION, handleTransferSubstitutionIcon clears the container background
                // and picks the icon from benchPosition alone.
                Mode.SUBSTITUTION -> {
                    setUpSubTitle(subValue?.transKey, player, isSubbedOut, fixtureState)
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()
                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player)
                }

                // A subbed-out player gets a half-transparent jersey and the recover icon in place
                // of the remove icon.
                Mode.MANAGE_TRANSFER -> {
                    setUpSubTitle(subValue?.transKey, player, isSubbedOut, fixtureState)
                    handleThirdText(player)
                    if (isSubbedOut) {
                        binding?.ivJersey?.alpha = 0.5f
                        binding?.ivRemove?.hide()
                        binding?.ivRecover?.show()

                    } else {
                        binding?.ivJersey?.alpha = 1f
                        binding?.ivRemove?.show()
                        binding?.ivRecover?.hide()
                    }
                }

                // A player who has played shows points, halved under the isOgCaptain rule. For
                // example, isCaptain 0 and overallPointNew 7 gives 3.5. A player who has not
                // played shows the next opponent in the opponent style.
                Mode.VIEW_SUBS -> {
                    var point: Float
                    if (player.isPlayed == 1) {
                        // A null isCaptain skips halving, and a null overallPointNew becomes 0
                        // either way.
                        point = if (isOgCaptain && player.isCaptain != null && player.isCaptain == 0)
                            player.overallPointNew?.toFloat()?.div(2) ?: 0F
                        else player.overallPointNew?.toFloat() ?: 0F
                        binding?.txtSubtitle?.text =
                            playerViewTextFormatter.formatPtsString(point)
                        // Late onboarded and benched players share the struck bench style and are
                        // checked before the sign of the points.
                        if (player.isLateOnBoarded)
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                R.color.uclfantasy_black, true
                            )
                        else if (player.isBenched)
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                R.color.uclfantasy_black, true
                            )
                        else if (point < 0) {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                R.color.uclfantasy_white
                            )
                        } else {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts,
                                R.color.uclfantasy_black
                            )
                        }
                    } else {
                        binding?.txtSubtitle?.text =
                            player.vsCountryCode?.let { vsCountryCode ->
                                playerViewTextFormatter.formatVsMatchString(
                                    vsCountryCode, (player.vsTeamLoc ?: "").uppercase()
                                )
                            } ?: "-"
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_skill_price_vs,
                            R.color.uclfantasy_white
                        )
                    }
                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player)
                }

                // Players who started on the bench and have already played are dimmed, and the
                // root is disabled so they cannot be picked.
                Mode.MANAGE_SUBS -> {
                    binding?.ivRecover?.hide()
                    binding?.ivRemove?.invisible()
                    handleTransferSubstitutionIcon(player)
                    handleThirdText(player)
                    if (player.isOriginallyBenched && player.isPlayed == 1) {
                        binding?.root?.alpha = 0.5f
                        binding?.root?.isEnabled = false
                    } else {
                        binding?.root?.alpha = 1f
                        binding?.root?.isEnabled = true
                    }

                    var point: Float
                    // Same point rule as VIEW_SUBS but with no late-onboarded case. Players who
                    // have not played fall back to the toggle-driven subtitle.
                    if (player.isPlayed == 1) {
                        point = if (isOgCaptain && player.isCaptain != null && player.isCaptain == 0)
                            player.overallPointNew?.toFloat()?.div(2) ?: 0F
                        else player.overallPointNew?.toFloat() ?: 0F
                        binding?.txtSubtitle?.text =
                            playerViewTextFormatter.formatPtsString(point)

                        if (player.isBenched)
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                                R.color.uclfantasy_black, true
                            )
                        else if (point < 0) {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_point_in_negative,
                                R.color.uclfantasy_white
                            )
                        } else {
                            setSubtitleStyle(
                                R.drawable.uclfantasy_bg_pitch_player_played_pts,
                                R.color.uclfantasy_black
                            )
                        }
                    } else {
                        setUpSubTitle(subValue?.transKey, player, isSubbedOut, fixtureState)
                    }
                    // Runs after the enable and disable step, so an RC of 1 dims the root even
                    // when it is enabled.
                    if (player.RC == 1) {
                        binding?.root?.alpha = 0.5f
                    }
                }

                else -> {}
            }
        }
    }

    /** function used to handle + icon on player view. */
    private fun handleTransferSubstitutionIcon(player: Player?) {
        Logger.i("handleTransferSubstitutionIcon: ")
        binding?.ivSub?.show()
        // In SUBSTITUTION the container background is cleared. The icon is sub-out for a player
        // with benchPosition 0 and sub-in otherwise.
        if (mode == Mode.SUBSTITUTION) {
            binding?.clPlayerViewContainer?.background = null
            binding?.ivSub?.setImageResource(getSubsInOrOutIconForPlaying11())
        } else {
            // The checks run in priority order: bench order changed, then still on the bench, then
            // moved to the bench, then moved onto the pitch. A null player reads both positions as
            // 0 and lands in the final branch.
            if (player?.isBenchOrderChange == true) {
                binding?.clPlayerViewContainer?.setBackgroundResource(
                    R.drawable.uclfantasy_bg_substitute_in_curve
                )
                binding?.ivSub?.setImageResource(android.R.color.transparent)
            } else if ((player?.benchPosition ?: 0) > 0 && (player?.originalBenchPosition ?: 0) > 0) {
                binding?.clPlayerViewContainer?.setBackgroundResource(0)
                binding?.ivSub?.setImageResource(
                    when (mode) {
                        Mode.VIEW_TRANSFER, Mode.MANAGE_SUBS, Mode.VIEW_SUBS -> {
                            R.drawable.uclfantasy_ic_fantasy_substitute
                        }

                        else -> {
                            android.R.color.transparent
                        }

                    }
                )
                // Hides the substitute icon for a benched player who has already played.
                if (player?.isPlayed == 1) {
                    binding?.ivSub?.hide()
                }
            } else if ((player?.benchPosition ?: 0) > 0 && (player?.originalBenchPosition ?: 0) == 0) {
                binding?.clPlayerViewContainer?.setBackgroundResource(
                    R.drawable.uclfantasy_bg_substitute_in_curve
                )
                binding?.ivSub?.setImageResource(R.drawable.uclfantasy_ic_pitch_sub_out)
            } else if ((player?.benchPosition ?: 0) == 0 && (player?.originalBenchPosition ?: 0) > 0) {
                binding?.clPlayerViewContainer?.setBackgroundResource(
                    R.drawable.uclfantasy_bg_substitute_in_curve
                )
                binding?.ivSub?.setImageResource(R.drawable.uclfantasy_ic_pitch_sub_in)
            } else {
                // On the pitch in both positions: no curve background and no icon.
                binding?.clPlayerViewContainer?.setBackgroundResource(0)
                binding?.ivSub?.invisible()
            }
        }
    }

    /** function used to set subtitle styles
     * @param resourceBackground : background resource id of subtitle
     * @param textColorRes : text color of subtitle
     */
    private fun setSubtitleStyle(
        resourceBackground: Int,
        textColorRes: Int,
        isStrike: Boolean = false,
        setTypeFaceBold: Boolean = true
    ) {
        // The text appearance is applied before the explicit colour, so the colour passed in wins
        // over any colour the style sets.
        binding?.run {
            if (setTypeFaceBold) {
                txtSubtitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerView_SubTitleTextAppearance_Bold)
            } else {
                txtSubtitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerView_SubTitleTextAppearance_Normal)
            }
            txtSubtitle.setBackgroundResource(resourceBackground)
            txtSubtitle.setTextColor(ContextCompat.getColor(context, textColorRes))
            // Every caller sets the strike-through explicitly, so it never lingers from an earlier
            // style.
            txtSubtitle.showStrikeThrough(isStrike)
        }
    }

    /** function used to set sub value base on sub value type
     * @param subValue : sub's value to be displayed in 2nd line
     * @param isSubbedOut : case for subbed out player
     */
    private fun setUpSubTitle(
        subValue: String?,
        player: Player,
        isSubbedOut: Boolean = false,
        fixtureState: FixtureStates
    ) {
        binding?.run {
            // Clears any strike left from a previous bind. The setSubtitleStyle calls below then
            // set it again.
            txtSubtitle.showStrikeThrough(false)
            // A subbed-out player shows the out text whatever the toggle says.
            if (isSubbedOut) {
                txtSubtitle.text = playerViewTextFormatter.getOutText()
                setSubtitleStyle(
                    R.drawable.uclfantasy_bg_pitch_player_sub_title_out,
                    R.color.uclfantasy_text_color_on_white, false, true
                )
            } else {
                // Late onboarded players read their first current match, and other players their
                // first upcoming match. Either list may be empty, giving null.
                val currentMatch =
                    if (player.isLateOnBoarded) player.currentMatchesList
                        .firstOrNull() else player.upcomingMatchesList.firstOrNull()
                when (subValue) {
                    PitchToggleEnum.DATE.transKey -> {
                        // Converts mhDateWithOffset from the "MM/dd/yyyy HH:mm:ss" pattern to a
                        // day and short month.
                        var text = CalendarUtils.convertDateStringToSpecifiedDateString(
                            player.mhDateWithOffset,
                            "MM/dd/yyyy HH:mm:ss",
                            outputFormat = "d MMM"
                        )
                        // The current match's date is tried only when the first result is blank.
                        // When there is no current match, text keeps that first result.
                        if (text.isNullOrBlank() && currentMatch != null) text =
                            CalendarUtils.convertDateStringToSpecifiedDateString(
                                currentMatch.matchDateLocalWithOffset, "MM/dd/yyyy HH:mm:ss",
                                outputFormat = "d MMM"
                            ) ?: "-"
                        txtSubtitle.text = text
                    }

                    // During the TRANSFER fixture state, totPts is shown. Otherwise overallPoint
                    // is shown, halved under the isOgCaptain rule. With halving a null
                    // overallPoint shows as 0, but without halving it shows "-".
                    PitchToggleEnum.MD_POINTS.transKey -> {
                        val point: Float?
                        if (fixtureState == FixtureStates.TRANSFER) {
                            point = player.totPts.toFloat()
                        } else {
                            point = if (isOgCaptain && player.isCaptain != null && player.isCaptain == 0)
                                (player.overallPoint?.toFloat() ?: 0F) / 2F
                            else player.overallPoint?.toFloat()
                        }

                        txtSubtitle.text = point?.let {
                            playerViewTextFormatter.formatPtsString(it)
                        } ?: run { "-" }
                    }

                    // The current match is used only when the player's own opponent code is blank.
                    // It then supplies both the code and its tLoc. A null code or location shows
                    // "-".
                    PitchToggleEnum.FIXTURES.transKey -> {
                        var vsCode = player.vsCountryCode
                        var teamVsLoc = player.vsTeamLoc
                        if (vsCode.isNullOrBlank() && currentMatch != null) {
                            vsCode = currentMatch.vsCCode
                            teamVsLoc = currentMatch.tLoc
                        }
                        txtSubtitle.text = (if (vsCode != null && teamVsLoc != null) {
                            playerViewTextFormatter.formatVsMatchString(vsCode, teamVsLoc)
                        } else null) ?: "-"
                    }
                    // Formats the player's value as currency.
                    PitchToggleEnum.PRICE.transKey -> {
                        txtSubtitle.text =
                            playerViewTextFormatter.formatCurrencyValueString(player.value.toFloat())
                    }
                    PitchToggleEnum.TOTAL_POINTS.transKey -> {
                        txtSubtitle.text =
                            playerViewTextFormatter.formatPtsString(player.totPts)

                    }
                    else -> {
                        // A null or unrecognised toggle key shows "-".
                        txtSubtitle.text = "-"
                    }
                }
                // These modes, together with the ones isCreate accepts, get the late-onboarded
                // subtitle styling below.
                val showExceptionalCase: Boolean = mode == Mode.VIEW_LIVE ||
                        mode == Mode.VIEW_TRANSFER ||
                        mode == Mode.VIEW_SUBS ||
                        mode == Mode.MANAGE_TRANSFER ||
                        mode == Mode.MANAGE_SUBS
                // Late onboarded players showing fixtures, dates or total points, or any key in
                // VIEW_TRANSFER, get the struck-through bench style in normal weight. Every other
                // case gets the normal white opponent style.
                if (player.isLateOnBoarded && (isCreate(mode) || showExceptionalCase)) {
                    if (subValue == PitchToggleEnum.FIXTURES.transKey ||
                        subValue == PitchToggleEnum.DATE.transKey ||
                        subValue == PitchToggleEnum.TOTAL_POINTS.transKey ||
                        mode == Mode.VIEW_TRANSFER
                    ) {
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_played_pts_bench,
                            R.color.uclfantasy_black, player.isLateOnBoarded, false
                        )
                    } else {
                        setSubtitleStyle(
                            R.drawable.uclfantasy_bg_pitch_player_skill_price_vs,
                            R.color.uclfantasy_white, false, false
                        )
                    }
                } else {
                    setSubtitleStyle(
                        R.drawable.uclfantasy_bg_pitch_player_skill_price_vs,
                        R.color.uclfantasy_white, false, false
                    )
                }
            }
        }
    }

    /** function used to set player icon based on current position
     * @return : player's icon id
     */
    private fun getSubsInOrOutIconForPlaying11() = if ((player?.benchPosition ?: 0) == 0)
        /**
         * A null player counts as benchPosition 0 and gets the sub-out icon.
         */
        R.drawable.uclfantasy_ic_pitch_sub_out else R.drawable.uclfantasy_ic_pitch_sub_in

    /**
     * Called by setPlayer on every bind. It either sets the curve background or clears it with
     * resource 0.
     */
    fun handleTransferredIn(isTransferredIn: Boolean) {
        if (isTransferredIn) {
            binding?.clPlayerViewContainer?.setBackgroundResource(
                R.drawable.uclfantasy_bg_substitute_in_curve
            )
        } else {
            binding?.clPlayerViewContainer?.setBackgroundResource(0)
        }
    }

    /**
     * Passing true attaches the same callback as init. Passing false removes the root's listener,
     * so taps on the slot do nothing.
     */
    fun setPlayerClickable(isClickable: Boolean) {
        if (isClickable) binding?.root?.setOnSingleClickListener {
            playerClick(
                this,
                playerPosition,
                player
            )
        }
        else binding?.root?.setOnClickListener(null)
    }


    /**
     * Always clears player. Only TRANSFER mode rearranges the widgets into an empty-slot look.
     * Every mode then switches the title to placeholder styling.
     */
    fun setPlaceholder(skillIndex: Int) {
        this.player = null
        if (mode == Mode.TRANSFER) {
            binding?.run {
                ivPlaceholderJersey?.show()
                ivJersey?.hide()
                // Mirrors the focused field so the selected empty slot is highlighted.
                clRoot?.isActivated = focused
                txtTitle?.show()
                txtSubtitle?.invisible()
                ivPlayerShadow?.hide()
                ivCaptain?.invisible()
                ivSub?.invisible()
                ivRemove?.invisible()
                ivPlayerStatus?.invisible()
                ivMom?.invisible()

                // Shows the short label for the skill at this index. A null lookup leaves the
                // title text null.
                txtTitle?.text = getSkillBasedOnIndex(skillIndex)?.short
                // This fixed width stays until the next setPlayer resets it with setViewWidth(0).
                txtTitle?.setViewWidth(52.getPx())
                ivMom?.invisible()
            }
        }
        // Runs in every mode while player is null, so the title always gets the placeholder
        // background and style here.
        setUpTitleTextAndBackground()
    }

    /** Load the player's jersey image into the jersey ImageView.
     * @param playerView PlayerView.
     * @param player player model.
    */
    private fun loadJerseyImage(
        playerView: PlayerView,
        player: Player
    ) {
        // Loads jerseyUrl with crossfade(0) set in the loader's configuration block.
        playerView.binding?.run {
            ivJersey?.loadImage(
                imageUrl = player.jerseyUrl
            ) {
                crossfade(0)
            }
        }
    }

    /**
     * Substitute-in and substitute-out slots stay fully opaque, and every other slot fades to 0.3.
     * This alpha stays until the next setPlayer resets it to 1.
     */
    fun setSubstitute(isSubstituteIn: Boolean, isSubstituteOut: Boolean) {
        binding?.ivSub?.show()
        alpha = when {
            isSubstituteIn -> {
                1f
            }

            isSubstituteOut -> {
                1f
            }

            else -> {
                0.3f
            }
        }
        if (isSubstituteIn) {
            binding?.clPlayerViewContainer?.setBackgroundResource(
                R.drawable.uclfantasy_bg_substitute_curve
            )
            // A player who is not benched gets the sub-out icon. A benched or null player gets
            // sub-in.
            val shouldBeSubOut = player?.isBenched == false
            binding?.ivSub?.setImageResource(
                if (shouldBeSubOut) R.drawable.uclfantasy_ic_pitch_sub_out
                else R.drawable.uclfantasy_ic_pitch_sub_in
            )
        } else if (isSubstituteOut) {
            // isSubIn is checked before isSubOut, then isCurrentlyBenched. In SUBSTITUTION mode
            // the first two cases use the benchPosition-based icon from
            // getSubsInOrOutIconForPlaying11.
            val shouldBeSubOut = if (player?.isSubIn == true) {
                if (mode == Mode.SUBSTITUTION) getSubsInOrOutIconForPlaying11()
                else R.drawable.uclfantasy_ic_pitch_sub_in
            } else if (player?.isSubOut == true)
                if (mode == Mode.SUBSTITUTION) getSubsInOrOutIconForPlaying11()
                else R.drawable.uclfantasy_ic_pitch_sub_out
            else if (player?.isCurrentlyBenched == true)
                R.drawable.uclfantasy_ic_fantasy_substitute
            else if (mode == Mode.SUBSTITUTION)
                getSubsInOrOutIconForPlaying11()
            else R.drawable.uclfantasy_ic_pitch_sub_out
            binding?.ivSub?.setImageResource(shouldBeSubOut)
        } else if (player?.isSubstituted == true) {
            binding?.clPlayerViewContainer?.setBackgroundResource(
                R.drawable.uclfantasy_bg_substitute_in_curve
            )
            binding?.ivSub?.setImageResource(android.R.color.transparent)
        } else {
            binding?.clPlayerViewContainer?.setBackgroundResource(0)
            binding?.ivSub?.setImageResource(android.R.color.transparent)
        }
    }

    companion object {
        private const val TAG: String = "PlayerView"

    }

    /** Handle third text(txtInfo) for player view.
     * @param player player model.
     */
    private fun handleThirdText(player: Player) {
        // In MANAGE_TRANSFER the info line is always hidden and the shadow shown, whatever the
        // bench state.
        if (mode == Mode.MANAGE_TRANSFER) {
            binding?.txtInfo?.invisible()
            binding?.ivPlayerShadow?.show()
        } else {
            // A benched player shows the info line instead of the shadow.
            if (player.isBenched) {
                binding?.txtInfo?.show()
                binding?.ivPlayerShadow?.invisible()
            } else {
                binding?.txtInfo?.invisible()
                binding?.ivPlayerShadow?.show()
            }

            if (player.isBenched) {
                // Goalkeepers show only the skill. Other benched players get a number one less
                // than benchPosition, so benchPosition 2 shows "1. " followed by the skill.
                if (player.isGk) {
                    binding?.txtInfo?.text = player.skill.getStringBySkillId()
                } else {
                    binding?.txtInfo?.text = String.format(
                        "%s. %s", (player.benchPosition - 1),
                        player.skill.getStringBySkillId()
                    )
                }
            }
        }

    }
    /** Sets the title background and text appearance depending on whether a player is set. */
    private fun setUpTitleTextAndBackground() {
        // Chooses the background and text style from whether player is set: the name style when
        // set, the placeholder skill style when null.
        binding?.txtTitle?.apply {
            setBackgroundResource(
                if (player != null) {
                    R.drawable.uclfantasy_bg_pitch_player_name
                } else {
                    R.drawable.uclfantasy_bg_pitch_bar_player_title_default
                }
            )
            setTextAppearance(
                if (player != null) {
                    R.style.uclfantasy_FantasyTheme_PlayerView_NameTextStyle
                } else {
                    R.style.uclfantasy_FantasyTheme_PlayerView_Placeholder_SkillTextStyle
                }
            )
        }
    }
}
