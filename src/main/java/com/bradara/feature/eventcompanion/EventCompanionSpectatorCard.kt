package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel

/**
 * The event companion card the home feed shows: the spectator card of the active city, a
 * targeted message, or none.
 */
abstract class EventCompanionSpectatorCard

/** No event companion card is shown. */
object NoCard : EventCompanionSpectatorCard()

/** A message targeted at the user's region, inviting them to the event companion. */
class TargetedMessageCard(val targetedMessageModel: TargetedMessageModel) : EventCompanionSpectatorCard()
