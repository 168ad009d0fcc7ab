package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

/**
 * Returns a fixed, untranslated label rather than reading a string resource.
 */
val ReviewSquadLabel = { "Review squad" }
