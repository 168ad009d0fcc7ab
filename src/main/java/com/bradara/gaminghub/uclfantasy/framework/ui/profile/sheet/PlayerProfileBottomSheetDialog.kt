package com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.Mode
import com.bradara.gaminghub.uclfantasy.business.interactor.GetPlayer
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadProfilePicture
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.gaminghub.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * A player's profile over the team screens: his picture, name, next opponent, availability and
 * short stats (price, total points, picked by), with the actions the calling screen allows for
 * him (make captain, transfer in or out, recover). A tap on an action hands it to the screen's
 * [ButtonCallbacks] and closes the sheet.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class PlayerProfileBottomSheetDialog :
    Hilt_PlayerProfileBottomSheetDialog<UclfantasyBottomSheetPlayerProfileLayoutBinding>(
        UclfantasyBottomSheetPlayerProfileLayoutBinding::inflate
    ) {

    /** What the calling screen does with the sheet's actions; each does nothing unless overridden. */
    interface ButtonCallbacks {
        fun onAddPlayer() {}
        fun onRemovePlayer() {}
        fun onRecover() {}
        fun onMakeCaptain() {}
        fun onTransferIn() {}
        fun onTransferOut() {}
        fun showDefenders() {}
        fun showForwarders() {}
        fun showGoalKeepers() {}
        fun showMidFielders() {}
    }

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var getPlayer: GetPlayer

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    private var buttonCallbacks: ButtonCallbacks? = null

    private val playerId: String
        get() = requireArguments().getString(KEY_PLAYER_ID).orEmpty()

    private val buttonVisibility: ButtonVisibility
        get() = BundleCompat.getSerializable(requireArguments(), KEY_BUTTON_VISIBILITY, ButtonVisibility::class.java)
            ?: ButtonVisibility()

    private val isLateOnBoarded: Boolean
        get() = requireArguments().getBoolean(KEY_IS_LATE_ON_BOARDED)

    private val showLineUpStatus: Boolean
        get() = requireArguments().getBoolean(KEY_SHOW_LINE_UP_STATUS)

    private val buttonsAdapter by lazy {
        SimpleListAdapter<UclfantasyItemPlayerProfileBtnLayoutBinding, ButtonData>(
            UclfantasyItemPlayerProfileBtnLayoutBinding::inflate,
            ButtonDataComparator,
            { _, row, button -> row.btnAction.text = button.text },
            { button -> onButtonClick(button, this) },
        )
    }

    override fun isDraggable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { onViewClick(this, it) }
        binding.rvPlayerProfileBtns.adapter = buttonsAdapter
        buttonsAdapter.submitList(getButtons())
        binding.progressLoader.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            getPlayer(playerId).filterNotNull().collect { bindPlayer(it) }
        }
    }

    private fun getButtons(): List<ButtonData> {
        val visibility = buttonVisibility
        return listOfNotNull(
            ButtonData(store.getTranslation("makeCaptain") { "Make captain" }) { it.onMakeCaptain() }
                .takeIf { visibility.makeCaptain },
            ButtonData(store.getTranslation("transferIn") { "Transfer in" }) { it.onTransferIn() }
                .takeIf { visibility.transferIn },
            ButtonData(store.getTranslation("transferOut") { "Transfer out" }) { it.onTransferOut() }
                .takeIf { visibility.transferOut },
            ButtonData(store.getTranslation("recover") { "Recover" }) { it.onRecover() }
                .takeIf { visibility.recover },
            ButtonData(store.getTranslation("addPlayer") { "Add player" }) { it.onAddPlayer() }
                .takeIf { visibility.addPlayer },
            ButtonData(store.getTranslation("removePlayer") { "Remove player" }) { it.onRemovePlayer() }
                .takeIf { visibility.removePlayer },
        )
    }

    private fun bindPlayer(player: Player) = doSafeBinding { binding, _ ->
        binding.progressLoader.isVisible = false
        // The name is split at its first space: the first part above, the rest in bold below.
        val name = player.PDName.orEmpty()
        binding.tvPlayerFirstName.text = name.substringBefore(" ", "")
        binding.tvPlayerLastName.text = name.substringAfter(" ")
        binding.ivPlayerImage.loadProfilePicture(getPlayerImageUrl(player.id))

        // A late-onboarded player is shown against the match he is in now, the others against
        // their next one.
        val match = if (isLateOnBoarded) player.currentMatchesList.firstOrNull()
        else player.upcomingMatchesList.firstOrNull()
        val vsCode = player.vsCountryCode ?: match?.vsCCode
        val vsLocation = player.vsTeamLoc ?: match?.tLoc
        binding.tvPlayerUpcomingMatch.text = if (vsCode != null && vsLocation != null) {
            playerViewTextFormatter.formatVsMatchString(vsCode, vsLocation)
        } else "-"

        bindStatus(player.playerStatus)

        binding.incShortPlayerStats.tvPrice.text = playerViewTextFormatter.formatCurrencyValueString(player.value)
        binding.incShortPlayerStats.tvTotalPoints.text = playerViewTextFormatter.formatPtsString(player.totPts)
        binding.incShortPlayerStats.tvSelectedBy.text = "${player.selPer}%"
    }

    /** Starting XI and bench are shown only where the screen asks for the line-up status. */
    private fun bindStatus(status: PlayerStatusEnum) = doSafeBinding { binding, _ ->
        val isLineUpStatus = status == PlayerStatusEnum.STARTING_XI || status == PlayerStatusEnum.BENCH
        val isShown = status != PlayerStatusEnum.UNKNOWN && (!isLineUpStatus || showLineUpStatus)
        binding.inclPlayerStatus.root.isVisible = isShown
        if (!isShown) return@doSafeBinding
        val (accent, icon) = getPlayerStatusIconAndAccent(status)
        binding.inclPlayerStatus.ivPlayerStatus.setImageResource(icon)
        binding.inclPlayerStatus.tvPlayerStatus.text = store.getTranslation(status.trackText)
        binding.inclPlayerStatus.tvPlayerStatus.setTextColor(ContextCompat.getColor(requireContext(), accent))
    }

    /** The player's popup picture, built the way the feature cards build it from the config. */
    private fun getPlayerImageUrl(playerId: String): String? = store.config?.let { config ->
        config.ENDPOINTPLAYERPOPUPIMAGE + playerId + ".jpg?v=" + config.imgVersions?.players
    }

    private object ButtonDataComparator : DiffUtil.ItemCallback<ButtonData>() {
        override fun areItemsTheSame(oldItem: ButtonData, newItem: ButtonData): Boolean = oldItem.text == newItem.text

        override fun areContentsTheSame(oldItem: ButtonData, newItem: ButtonData): Boolean = oldItem.text == newItem.text
    }

    companion object {
        private const val TAG = "PlayerProfileBottomSheetDialog"
        private const val KEY_PLAYER_ID = "player_id"
        private const val KEY_BUTTON_VISIBILITY = "button_visibility"
        private const val KEY_IS_LATE_ON_BOARDED = "is_late_on_boarded"
        private const val KEY_SHOW_LINE_UP_STATUS = "show_line_up_status"

        /**
         * Shows the profile of [playerId] with the buttons [buttonVisibility] allows, their taps
         * going to [buttonCallbacks]. [mode], [selectedMatchdayId], [startGw] and [endGw] name the
         * screen's match days; the sheet has no per-match-day rows to fill with them yet (no
         * player stats source serves them).
         */
        fun show(
            playerId: String,
            mode: Mode?,
            selectedMatchdayId: Int?,
            buttonVisibility: ButtonVisibility = ButtonVisibility(),
            buttonCallbacks: ButtonCallbacks? = null,
            fragmentManager: FragmentManager,
            startGw: Int = 1,
            endGw: Int = 1,
            isLateOnBoarded: Boolean = false,
            showLineUpStatus: Boolean = false,
        ) {
            val dialog = PlayerProfileBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_PLAYER_ID, playerId)
                putSerializable(KEY_BUTTON_VISIBILITY, buttonVisibility)
                putBoolean(KEY_IS_LATE_ON_BOARDED, isLateOnBoarded)
                putBoolean(KEY_SHOW_LINE_UP_STATUS, showLineUpStatus)
            }
            dialog.buttonCallbacks = buttonCallbacks
            dialog.show(fragmentManager, TAG)
        }

        /** The close button: the sheet goes away and nothing is done. */
        @JvmStatic
        fun onViewClick(dialog: PlayerProfileBottomSheetDialog, view: View) {
            dialog.safeDismiss()
        }

        /** An action button: the screen's callbacks get the action, then the sheet closes. */
        @JvmStatic
        fun onButtonClick(button: ButtonData, dialog: PlayerProfileBottomSheetDialog) {
            dialog.buttonCallbacks?.let(button.onClick)
            dialog.safeDismiss()
        }
    }
}
