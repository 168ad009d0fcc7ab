/*
 * Formats dates and times for article and match cards and offers calendar-day tests, working in
 * the default time zone through Calendar.getInstance and in the locale from
 * LanguageHelper.getLocale. The article-time methods pair getTimeDifference with the private
 * getDayDifference, and both truncate the Calendar objects passed to them, so their call order
 * matters. The private displayDateAndTime, reached through three public overloads, picks an "about
 * to start" label, a CounterView countdown or a day label by how far away the event is. The week,
 * month and midnight helpers build on one another for the current-week test.
 */
package com.bradara.android.core.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.R;
import com.bradara.android.core.api.helpmodels.LanguageHelper;
import com.bradara.android.core.theme.compose.Theme;
import com.bradara.android.core.ui.view.CounterView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {
    private static final String HOUR_MINUTE_FORMAT = "HH:mm";
    private static final String YEAR_MONTH_DAY_FORMAT = "yyyy-MM-dd";
    /**
     * Equals Calendar.SUNDAY, so getWeekStartDate walks back to the nearest Sunday.
     */
    private static final int WEEK_START_DAY = 1;

    /**
     * Writes a relative age for postDate into text, and getFormattedArticleTime returns the same
     * choices as a string, so the two must change together.
     */
    public static void displayArticleTime(Context context, Date postDate, TextView text) {
        Calendar ca1 = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(postDate);

        // getTimeDifference must run first, because getDayDifference then truncates both calendars
        // to midnight in place; in the reverse order timeDifference would hold only whole days.
        // Both results are ca1 minus ca2, which is positive for a post in the past.
        long timeDifference = getTimeDifference(ca1, ca2);
        long dayDifference = getDayDifference(ca1, ca2);

        if (timeDifference >= 0 && timeDifference < 3600000L) {            //The time difference of both articles is greater than 0 and lower than 1 hour

            // Example: seen at 10:30:15, a post from 10:05:50 gives 10:30 minus 10:05, which is
            // 1,500,000 ms, so diffMinutes is 25. Math.round only turns the long into the int that
            // getQuantityString takes.
            long diffMinutes = timeDifference / 60000L;
            text.setText(context.getResources().getQuantityString(R.plurals.core_lib_article_time_minutes_ago, Math.round(diffMinutes), Math.round(diffMinutes)));
        } else if (timeDifference >= 0 && timeDifference < 36000000L) {   //The time difference of both articles is greater than 0 and lower than 10 hours

            long diffHours = timeDifference / 3600000L;
            text.setText(context.getResources().getQuantityString(R.plurals.core_lib_article_time_hours_ago, Math.round(diffHours), Math.round(diffHours)));
        } else if (timeDifference >= 0 && timeDifference < 86400000L && ca1.get(Calendar.DAY_OF_YEAR) == ca2.get(Calendar.DAY_OF_YEAR)) {  //The time difference of both articles is greater than 0 and lower than 1 day and the articles has being posted during the same day

            // Reached for posts 10 to 24 hours old that share today's DAY_OF_YEAR; a post from
            // late the previous day falls through to the day checks.
            text.setText(context.getString(R.string.core_lib_article_time_today));
        } else if (dayDifference == 1) {               //The day difference of both articles is equal to 1 day

            // dayDifference counts midnights between the two days. A post from 23:50 seen at 08:00
            // the next morning is 8 hours 10 minutes old and was already caught by the hours
            // branch, while the same post seen at 11:00 shows "yesterday".
            text.setText(context.getString(R.string.core_lib_article_time_yesterday));
        } else if (dayDifference == 2) {          //The day difference of both articles is equal to 2 days

            text.setText(context.getString(R.string.core_lib_article_time_two_days_ago));
        } else {                                                                // If the article has being posted more than 2days ago or if the article has been posted in the future.

            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy',' HH:mm", LanguageHelper.getLocale());
            text.setText(formatter.format(postDate));
        }
    }

    /**
     * Shorthand for a confirmed time, countdown allowed, no extra view, no alternative date view
     * and a match that has not started.
     */
    public static void displayDateAndTime(@Nullable Context context, @NonNull Date eventDate, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull CounterView counterView, @NonNull Theme theme) {
        displayDateAndTime(context, eventDate, true, dateTextView, timeTextView, counterView, true, null, null, false, theme);
    }

    /**
     * Same as the full form with no alternative date view, so the "about to start" text goes into
     * dateTextView.
     */
    public static void displayDateAndTime(@Nullable Context context, @NonNull Date eventDate, boolean isTimeConfirmed, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull CounterView counterView, boolean displayCounter, @Nullable View extraView, boolean matchStarted, @NonNull Theme theme) {
        displayDateAndTime(context, eventDate, isTimeConfirmed, dateTextView, timeTextView, counterView, displayCounter, extraView, null, matchStarted, theme);
    }

    /**
     * Uses the same defaults as the shortest overload, but the "about to start" text goes into
     * altDateTextView when one is given.
     */
    public static void displayDateAndTime(@Nullable Context context, @NonNull Date eventDate, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull CounterView counterView, @Nullable TextView altDateTextView, @NonNull Theme theme) {
        displayDateAndTime(context, eventDate, true, dateTextView, timeTextView, counterView, true, null, altDateTextView, false, theme);
    }

    /**
     * Does nothing when context is null. Otherwise it first makes the date, time and extra views
     * visible and sets the time text, and then the three-way choice below may hide some of them
     * again.
     */
    @SuppressLint("SetTextI18n")
    private static void displayDateAndTime(@Nullable Context context, @NonNull Date eventDate, boolean isTimeConfirmed, @NonNull TextView dateTextView, @NonNull TextView timeTextView, @NonNull CounterView counterView, boolean displayCounter, @Nullable View extraView, @Nullable TextView altDateTextView, boolean matchStarted, @NonNull Theme theme) {
        // When altDateTextView is null, textView is dateTextView itself, so in the first branch
        // the GONE set on dateTextView is undone by the VISIBLE set on textView and the label
        // shows in the date view.
        TextView textView = altDateTextView != null ? altDateTextView : dateTextView;
        if (context != null) {
            timeTextView.setVisibility(View.VISIBLE);
            dateTextView.setVisibility(View.VISIBLE);
            if (extraView != null) {
                extraView.setVisibility(View.VISIBLE);
            }

            SimpleDateFormat hourOnlyFormatter = new SimpleDateFormat(HOUR_MINUTE_FORMAT, LanguageHelper.getLocale());
            if (!isTimeConfirmed) {
                timeTextView.setText(R.string.core_lib_match_time_to_be_confirmed);
            } else {
                timeTextView.setText(hourOnlyFormatter.format(eventDate));
            }
            Calendar currentDate = Calendar.getInstance();
            Calendar eventDateWithHoursMinutes = Calendar.getInstance();
            eventDateWithHoursMinutes.setTime(eventDate);

            // Signed time until kick-off, which becomes negative once the event time has passed.
            long diffEventAndCurrentDateInMillis = eventDateWithHoursMinutes.getTimeInMillis() - currentDate.getTimeInMillis();

            // Less than a minute to kick-off: show "about to start"
            if (!matchStarted && diffEventAndCurrentDateInMillis <= 60000L) {
                // diff has no lower bound, so an event whose time has already passed but is not
                // marked as started also gets the "about to start" label.
                dateTextView.setVisibility(View.GONE);
                timeTextView.setVisibility(View.GONE);
                textView.setText(context.getString(R.string.core_lib_match_card_about_start));
                textView.setVisibility(View.VISIBLE);
            } else if (!matchStarted && (displayCounter && diffEventAndCurrentDateInMillis <= 43200000L)) {
                // Within 12 hours of kick-off: show the countdown instead of date and time

                timeTextView.setText(null);
                // Reached only with more than 60,000 ms to go. Example: a kick-off in 3 hours
                // gives 10,800,000 ms, which is within the 43,200,000 ms limit, so both text views
                // are cleared and hidden and counterView counts down.
                dateTextView.setText(null);

                timeTextView.setVisibility(View.GONE);
                if (extraView != null) {
                    extraView.setVisibility(View.GONE);
                }

                dateTextView.setVisibility(View.GONE);
                counterView.setVisibility(View.VISIBLE);

                counterView.setEventStart(eventDate.getTime(), theme);
            } else {
                // Covers events more than 12 hours away, and any event when the counter is off or
                // the match has started. Hours through milliseconds are zeroed on both calendars
                // so that the difference below is a whole number of days.
                counterView.setVisibility(View.GONE);

                currentDate.set(Calendar.HOUR_OF_DAY, 0);
                currentDate.set(Calendar.MINUTE, 0);
                currentDate.set(Calendar.SECOND, 0);
                currentDate.set(Calendar.MILLISECOND, 0);

                eventDateWithHoursMinutes.set(Calendar.HOUR_OF_DAY, 0);
                eventDateWithHoursMinutes.set(Calendar.MINUTE, 0);
                eventDateWithHoursMinutes.set(Calendar.SECOND, 0);
                eventDateWithHoursMinutes.set(Calendar.MILLISECOND, 0);

                long magicDateDiffInMillis = eventDateWithHoursMinutes.getTimeInMillis() - currentDate.getTimeInMillis();
                // Example: an event at 20:00 tomorrow, seen at 09:00, truncates to a difference of
                // 86,400,000 ms and shows "tomorrow"; an event two days out gives 172,800,000 ms
                // and falls through to the formatted date.
                if (magicDateDiffInMillis == 0) {
                    dateTextView.setText(context.getString(R.string.core_lib_match_card_today));
                } else if (magicDateDiffInMillis > 0 && magicDateDiffInMillis <= 86400000L) {
                    dateTextView.setText(context.getString(R.string.core_lib_match_card_tomorrow));
                } else {
                    // Past days also end up here. The year is printed only when the event's year
                    // differs from the current one; otherwise a weekday is shown with the day and
                    // month.
                    if (currentDate.get(Calendar.YEAR) != eventDateWithHoursMinutes.get(Calendar.YEAR)) {
                        dateTextView.setText(new SimpleDateFormat("dd MMM yyyy", LanguageHelper.getLocale()).format(eventDate));
                    } else {
                        dateTextView.setText(new SimpleDateFormat("EEE dd MMM", LanguageHelper.getLocale()).format(eventDate));
                    }
                }
            }
        }
    }

    /**
     * Absolute difference between 2 dates in whole days.
     *
     * @param firstDate  first date
     * @param secondDate second date
     * @return the number of days between the dates, or 0 if either date is null
     */
    public static int getDayDifference(@Nullable Date firstDate, @Nullable Date secondDate) {
        if ((firstDate == null && secondDate == null) || firstDate == null || secondDate == null) {
            return 0;
        }
        Calendar ca1 = Calendar.getInstance();
        ca1.setTime(firstDate);
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(secondDate);
        // Example: dates 36 hours apart, in either order, give 129,600,000 ms, which divides down
        // to 1 because partial days are truncated.
        long diff = Math.abs(ca2.getTimeInMillis() - ca1.getTimeInMillis());
        return (int) (diff / 86400000L);
    }

    /**
     * Truncates both calendars to midnight in place, which callers see afterwards, and returns
     * calendar1 minus calendar2 as signed whole days: 1 when calendar2 falls on the previous day,
     * and negative when it falls on a later day.
     */
    private static long getDayDifference(Calendar calendar1, Calendar calendar2) {
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return (calendar1.getTimeInMillis() - calendar2.getTimeInMillis()) / 86400000L;
    }

    /**
     * Drops seconds and milliseconds from both calendars in place and returns calendar1 minus
     * calendar2 in milliseconds, always a multiple of 60,000. Example: 10:05:59 minus 10:04:01
     * gives 60,000, not 118,000.
     */
    public static long getTimeDifference(Calendar calendar1, Calendar calendar2) {
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return (calendar1.getTimeInMillis() - calendar2.getTimeInMillis());
    }

    /**
     * Does nothing if text is null or has no context. Within the current year it shows only the
     * time for today, "yesterday" plus the time for the previous day, and day, month and time for
     * other days; other years add the year.
     */
    public static void displayPostTime(Date articleDate, TextView text) {
        if (text != null && text.getContext() != null) {
            SimpleDateFormat formatter;

            String dateFormat = "dd MMM";
            String timeFormat = " HH:mm";
            String yearFormat = "dd MMM yyyy',' HH:mm";

            Calendar ca1 = Calendar.getInstance();
            Calendar ca2 = Calendar.getInstance();
            ca2.setTime(articleDate);

            // getDayDifference zeroes ca1 and ca2 to midnight, but YEAR is left intact, so the
            // year check below still holds.
            long dayDifference = getDayDifference(ca1, ca2);

            if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)) {
                if (dayDifference == 0) {
                    formatter = new SimpleDateFormat(HOUR_MINUTE_FORMAT, LanguageHelper.getLocale());
                } else if (dayDifference == 1) {
                    // The localized word is wrapped in single quotes so that SimpleDateFormat
                    // prints it as a literal, followed by a comma and " HH:mm", giving output such
                    // as the word, a comma and 14:30.
                    formatter = new SimpleDateFormat("'" + text.getContext().getString(R.string.core_lib_article_time_yesterday) + ",'" + timeFormat, LanguageHelper.getLocale());
                } else {
                    // The concatenation gives "dd MMM',' HH:mm": a day and short month, a literal
                    // comma, then the time. This branch also covers dates later this year, whose
                    // dayDifference is negative.
                    formatter = new SimpleDateFormat(dateFormat + "','" + timeFormat, LanguageHelper.getLocale());
                }
            } else {
                formatter = new SimpleDateFormat(yearFormat, LanguageHelper.getLocale());
            }

            text.setText(formatter.format(articleDate));
            text.setVisibility(View.VISIBLE);
        }
    }

    public static String formatDateRange(Date startDate, Date endDate) {
        Locale locale = LanguageHelper.getLocale();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        endCalendar.setTime(endDate);
        // The month is only shown once when both dates fall in the same month
        String startFormat = startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH) ? "dd" : "dd MMM";
        // Example: the 3rd to the 10th of one month prints as "dd - dd MMM", while dates in
        // different months each carry their own month.
        return String.format("%s - %s", new SimpleDateFormat(startFormat, locale).format(startDate),
                new SimpleDateFormat("dd MMM", locale).format(endDate));
    }

    @NonNull
    public static String getMatchKickOffTime(@NonNull Context context, @NonNull Date startTime) {
        final SimpleDateFormat hourOnlyFormatter = new SimpleDateFormat(HOUR_MINUTE_FORMAT, LanguageHelper.getLocale());
        // The HH:mm time fills the placeholder of the kickoff string resource.
        return context.getString(R.string.core_lib_match_detail_kickoff, hourOnlyFormatter.format(startTime));
    }

    @NonNull
    public static String yearMonthDayDateFormat(@NonNull Date date) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(YEAR_MONTH_DAY_FORMAT, LanguageHelper.getLocale());
        return dateFormatter.format(date);
    }

    @NonNull
    public static Date yesterday(@NonNull Long today) {
        // Subtracts a fixed 86,400,000 ms rather than a calendar day; a null today fails when it
        // is unboxed.
        return new Date(today - 86400000L);
    }

    public static boolean isDateInTheCurrentWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar weekStartDate = Calendar.getInstance();
        // getWeekStartDate keeps the current time of day, so the result is truncated to midnight
        // before serving as the lower bound. The upper bound is seven calendar days later, which
        // is midnight at the start of the next week.
        weekStartDate.setTimeInMillis(toMidnightTime(getWeekStartDate(new Date())));

        Calendar weekEndDate = Calendar.getInstance();
        weekEndDate.setTimeInMillis(weekStartDate.getTimeInMillis());
        weekEndDate.add(Calendar.DATE, 7);

        // The start bound is inclusive and the end bound exclusive.
        return !calendar.before(weekStartDate) && calendar.before(weekEndDate);
    }

    /**
     * Compares the month and year of the epoch-millisecond date, read in the default time zone,
     * with those of calendar.
     */
    public static boolean isSameMonth(Long date, Calendar calendar) {
        Calendar monthCal = Calendar.getInstance();
        monthCal.setTimeInMillis(date);
        return (monthCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH))
                && (monthCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR));
    }

    public static long toMidnightTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns midnight on the first day of the month of date, in epoch milliseconds.
     */
    public static long toMonthDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @NonNull
    public static Date getWeekStartDate(@NonNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Steps back one day at a time, at most six steps, until it reaches a Sunday; the time of
        // day is kept.
        while (calendar.get(Calendar.DAY_OF_WEEK) != WEEK_START_DAY) {
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }
        return calendar.getTime();
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar ca1 = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(date);
        // ERA, YEAR and DAY_OF_YEAR together identify one calendar day in the default time zone.
        return (ca1.get(Calendar.ERA) == ca2.get(Calendar.ERA)) &&
                (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)) &&
                (ca1.get(Calendar.DAY_OF_YEAR) == ca2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isYesterday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar ca1 = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(date);
        // Moving the date forward one day and comparing it with today lets Calendar handle year
        // boundaries: the last day of the previous year plus one becomes day 1 of this year.
        ca2.add(Calendar.DAY_OF_YEAR, 1);
        return (ca1.get(Calendar.ERA) == ca2.get(Calendar.ERA)) &&
                (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)) &&
                (ca1.get(Calendar.DAY_OF_YEAR) == ca2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isTomorrow(Date date) {
        if (date == null) {
            return false;
        }
        Calendar ca1 = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(date);
        // Same approach shifted back one day, so the first day of next year maps onto the last day
        // of this year.
        ca2.add(Calendar.DAY_OF_YEAR, -1);
        return (ca1.get(Calendar.ERA) == ca2.get(Calendar.ERA)) &&
                (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)) &&
                (ca1.get(Calendar.DAY_OF_YEAR) == ca2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Compares calendar days only: a later time today gives false, and any time from tomorrow on
     * gives true.
     */
    public static boolean isAfterToday(@Nullable Date date) {
        if (date == null) {
            return false;
        }
        Calendar ca1 = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(date);
        //Is Era or Year later than ca1?
        return ca2.get(Calendar.ERA) > ca1.get(Calendar.ERA) ||
                (ca2.get(Calendar.ERA) == ca1.get(Calendar.ERA) &&
                (ca2.get(Calendar.YEAR) > ca1.get(Calendar.YEAR) ||
                (ca2.get(Calendar.YEAR) == ca1.get(Calendar.YEAR) &&
                //Or same year and day of year later than ca1?
                ca2.get(Calendar.DAY_OF_YEAR) >
                        ca1.get(Calendar.DAY_OF_YEAR))));
    }

    public static boolean isTimeIntervalLessThan(@Nullable Date date, long milliseconds) {
        if (date == null) {
            return false;
        }

        // Time elapsed since date. A future date gives a negative value and therefore returns
        // true, and the bound is inclusive.
        final long timeIntervalInMilliseconds = System.currentTimeMillis() - date.getTime();
        return timeIntervalInMilliseconds <= milliseconds;
    }

    /**
     * Returns true once the current time passes a threshold: the round start plus 3 hours, plus
     * half of the whole hours left from there to the round end. Example: a start of 12:00 and an
     * end of 22:00 give a 15:00 base and 7 hours remaining; 7 / 2 = 3, so the threshold is 18:00.
     */
    public static boolean isDrawRelevantForRound(Date roundStartTime, Date roundEndTime) {
        Calendar roundStartTimeCalendar = Calendar.getInstance();
        roundStartTimeCalendar.setTime(roundStartTime);

        final int kDrawRevealOffSetTime = 3;
        roundStartTimeCalendar.add(Calendar.HOUR_OF_DAY, kDrawRevealOffSetTime);

        Calendar roundEndTimeCalendar = Calendar.getInstance();
        roundEndTimeCalendar.setTime(roundEndTime);

        long timeDiffPostStartTime = roundEndTimeCalendar.getTimeInMillis() - roundStartTimeCalendar.getTimeInMillis();
        // Integer division truncates to whole hours. When the end is less than 3 hours after the
        // start, the value is zero or negative, which moves the threshold to the base or before
        // it; for example, an end at 13:00 gives -2, then -1, and a threshold of 14:00.
        timeDiffPostStartTime = timeDiffPostStartTime / 3600000; // to convert it from ms to hours
        final int aproxTimeInHours = 2;
        roundStartTimeCalendar.add(Calendar.HOUR_OF_DAY, (int) (timeDiffPostStartTime / aproxTimeInHours));
        return Calendar.getInstance().after(roundStartTimeCalendar);
    }

    /**
     * Returns the same relative age string that displayArticleTime writes into a TextView, using
     * the same thresholds and the same order of getTimeDifference before getDayDifference.
     */
    public static String getFormattedArticleTime(Context context, Date postDate) {
        Calendar ca1 = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();
        ca2.setTime(postDate);

        long timeDifference = getTimeDifference(ca1, ca2);
        long dayDifference = getDayDifference(ca1, ca2);

        if (timeDifference >= 0 && timeDifference < 3600000L) {            //The time difference of both articles is greater than 0 and lower than 1 hour

            long diffMinutes = timeDifference / 60000L;
            return context.getResources().getQuantityString(R.plurals.core_lib_article_time_minutes_ago, Math.round(diffMinutes), Math.round(diffMinutes));
        } else if (timeDifference >= 0 && timeDifference < 36000000L) {   //The time difference of both articles is greater than 0 and lower than 10 hours

            long diffHours = timeDifference / 3600000L;
            return context.getResources().getQuantityString(R.plurals.core_lib_article_time_hours_ago, Math.round(diffHours), Math.round(diffHours));
        } else if (timeDifference >= 0 && timeDifference < 86400000L && ca1.get(Calendar.DAY_OF_YEAR) == ca2.get(Calendar.DAY_OF_YEAR)) {  //The time difference of both articles is greater than 0 and lower than 1 day and the articles has being posted during the same day

            return context.getString(R.string.core_lib_article_time_today);
        } else if (dayDifference == 1) {               //The day difference of both articles is equal to 1 day

            return context.getString(R.string.core_lib_article_time_yesterday);
        } else if (dayDifference == 2) {          //The day difference of both articles is equal to 2 days

            return context.getString(R.string.core_lib_article_time_two_days_ago);
        } else {                                                                // If the article has being posted more than 2days ago or if the article has been posted in the future.

            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy',' HH:mm", LanguageHelper.getLocale());
            return formatter.format(postDate);
        }
    }
}
