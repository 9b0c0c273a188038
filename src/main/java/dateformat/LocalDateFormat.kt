package dateformat

import org.joda.time.LocalDate

/** The date as the API's query parameters take it (yyyy-MM-dd). */
fun LocalDate.format(): String = DateTimeJsonFormat.formatLocalDate(this)
