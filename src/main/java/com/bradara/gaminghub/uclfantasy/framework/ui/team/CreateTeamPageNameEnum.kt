package com.bradara.gaminghub.uclfantasy.framework.ui.team

/**
 * The page of the team-creation flow the user left off on, stored by name so the flow resumes
 * there.
 */
enum class CreateTeamPageNameEnum {
    SQUAD_SELECTION,
    PLAYING_11,
    CAPTAIN_SELECTION,
    SAVE_TEAM;

    companion object {
        /** The page stored under [name]; null for a name no page has. */
        fun fromString(name: String): CreateTeamPageNameEnum? = entries.firstOrNull { it.name == name }
    }
}
