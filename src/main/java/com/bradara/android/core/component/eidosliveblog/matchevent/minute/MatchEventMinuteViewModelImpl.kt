package com.bradara.android.core.component.eidosliveblog.matchevent.minute

import com.bradara.android.core.component.ui.liveblog.matchevent.minute.MatchEventMinuteViewModel

/**
 * The minute of a live blog match event, split from the display minute the feed sends.
 */
class MatchEventMinuteViewModelImpl(
    override val minute: String,
    override val injuryTime: String?
) : MatchEventMinuteViewModel {

    companion object {
        /**
         * The added time is what follows the first "+", so "90'+3" gives minute "90'" and injury
         * time "+3". Without a "+" there is no injury time; a null display minute shows empty.
         */
        fun create(displayMinute: String?): MatchEventMinuteViewModelImpl {
            val text = displayMinute.orEmpty()
            val plusIndex = text.indexOf('+')
            return if (plusIndex > 0) {
                MatchEventMinuteViewModelImpl(text.substring(0, plusIndex), text.substring(plusIndex))
            } else {
                MatchEventMinuteViewModelImpl(text, null)
            }
        }
    }
}
