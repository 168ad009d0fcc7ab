/*
 * A bottom sheet lists the game's push notification channels with one switch per channel. When the
 * view is created, it records a screen view tagged with where the sheet was opened from, sets the
 * translated title, wires the close button and builds the list. The rows come from the shared
 * notification view model's channel stream while the view is at least started. Each flip goes back
 * to that view model, and its next emission redraws the rows. The companion's show packs the
 * origin into the arguments, and the invokedFrom getter reads it back.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.notification_settings

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.core.library.model.NotificationChannel
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemChannelSwitchBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyPushNotificationSettingLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The game's push notification channels, one switch each, as the game's shared notification state
 * holds them. Flipping a switch turns that channel on or off; the list follows the state.
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class NotificationChannelSettingsDialogFragment :
    Hilt_NotificationChannelSettingsDialogFragment<UclfantasyPushNotificationSettingLayoutBinding>(
        UclfantasyPushNotificationSettingLayoutBinding::inflate
    ) {

    /** Where the sheet was opened from; the tracked page name says so. */
    enum class InvokedFrom {
        /**
         * The only value. Its lowercased name is what the screen tracking receives, and it is also
         * the fallback when the arguments hold none.
         */
        CARD
    }

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    private val sharedNotificationViewModel by fantasyFragmentViewModels<SharedNotificationViewModel>()

    /**
     * Read again on every access. requireArguments throws if the sheet was created without
     * arguments, which show never does. A missing or unreadable key falls back to CARD.
     */
    private val invokedFrom: InvokedFrom
        get() = BundleCompat.getSerializable(requireArguments(), KEY_INVOKED_FROM, InvokedFrom::class.java)
            ?: InvokedFrom.CARD

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view records the screen again.
        track.trackScreen(
            requireActivity(),
            TrackConstant.PUSH_NOTIFICATION_DIALOG_SCREEN.screenName,
            invokedFrom.name.lowercase()
        )
        binding.tvTitle.text = store.getTranslation("tf_notification_settings_title")
        binding.ivClose.setOnClickListener { handleClick(this, it) }
        setUpChannelAdapter()
    }

    private fun setUpChannelAdapter() {
        // Rows are bound by the lambda below. ChannelComparator lets submitList rebind only the
        // rows whose channel changed, not the whole list.
        val adapter = SimpleListAdapter<UclfantasyItemChannelSwitchBinding, NotificationChannel>(
            UclfantasyItemChannelSwitchBinding::inflate,
            ChannelComparator,
        ) { row, channel ->
            row.tvChannelName.text = channel.title
            // The listener is taken off while the switch is set to the channel's state, so only a
            // flip by the user reaches the view model.
            row.switchChannel.setOnCheckedChangeListener(null)
            row.switchChannel.isChecked = channel.isEnabled
            // The new checked value is ignored. Only the channel this row was last bound with is
            // handed over.
            row.switchChannel.setOnCheckedChangeListener { _, _ ->
                sharedNotificationViewModel.toggleChannelState(channel)
            }
        }
        binding.rvChannels.adapter = adapter
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts a fresh
        // collection when it comes back, so the list is only updated while the sheet is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedNotificationViewModel.notificationChannels.collect { adapter.submitList(it) }
            }
        }
    }

    /**
     * Rows are the same item when the channel ids match. Their contents are compared with the
     * channel's equals, so a changed channel is rebound and its switch is set again.
     */
    private object ChannelComparator : DiffUtil.ItemCallback<NotificationChannel>() {
        override fun areItemsTheSame(oldItem: NotificationChannel, newItem: NotificationChannel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NotificationChannel, newItem: NotificationChannel): Boolean =
            oldItem == newItem
    }

    companion object {
        private const val TAG = "NotificationChannelSettingsDialogFragment"
        private const val KEY_INVOKED_FROM = "invoked_from"

        /**
         * The origin travels in the fragment's arguments, so it is still there when the system
         * recreates the sheet.
         */
        fun show(fragmentManager: FragmentManager, invokedFrom: InvokedFrom) {
            val dialog = NotificationChannelSettingsDialogFragment()
            dialog.arguments = Bundle().apply {
                putSerializable(KEY_INVOKED_FROM, invokedFrom)
            }
            dialog.show(fragmentManager, TAG)
        }

        /** The close button: the sheet goes away; the switches took effect when flipped. */
        @JvmStatic
        fun handleClick(dialog: NotificationChannelSettingsDialogFragment, view: View) {
            dialog.safeDismiss()
        }
    }
}
