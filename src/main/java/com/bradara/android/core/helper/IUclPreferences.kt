package com.bradara.android.core.helper

import android.content.Context

interface IUclPreferences {
    /**
     * Picks one competition code from supportedCompetitions. Never returns null.
     */
    fun getSelectedCompetitionCode(supportedCompetitions: List<Competition>, context: Context): String
}
