/*
 * Binds one form-guide match to a small outcome circle and an expanded panel. The panel shows the
 * same circle style, a score line and a date-and-subtitle line. Both circles share the background
 * and text colour chosen from the outcome. bind also makes the views visible and attaches a click
 * listener built from the model, so a hidden holder shows up once it is bound.
 */
package com.bradara.android.core.ui.view

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem.Outcome
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.uel.R
import java.text.SimpleDateFormat

class FormGuideMatchViewHolder(private val circle: TextView, val container: View) {
    val expandedCircle: TextView = container.findViewById(R.id.expanded_circle)
    private val matchText: TextView = container.findViewById(R.id.expanded_match_string)
    private val matchDetailText: TextView = container.findViewById(R.id.expanded_match_string_2nd_line)
    /**
     * The formatter is built once per holder with the locale current at construction, so a later
     * locale change is not reflected until the holder is recreated.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy", LanguageHelper.getLocale())

    fun bind(model: FormGuideMatchModel) {
        val circleModel = model.circleModel
        val label = circle.context.getString(circleModel.labelRes)

        // These vars must be definitely assigned before use, so the when has to cover every
        // Outcome value; adding a value without a branch will not compile.
        var circleDrawable: Int
        var textColor: Int
        when (circleModel.outcome) {
            Outcome.WIN -> {
                circleDrawable = R.drawable.circle_formguide_win
                textColor = R.color.neutrals_mono_00
            }
            Outcome.DRAW -> {
                circleDrawable = R.drawable.circle_formguide_draw
                textColor = R.color.neutrals_dark
            }
            Outcome.LOSS -> {
                circleDrawable = R.drawable.circle_formguide_lose
                textColor = R.color.neutrals_mono_00
            }
        }

        with(circle) {
            setBackgroundResource(circleDrawable)
            setTextColor(ContextCompat.getColor(context, textColor))
            text = label
        }

        with(expandedCircle) {
            setBackgroundResource(circleDrawable)
            setTextColor(ContextCompat.getColor(circle.context, textColor))
            text = label
        }

        // The score text comes from MatchWrapperHelper.formatScore, placed between the two team
        // names with single spaces.
        matchText.text = StringBuilder().append(model.homeTeamName).append(" ")
                .append(MatchWrapperHelper.formatScore(model.homeScore, model.awayScore)).append(" ")
                .append(model.awayTeamName)

        // The date uses the "d MMM yyyy" pattern. " • " and the subtitle are appended only when
        // the subtitle is not null.
        matchDetailText.text = StringBuilder().apply {
            append(dateFormat.format(model.date))
            model.subtitle?.let { subtitle ->
                append(" • ").append(subtitle)
            }
        }

        container.visibility = View.VISIBLE
        circle.visibility = View.VISIBLE
        // Each bind replaces the previous listener, so a reused container opens only the latest
        // match.
        container.setOnClickListener(BounceClickListener(model, model.matchId))
    }
}
