/*
 * Turns a target date string into a live countdown chip for a Compose UI. GetTimerChipDataUpdate
 * parses the string to epoch millis and passes it to CountDownTimer. CountDownTimer keeps the
 * remaining millis in state, splits them into days, hours and minutes with getDayHrMin, and
 * re-reads the clock after each step. On each recomposition the split goes to a lambda that builds
 * a ChipData showing hours or minutes left, or null, and hands it to the caller's callback.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.framework.getTranslation
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getDayHrMin
import com.bradara.gaminghub.uclfantasy.framework.utilities.CalendarUtils
import kotlinx.coroutines.delay

@Composable
fun CountDownTimer(
    targetTime: Long,
    stepSizeInMillis: Long = 60000L, // Step in Milliseconds
    onTimerUpdate: @Composable (Triple<Int, Int, Int>) -> Unit
) {
    // Keyed on targetTime, so a new target discards the old countdown and starts from the new
    // difference.
    val remainingTime = remember(targetTime) { mutableStateOf(targetTime - System.currentTimeMillis()) }
    onTimerUpdate(getDayHrMin(remainingTime.value))
    // Relaunched on every change of the remaining time, so the countdown keeps ticking
    LaunchedEffect(remainingTime.value) {
        delay(stepSizeInMillis)
        // Recomputed from the clock rather than decremented, so a late delay does not add drift;
        // the new value changes the effect key and schedules the next step.
        remainingTime.value = targetTime - System.currentTimeMillis()
    }
}

@Composable
fun GetTimerChipDataUpdate(
    futureDateTimeString : String,
    dateTimeFormat : String,
    timerChipDataUpdate : @Composable (ChipData?) -> Unit
){
    // Parsed only when futureDateTimeString changes, not on every five-second recomposition.
    val futureDateTimeStringInMillis = remember(futureDateTimeString) {
        CalendarUtils.convertDateStringToMillis(futureDateTimeString, dateTimeFormat)
    }
    CountDownTimer(
        targetTime = futureDateTimeStringInMillis,
        stepSizeInMillis = 5000L
    ){
        val (day, hr, min) = it
        var chipData : ChipData? = null
        // A chip appears only under one day; for example day=0, hr=5 gives "5 hrs left".
        if(day==0 && hr > 0){
            // Since hr > 0 here, this range only matches hr=1, the singular "hr left".
            val timerStr = if(hr in 0..1){
                "$hr ${getTranslation(key = "ghHourLeft", fallback ="hr left")}"
            } else {
                "$hr ${getTranslation(key = "ghHoursLeft", fallback ="hrs left")}"
            }
            chipData = ChipData(
                title = timerStr,
                containerColor = colorResource(R.color.uclfantasy_secondary01),
                titleColor = colorResource(R.color.uclfantasy_neutral_mono_00)
            )
        }else if(day==0 && hr==0 && min>0){
            // Only min=1 reaches the singular, because min > 0 is already required.
            val timerStr = if(min in 0..1){
                "$min ${getTranslation(key = "ghMinLeft", fallback ="min left")}"
            } else {
                "$min ${getTranslation(key = "ghMinsLeft", fallback ="mins left")}"
            }
            chipData = ChipData(
                title = timerStr,
                containerColor = colorResource(R.color.uclfantasy_fantasy_support_04),
                titleColor = colorResource(R.color.uclfantasy_neutral_mono_00)
            )
        }
        // Null when a day or more remains, or when nothing remains, so the caller can hide the
        // chip.
        timerChipDataUpdate(chipData)
    }
}
