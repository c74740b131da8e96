package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time in milliseconds as the app's date (dd-MM-yyyy) or time (hh:mm aa). */
object DateFormatter {

    enum class DateFormatType(val pattern: String) {
        DATE("dd-MM-yyyy"),
        TIME("hh:mm aa")
    }

    fun format(millis: Long, type: DateFormatType): String =
        SimpleDateFormat(type.pattern, Locale.getDefault()).format(Date(millis))
}
