/*
 * Each constant holds a subtitle template with one %s slot, which getSubtitle fills with a
 * formatted date.
 */
package com.bradara.android.core.rest.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

enum class EidosLiveBlogSettingsAnswer constructor(private val subtitle: String) {
    FORCE_OLD("Old LiveBlog - Date: %s - Tap to adjust"),
    FORCE_NEW("New LiveBlog - Date: %s - Tap to adjust"),
    REMOTE_SETTINGS("Remote settings - Date: %s - Tap to adjust");

    /**
     * Created once per constant with the locale current when the enum loads; it formats a date as
     * two-digit day, two-digit month and four-digit year, separated by slashes.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    fun getSubtitle(date: Date): String {
        return String.format(subtitle, sdf.format(date))
    }
}
