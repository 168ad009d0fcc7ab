package com.bradara.ucl.ui.teams.yourteams

/**
 * The state of the your-teams screen that YourTeamsViewModel holds in teamsState; the favourite and
 * following pickers open only while a state is set.
 */
sealed interface TeamsState
