/*
 * Turns dates and times into localized strings for a country. Each Format names a pattern, either
 * a literal or a string resource. The pattern is built into a SimpleDateFormat that carries the
 * app's own month and weekday names, and the result is cached per Format. Every Format-based entry
 * point reduces its input to a java.util.Date and ends in formatDateWithZone. That method supplies
 * the relative today/yesterday/tomorrow wording, or else formats the date and fills any {time}
 * token through its TimeFormatter. Where a zone is used, null means the TimeZoneProvider's zone.
 */
package ru.mibetec.base.formatter.date

import android.content.Context
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.country.Country
import time.Clock
import timezone.TimeZoneProvider

class DateFormatter(
    private val context: Context,
    private val country: Country,
    private val timeZoneProvider: TimeZoneProvider,
    private val clock: Clock,
) : DateFormatterContract {

    /**
     * Kotlin runs this block before the property initializers declared below it. Each
     * DateFormatter constructed replaces the instance that getInstance returned before.
     */
    init {
        instance = this
    }

    /**
     * Строка формата может содержать токен `{time}`, который заменяется временем,
     * отформатированным [TimeFormatter].
     */
    enum class Format(
        internal val formatStringRes: Int = 0,
        internal val formatString: String? = null,
        internal val isNominative: Boolean = false,
    ) {
        /**
         * Entries with a resource id pass a null formatString. Because buildSimpleDateFormat reads
         * a non-null formatString first, a resource id of 0 is never looked up when a literal is
         * set. The two SMART date entries reuse the patterns of DATE_SHORTEST and
         * DATE_LONG_NO_YEAR, and their relative wording comes from formatDateWithZone.
         */
        DATE_SHORTEST(R.string.date_format__date_shortest, null, false),

        DATE_SHORT(R.string.date_format__date_short, null, false),

        DATE_MEDIUM(R.string.date_format__date_medium, null, false),

        DATE_MEDIUM_NO_DOTS(R.string.date_format__date_medium_no_dots, null, false),

        DATE_LONG_NO_YEAR(R.string.date_format__date_long_no_year, null, false),

        DATE_LONG(R.string.date_format__date_long, null, false),

        /**
         * Как [DATE_SHORTEST], но если дата сегодняшняя/вчерашняя/завтрашняя, выдает "Сегодня",
         * "Вчера", "Завтра" соответственно.
         */
        DATE_SHORTEST_SMART(R.string.date_format__date_shortest, null, false),

        /**
         * Как [DATE_LONG_NO_YEAR], но если дата сегодняшняя/вчерашняя/завтрашняя, выдает "Сегодня",
         * "Вчера", "Завтра" соответственно.
         */
        DATE_SMART(R.string.date_format__date_long_no_year, null, false),
        DATE_CARD(R.string.date_format__date_card, null, false),

        /**
         * Только время, отформатированное [TimeFormatter].
         */
        TIME(0, "'{time}'", false),

        DATE_TIME_SHORT(R.string.date_format__date_time_short, null, false),

        DATE_TIME_MEDIUM(R.string.date_format__date_time_medium, null, false),

        DATE_TIME_LONG(R.string.date_format__date_time_long, null, false),

        /**
         * Возвращает имя месяца в родительном падеже. Например июня.
         */
        MONTH(0, "MMMM", false),

        /**
         * Возвращает имя месяца в именительном падеже. Например июнь.
         */
        MONTH_NOMINATIVE(0, "MMMM", true),

        /**
         * Возвращает месяц и год. Например "Сентябрь 2020"
         */
        MONTH_AND_YEAR_NOMINATIVE(R.string.date_format__month_and_year, null, true),

        /**
         * Возвращает день недели в текущей локали, например "Понедельник"
         */
        WEEK_DAY(0, "EEEE", false),

        /**
         * Возвращает день недели с сокращением, например "Пн"
         */
        WEEK_DAY_SHORT(0, "EEE", false),

        /**
         * Дата в формате [DATE_SMART] и время в формате [TIME] через пробел.
         */
        DATE_TIME_SMART(0, "'{date}' '{time}'", false),
    }

    // Список номеров ресурсов строк с названиями
    // месяцев в родительном падеже (июня)
    private val genitiveMonthNames = listOf(
        R.string.date_time_name_month_jan_genitive,
        R.string.date_time_name_month_feb_genitive,
        R.string.date_time_name_month_mar_genitive,
        R.string.date_time_name_month_apr_genitive,
        R.string.date_time_name_month_may_genitive,
        R.string.date_time_name_month_jun_genitive,
        R.string.date_time_name_month_jul_genitive,
        R.string.date_time_name_month_aug_genitive,
        R.string.date_time_name_month_sep_genitive,
        R.string.date_time_name_month_oct_genitive,
        R.string.date_time_name_month_nov_genitive,
        R.string.date_time_name_month_dec_genitive,
    )

    // Список номеров ресурсов строк с названиями
    // месяцев в именительном падеже (июнь)
    private val nominativeMonthNames = listOf(
        R.string.date_time_name_month_jan_nominative,
        R.string.date_time_name_month_feb_nominative,
        R.string.date_time_name_month_mar_nominative,
        R.string.date_time_name_month_apr_nominative,
        R.string.date_time_name_month_may_nominative,
        R.string.date_time_name_month_jun_nominative,
        R.string.date_time_name_month_jul_nominative,
        R.string.date_time_name_month_aug_nominative,
        R.string.date_time_name_month_sep_nominative,
        R.string.date_time_name_month_oct_nominative,
        R.string.date_time_name_month_nov_nominative,
        R.string.date_time_name_month_dec_nominative,
    )

    // Список номеров ресурсов строк с названиями
    // дней недели
    private val weekdayNames = mapOf(
        Calendar.MONDAY to R.string.date_time_name_weekday_monday,
        Calendar.TUESDAY to R.string.date_time_name_weekday_tuesday,
        Calendar.WEDNESDAY to R.string.date_time_name_weekday_wednesday,
        Calendar.THURSDAY to R.string.date_time_name_weekday_thursday,
        Calendar.FRIDAY to R.string.date_time_name_weekday_friday,
        Calendar.SATURDAY to R.string.date_time_name_weekday_saturday,
        Calendar.SUNDAY to R.string.date_time_name_weekday_sunday,
    )

    private val timeFormatter = TimeFormatter(context, country, timeZoneProvider)

    /**
     * Keyed by Format alone. Pattern, locale and name symbols are fixed when an entry is first
     * built, and later calls only reassign its zone.
     */
    private val formatCache: MutableMap<Format, SimpleDateFormat> = HashMap()

    private fun buildSimpleDateFormat(
        format: Format,
        locale: Locale,
        zone: TimeZone,
    ): SimpleDateFormat {
        // MONTH and MONTH_NOMINATIVE share the literal MMMM and differ only in which month-name
        // list isNominative installs below.
        val formatString = format.formatString ?: context.getString(format.formatStringRes)

        return SimpleDateFormat(formatString, locale).apply {
            timeZone = zone

            val symbols = DateFormatSymbols(locale)
            val monthNames = if (format.isNominative) nominativeMonthNames else genitiveMonthNames
            // List position 0 is January, matching the zero-based month index SimpleDateFormat
            // uses to pick an MMMM name, so both lists must stay in January-to-December order.
            symbols.months = monthNames
                .map {
                    context.getString(it)
                }
                .toTypedArray()
            // Slots are indexed by the Calendar weekday constants, SUNDAY = 1 through SATURDAY =
            // 7, as EEEE lookups expect. Slots 0, 8 and 9 have no mapping and hold empty strings.
            symbols.weekdays = Array(10) { i ->
                weekdayNames[i]?.let { context.getString(it) } ?: ""
            }
            dateFormatSymbols = symbols
        }
    }

    private fun formatWithTimeToken(date: Date, format: SimpleDateFormat, zone: DateTimeZone?): String {
        // A pattern holding the quoted literal '{time}' prints that text verbatim. The text is
        // then swapped for the SHORT time of the same instant, which TimeFormatter computes in the
        // same zone. Output without the token is returned unchanged.
        var formatted = format.format(date)
        if (formatted.contains("{time}")) {
            val time = timeFormatter.formatDate(TimeFormatter.Format.SHORT, date, zone)
            formatted = formatted.replace("{time}", time)
        }
        return formatted
    }

    private fun getSimpleDateFormat(format: Format, zone: DateTimeZone?): SimpleDateFormat {
        // A null zone falls back to the provider's zone, converted from Joda to java.util.TimeZone
        // for SimpleDateFormat.
        val resolvedZone = zone?.toTimeZone() ?: timeZoneProvider.timeZone.toTimeZone()

        // The zone given to the builder matters only on the first build for this Format. After a
        // first call in Europe/Moscow, a later call with UTC gets the same instance, and the check
        // below reassigns its zone to UTC.
        val simpleDateFormat = formatCache.getOrPut(format) {
            buildSimpleDateFormat(format, country.systemLocale, resolvedZone)
        }

        // The zone rules are compared, so zones with equal raw offsets but different
        // daylight-saving rules replace the cached zone.
        if (!simpleDateFormat.timeZone.hasSameRules(resolvedZone)) {
            simpleDateFormat.timeZone = resolvedZone
        }

        return simpleDateFormat
    }

    override fun formatLocalDate(
        format: Format,
        date: LocalDate,
        zone: DateTimeZone?,
    ): String {
        // The date is pinned to midnight and handled as a local date-time, so it is read in the
        // provider's zone whatever zone is passed.
        return formatLocalDateTime(format, date.toLocalDateTime(LocalTime.MIDNIGHT), zone)
    }

    override fun formatDateTime(
        format: Format,
        datetime: DateTime,
        zone: DateTimeZone?,
    ): String {
        // Only the instant is kept: the DateTime's own zone is dropped, and the zone argument or
        // the provider's zone decides the printed fields.
        return formatDateWithZone(format, datetime.toDate(), zone)
    }

    override fun formatDateWithZone(
        format: Format,
        date: Date,
        zone: DateTimeZone?,
    ): String {
        // This runs before the branch, so TIME and DATE_TIME_SMART still get a cached
        // SimpleDateFormat built from their literal patterns, though their branches never read it.
        val simpleDateFormat = getSimpleDateFormat(format, zone)

        return when (format) {
            // The time zone argument is passed on, so a null zone falls back to the provider's
            // zone for TIME.
            Format.TIME -> timeFormatter.formatDate(TimeFormatter.Format.SHORT, date, zone)
            Format.DATE_TIME_SMART -> {
                // Both halves go through formatDate, which passes a null zone, so they print in
                // the provider's zone whatever zone was given.
                formatDate(Format.DATE_SMART, date) + " " + formatDate(Format.TIME, date)
            }
            Format.DATE_SHORTEST_SMART,
            Format.DATE_SMART -> {
                // Now and the tested date are both taken in the provider's zone, so the relative
                // wording ignores the zone argument. That argument only affects the fallback
                // pattern output.
                val now = clock.now(timeZoneProvider.timeZone)
                val dateToTest = DateTime(date, timeZoneProvider.timeZone)
                // This is the absolute count of whole local days between the two dates. With now
                // on 10 June, 10 June gives 0, 9 or 11 June give 1, and 8 June gives 2 and falls
                // through to the pattern.
                val daysDiff = abs(Days.daysBetween(dateToTest.toLocalDate(), now.toLocalDate()).days)
                when (daysDiff) {
                    0 -> context.getString(R.string.date_smart__today)
                    1 -> {
                        // A one-day gap is split by direction: a date later than now reads as
                        // tomorrow, otherwise as yesterday.
                        if (dateToTest.isAfter(now)) {
                            context.getString(R.string.date_smart__tomorrow)
                        } else {
                            context.getString(R.string.date_smart__yesterday)
                        }
                    }
                    else -> formatWithTimeToken(date, simpleDateFormat, zone)
                }
            }
            else -> formatWithTimeToken(date, simpleDateFormat, zone)
        }
    }

    override fun formatShortTimeIn(date: DateTime, zone: DateTimeZone?): String {
        // Both time-only methods delegate straight to TimeFormatter's SHORT form, where a null
        // zone becomes the provider's zone.
        return timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, date, zone)
    }

    override fun formatLocalTime(time: LocalTime, zone: DateTimeZone?): String {
        return timeFormatter.formatLocalTime(TimeFormatter.Format.SHORT, time, zone)
    }

    override fun formatInterval(
        format: IntervalFormat,
        time1: DateTime?,
        time2: DateTime?,
    ): String {
        // Both ends are moved into the provider's zone first, so the same-day test and every
        // printed time use that zone.
        val dateTime1 = time1?.withZone(timeZoneProvider.timeZone)
        val dateTime2 = time2?.withZone(timeZoneProvider.timeZone)
        return when {
            // No bounds at all yields an empty string.
            dateTime1 == null && dateTime2 == null -> {
                ""
            }
            // Ends on different local days give the between-days template for either
            // IntervalFormat, so SHORT also shows dates here. Because of abs, a start after its
            // end still counts as different days.
            dateTime1 != null && dateTime2 != null && abs(Days.daysBetween(
                dateTime1.toLocalDate(),
                dateTime2.toLocalDate(),
            ).days) > 0
            -> {
                // Template arguments are start time, start date, end time and end date, in that
                // order.
                context.getString(
                    R.string.order_component_time__between_days,
                    timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, dateTime1),
                    formatDateTimeNoZone(Format.DATE_SMART, dateTime1),
                    timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, dateTime2),
                    formatDateTimeNoZone(Format.DATE_SMART, dateTime2),
                )
            }
            else -> {
                StringBuilder().apply {
                    // FULL prefixes the DATE_SMART date of the start, or of the end when there is
                    // no start, followed by a space. SHORT prints times only.
                    if (format == IntervalFormat.FULL) {
                        val dateFormat =
                            if (dateTime1 != null) Format.DATE_SMART else Format.DATE_SMART
                        append(formatDateTimeNoZone(dateFormat, dateTime1 ?: dateTime2!!))
                        append(" ") // Пробел в завершение строки с датой
                    }

                    when {
                        // Указано время начала только
                        dateTime1 != null && dateTime2 == null -> {
                            append(
                                context.getString(
                                    R.string.order_component_time__from,
                                    timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, dateTime1),
                                ),
                            )
                        }
                        // Указано время конца только
                        dateTime1 == null && dateTime2 != null -> {
                            append(
                                context.getString(
                                    R.string.order_component_time__to,
                                    timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, dateTime2),
                                ),
                            )
                        }
                        // Стандартное случай, указан интервал
                        else -> {
                            // This branch is reached only with both ends set on the same day,
                            // since the both-null and one-null cases are handled above. So the !!
                            // below cannot throw.
                            append(
                                context.getString(
                                    when (format) {
                                        IntervalFormat.FULL -> R.string.order_component_time__at
                                        IntervalFormat.SHORT -> R.string.order_component_time__between
                                    },
                                    timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, dateTime1!!),
                                    timeFormatter.formatDateTime(TimeFormatter.Format.SHORT, dateTime2!!),
                                ),
                            )
                        }
                    }
                }.toString()
            }
        }
    }

    override fun formatLocalDateTime(
        format: Format,
        localDateTime: LocalDateTime,
        zone: DateTimeZone?,
    ): String {
        // The wall-clock value is read in the provider's zone to get an instant, which is then
        // printed in the zone argument. With the provider on Europe/Moscow (UTC+3) and zone UTC,
        // 10:00 prints as 07:00.
        val date = localDateTime.toDate(timeZoneProvider.timeZone.toTimeZone())
        return formatDateWithZone(format, date, zone)
    }

    /**
     * FULL adds a date prefix and uses the at-template. SHORT uses the between-template with times
     * alone, except that a span across days uses the between-days template for both.
     */
    enum class IntervalFormat {
        FULL, SHORT
    }

    companion object {
        private var instance: DateFormatterContract? = null

        @JvmStatic
        fun getInstance(): DateFormatterContract {
            // Throws IllegalStateException until some DateFormatter has been constructed.
            return instance ?: error("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
        }
    }
}
