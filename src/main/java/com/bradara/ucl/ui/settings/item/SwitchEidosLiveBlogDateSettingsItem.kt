/*
 * Backs a settings row that shows and cycles the live-blog date mode for either matches or draws,
 * chosen by the Type passed in. At construction it works out the current answer from the stored
 * preference date and fills the subtitle. Each click moves to the next
 * EidosLiveBlogSettingsAnswer, saves it through SettingsHelper for the chosen type, refreshes the
 * subtitle and notifies the callback.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context
import android.view.View

import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.util.EidosLiveBlogSettingsAnswer

class SwitchEidosLiveBlogDateSettingsItem(
    context: Context,
    title: String,
    private var type: Type
) : BaseSettingsItem(
    title
) {

    /**
     * Property initializers and init blocks run in declaration order, so this must stay above the
     * init block that reads it; type is already assigned as a constructor property.
     */
    private var selectedAnswer = getAnswerAccordingToSettings(context)

    init {
        updateSubtitleForAnswer(context, selectedAnswer)
    }

    /**
     * With no stored date for the type, the answer is REMOTE_SETTINGS. A date equal to the value
     * from getEidosLiveBlogFutureDate maps to FORCE_OLD, one equal to getEidosLiveBlogPastDate
     * maps to FORCE_NEW, and any other date falls back to REMOTE_SETTINGS. If the settings can't
     * be read at all, the answer is FORCE_OLD.
     */
    private fun getAnswerAccordingToSettings(context: Context): EidosLiveBlogSettingsAnswer {
        return if(SettingsHelper.getSettings(context) != null){
            val dateByType = when(type) {
                Type.MATCH -> Preferences.getInstance().newMatchLiveBlogDate
                Type.DRAW -> Preferences.getInstance().newDrawLiveBlogDate
            }

            if(dateByType == null) {
                EidosLiveBlogSettingsAnswer.REMOTE_SETTINGS
            } else {
                val maximumPastDate = SettingsHelper.getEidosLiveBlogFutureDate()
                val minimumFutureDate = SettingsHelper.getEidosLiveBlogPastDate()
                when(dateByType) {
                    maximumPastDate -> EidosLiveBlogSettingsAnswer.FORCE_OLD
                    minimumFutureDate -> EidosLiveBlogSettingsAnswer.FORCE_NEW
                    else -> EidosLiveBlogSettingsAnswer.REMOTE_SETTINGS
                }
            }
        } else {
            EidosLiveBlogSettingsAnswer.FORCE_OLD
        }
    }

    private fun updateSubtitleForAnswer(context: Context, answer: EidosLiveBlogSettingsAnswer) {
        // The date shown comes from SettingsHelper rather than Preferences, so the subtitle
        // reflects whatever the helper resolves for the answer just saved.
        val subtitle = if (SettingsHelper.getSettings(context) != null) {
            val dateByType = when (type) {
                Type.MATCH -> SettingsHelper.getNewMatchLiveBlogDate(context)
                Type.DRAW -> SettingsHelper.getNewDrawLiveBlogDate(context)
            }
            answer.getSubtitle(dateByType)
        } else {
            "Not able to read setings."
        }

        summary = subtitle
    }

    override fun onClick(view: View, callback: Callback) {
        // The answers cycle in enum order and wrap around. If the last constant is selected, its
        // index plus one equals the size and exceeds lastIndex, so the first constant is chosen.
        val currentAnswerIndex = EidosLiveBlogSettingsAnswer.values().indexOf(selectedAnswer) + 1
        val answer = if (currentAnswerIndex <= EidosLiveBlogSettingsAnswer.values()
                .lastIndex
        ) {
            EidosLiveBlogSettingsAnswer.values()[currentAnswerIndex]
        } else {
            EidosLiveBlogSettingsAnswer.values()[0]
        }
        // The selection is updated before saving so that the next click continues the cycle from
        // this answer.
        selectedAnswer = answer
        when(type) {
            Type.MATCH -> SettingsHelper.updateEidosLiveBlogForMatch(view.context, answer)
            Type.DRAW -> SettingsHelper.updateEidosLiveBlogForDraw(view.context, answer)
        }
        updateSubtitleForAnswer(view.context, answer)
        if (callback != null) {
            callback.onItemChanged(this)
        }
    }

    enum class Type {
        MATCH, DRAW
    }
}
