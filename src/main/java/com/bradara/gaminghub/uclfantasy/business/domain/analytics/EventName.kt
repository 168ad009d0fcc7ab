package com.bradara.gaminghub.uclfantasy.business.domain.analytics

/** The flows the fantasy game's click events belong to, with the event name tracking sends. */
enum class EventName(val value: String) {
    CreateTeam("create_team"),
    Transfer("transfer"),
    OtherUserTeam("other_user_team")
}

/** The name the tracking event of [eventName] is sent under. */
fun getEventName(eventName: EventName): String = eventName.value
