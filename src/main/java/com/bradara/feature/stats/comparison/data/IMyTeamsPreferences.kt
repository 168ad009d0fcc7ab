package com.bradara.feature.stats.comparison.data

interface IMyTeamsPreferences {

  /**
   * The ids of the user's teams.
   */
  fun getMyTeams(): ArrayList<String>
}
