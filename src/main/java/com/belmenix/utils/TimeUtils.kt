/*
 * Formats the current time as a 12-hour clock with an AM/PM marker, using the default locale.
 */
package com.belmenix.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    fun getCurrentTimeFormatted(): String = timeFormat.format(Date())
}
