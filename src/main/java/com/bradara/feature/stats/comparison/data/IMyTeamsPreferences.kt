package com.bradara.feature.stats.comparison.data

interface IMyTeamsPreferences {

  /**
   * Elements are star-projected, so callers must cast them themselves.
   */
  fun getMyTeams(): ArrayList<*>
}
