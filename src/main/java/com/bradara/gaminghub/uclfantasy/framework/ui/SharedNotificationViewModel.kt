package com.bradara.gaminghub.uclfantasy.framework.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.core.library.model.NotificationChannel
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.NotificationMessageCardPrefManager
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.interactor.notification.EnablingNotificationUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.notification.GetMessageCardVisibilityUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.notification.GetNotificationSettingsDataUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.notification.ToggleChannelStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The game's push notifications, shared by the screens of the game: the channels the settings
 * dialog lists, and the overview's card that asks to turn notifications on.
 */
@HiltViewModel
class SharedNotificationViewModel @Inject constructor(
    private val getNotificationSettingsDataUseCase: GetNotificationSettingsDataUseCase,
    private val enablingNotificationUseCase: EnablingNotificationUseCase,
    private val toggleChannelStateUseCase: ToggleChannelStateUseCase,
    private val getMessageCardVisibilityUseCase: GetMessageCardVisibilityUseCase,
    private val notificationMessageCardPrefManager: NotificationMessageCardPrefManager,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) : ViewModel() {

    private val _notificationChannels = MutableStateFlow<List<NotificationChannel>>(emptyList())
    val notificationChannels: StateFlow<List<NotificationChannel>> = _notificationChannels.asStateFlow()

    /** The message to show once the user has closed the notification card. */
    private val _notificationCardDismissed = MutableSharedFlow<String>()
    val notificationCardDismissed: SharedFlow<String> = _notificationCardDismissed.asSharedFlow()

    /** Whether the host lets the game notify at all. */
    private var isNotificationEnabled = false

    init {
        loadNotificationSettings()
    }

    private fun loadNotificationSettings() = viewModelScope.launch {
        val data = getNotificationSettingsDataUseCase()
        isNotificationEnabled = data.isEnabled
        _notificationChannels.value = data.channels
        updateMessageCardVisibility()
    }

    private suspend fun updateMessageCardVisibility() {
        val visible = getMessageCardVisibilityUseCase(
            isNotificationEnabled,
            notificationMessageCardPrefManager.getMessageCardData().firstOrNull(),
            preferenceManager.getTourId()?.toString().orEmpty()
        )
        store.setNotificationCard(visible)
    }

    /**
     * Asks the host for leave to notify; once given, [channel] is turned on unless it already is.
     */
    fun enableNotifications(channel: NotificationChannel) {
        enablingNotificationUseCase { enabled ->
            viewModelScope.launch {
                isNotificationEnabled = enabled
                if (enabled && !channel.isEnabled) setChannel(channel)
                updateMessageCardVisibility()
            }
        }
    }

    /**
     * Flips the channel. Without leave to notify, the leave is asked for first, and the channel is
     * turned on once it is given.
     */
    fun toggleChannelState(channel: NotificationChannel) {
        if (isNotificationEnabled) {
            viewModelScope.launch { setChannel(channel) }
        } else {
            enableNotifications(channel)
        }
    }

    private suspend fun setChannel(channel: NotificationChannel) {
        val updated = toggleChannelStateUseCase(channel)
        _notificationChannels.update { channels ->
            channels.map { if (it.id == updated.id) updated else it }
        }
    }

    /** Hides the card for the rest of the tour and tells the screen to say so. */
    suspend fun dismissNotificationMessageCard() {
        notificationMessageCardPrefManager.setMessageCardData(
            NotificationMessageCardPrefManager.MessageCardData(
                tourId = preferenceManager.getTourId()?.toString().orEmpty(),
                isDismissed = true
            )
        )
        store.setNotificationCard(false)
        _notificationCardDismissed.emit(store.getTranslation(KEY_CARD_DISMISSED_MESSAGE))
    }

    companion object {
        private const val KEY_CARD_DISMISSED_MESSAGE = "tf_notification_card_dismissed_message"
    }
}
