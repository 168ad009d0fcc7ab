/*
 * Chooses the status text for a draw card. Live and finished draws get fixed strings. Upcoming
 * draws are sorted by comparing the draw date with the current device time, giving a full date for
 * other years, a tomorrow or today label with the time, an about-to-start text, a countdown
 * prefix, or a weekday date. All formatted dates use the locale from LanguageHelper.
 */
package com.bradara.feature.draw.ui

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.bradara.uel.R as UELResId

object DrawTextUtil {
    @JvmStatic
    fun resolveDrawText(status: DrawUIState, date: Date): DrawTextType =
        when (status) {
            DrawUIState.UPCOMING -> {
                val now = Calendar.getInstance()
                val matchCal = Calendar.getInstance().apply {
                    time = date
                }

                // The day checks compare DAY_OF_YEAR only, so they mean calendar days only when
                // sameYear holds, which the branch order below ensures.
                val sameYear = matchCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                val sameDay = matchCal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
                // This is false across a year end. For example, with now on 31 December and a draw
                // on 1 January, the years differ, so the first branch shows the full date with the
                // year.
                val tomorrow = matchCal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) + 1

                // Draws in this year that are neither today nor tomorrow, including earlier days,
                // fall through to the final weekday format.
                when {
                    !sameYear -> DrawText(
                        displayText = ComposeStringBuilder(
                            SimpleDateFormat(
                                "d MMM yyyy, HH:mm'h'",
                                LanguageHelper.getLocale(),
                            ).format(date),
                        ),
                    )

                    tomorrow -> DrawText(
                        displayText = ComposeStringBuilder(
                            UELResId.string.draw_card_tomorrow,
                        ).apply {
                            addString(", ")
                            addString(
                                SimpleDateFormat(
                                    "HH:mm'h'",
                                    LanguageHelper.getLocale(),
                                ).format(date),
                            )
                        },
                    )

                    sameDay -> {
                        // This is also true for any past time today, since a negative difference
                        // is below one minute: a draw at 09:00 seen at 09:30 still reads as about
                        // to start.
                        val isAlmostNow =
                            matchCal.timeInMillis - now.timeInMillis <= 1 * 60 * 1000
                        // This compares hours only and ignores minutes. At 09:50, a 22:00 draw
                        // gives 13 and shows the today label, while a 21:59 draw gives 12 and gets
                        // the countdown.
                        val isLater =
                            matchCal.get(Calendar.HOUR_OF_DAY) - now.get(Calendar.HOUR_OF_DAY) > 12
                        when {
                            isAlmostNow -> DrawText(
                                displayText = ComposeStringBuilder(UELResId.string.core_lib_match_card_about_start),
                            )

                            isLater -> DrawText(
                                displayText = ComposeStringBuilder(
                                    UELResId.string.draw_card_today,
                                ).apply {
                                    addString(", ")
                                    addString(
                                        SimpleDateFormat(
                                            "HH:mm'h'",
                                            LanguageHelper.getLocale(),
                                        ).format(date),
                                    )
                                },
                            )

                            else -> CountdownText(
                                preText = ComposeStringBuilder(
                                    UELResId.string.draw_card_countdown_prefix,
                                ),
                            )
                        }
                    }

                    else -> DrawText(
                        displayText = ComposeStringBuilder(
                            SimpleDateFormat(
                                "EEE d MMM, HH:mm'h'",
                                LanguageHelper.getLocale(),
                            ).format(date),
                        ),
                    )
                }
            }

            // The live and finished states ignore the date.
            DrawUIState.LIVE -> DrawText(
                displayText = ComposeStringBuilder(
                    UELResId.string.draw_card_in_progress,
                ),
            )

            DrawUIState.FINISHED -> DrawText(
                displayText = ComposeStringBuilder(
                    UELResId.string.core_lib_draw_completed,
                ),
            )
        }
}
