/*
 * Supplies match-view theme values for a single enum constant and builds the match title text from
 * the wrapper's round and leg model.
 */
package com.bradara.ucl.ui.view.match

import android.content.Context
import androidx.annotation.DrawableRes
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.view.match.MatchViewTheme

enum class UclMatchViewTheme(

    @DrawableRes
    private val titleImage: Int,

    @DrawableRes
    private val backgroundImage: Int,

    @DrawableRes
    private val cardBorderDrawable: Int

) : MatchViewTheme {

    HOSPITALITY(
        titleImage = -1,
        backgroundImage = -1,
        cardBorderDrawable = android.R.color.transparent
    );

    override fun getTitleImage(): Int = titleImage

    override fun getBackgroundImage(): Int = backgroundImage

    override fun getCardBorderDrawable(): Int = cardBorderDrawable

    /**
     * With a round present, the title is the round's display name joined to the leg model's name,
     * e.g. "Final" and "Leg 2" give "Final - Leg 2"; with no leg model it is the round name alone;
     * with no round it is null.
     */
    override fun getTitleText(context: Context, wrapper: MatchWrapper): String? {
        wrapper.run {
            if (round != null) {
                return legModel?.run {
                    String.format("%s - %s", round?.displayName, name)
                } ?: round?.displayName
            }
        }
        return null
    }
}
