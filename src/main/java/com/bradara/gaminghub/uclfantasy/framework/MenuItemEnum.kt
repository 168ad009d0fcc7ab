package com.bradara.gaminghub.uclfantasy.framework

/** The entries of the game's toolbar ("more") menu, with the translation key of each label. */
enum class MenuItemEnum(val transKey: String, val defaultLabel: String) {
    EDIT_TEAM_NAME("menu_edit_team_name", "Edit team name"),
    HOW_TO_SCORE("menu_how_to_score", "How to score"),
    RULES("menu_rules", "Rules"),
    ACHIEVEMENT("menu_achievements", "Achievements")
}
