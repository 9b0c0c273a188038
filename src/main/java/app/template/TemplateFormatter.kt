/*
 * Builds display text from an ApiTemplate by scanning its template string for {key} placeholders,
 * looking each key up in keyValues and putting in the value rendered by formatValue, optionally
 * passed through a transformer. Literal text between placeholders goes through the HTML formatter,
 * while values are appended as they come back from formatValue and the transformer. The four
 * override methods repeat the same scan loop and differ only in what they return: a CharSequence,
 * a LabeledTextMulti holding every substituted piece, or a LabeledText holding the last one. No
 * state is kept between calls.
 */
package app.template

import android.text.SpannableStringBuilder
import ui.text.spacing.HtmlFormatter
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.formatter.date.DateFormatter.IntervalFormat
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.templates.local.ApiTemplateParam
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.LabeledTextMulti
import timezone.TimeZoneProvider

// Replaces {key} placeholders in a template with the formatted values of its parameters.
public class TemplateFormatter(
  private val currencyFormatUtils: CurrencyFormatUtils,
  private val dateFormatterContract: DateFormatterContract,
  private val htmlFormatterContract: HtmlFormatter,
  private val timeZoneProvider: TimeZoneProvider
) : ApiTemplateFormatter {
  /**
   * For an empty template the do-while still runs once: nothing is found, the empty tail is
   * appended without calling the formatter, and the loop ends.
   */
  override fun format(
    template: ApiTemplate,
    format: Format,
    intervalFormat: IntervalFormat,
    transformer: AppUtils?
  ): CharSequence {
    val templateText = template.template
    val spannable = SpannableStringBuilder()

    // A key must be one or more ASCII letters, digits or underscores, so text such as "{}" or
    // "{a-b}" is not matched and stays in the literal text passed to the HTML formatter.
    val regex = Regex("""\{([A-Za-z\d_]+)\}""")
    var start = 0

    do {
      val found = regex.find(templateText, startIndex = start)
      if (found != null) {
        // range.last is inclusive, so one is added to get an exclusive end; for "Hi {name}!" the
        // match gives s = 3 and e = 9, and the next search starts at the "!".
        val (s, e) = found.range.first to found.range.last + 1
        val key = found.groupValues[1]
        // If keyValues holds the same key twice, only the first entry is used.
        val keyValue = template.keyValues.find { it.key == key }
        val newPart = if (keyValue != null) {
          val str = formatValue(keyValue.value, format, intervalFormat)
          // With no transformer, the formatted string is used unchanged.
          transformer?.format(str) ?: str
        } else {
          // An unknown key leaves the raw "{key}" text in the output, and that text is not run
          // through the HTML formatter.
          found.value
        }

        // Skips the formatter call when a placeholder sits at the very start or right after the
        // previous one, since there is no literal text in between.
        if (start != s) {
          spannable.append(htmlFormatterContract.format(templateText.substring(start, s)))
        }
        spannable.append(newPart)
        start = e
      } else {
        // The trailing text goes through the HTML formatter as well
        val text = templateText.substring(start)
        spannable.append(if (text.isEmpty()) text else htmlFormatterContract.format(text))
        // Moving start to the end is what stops the loop after the tail is handled.
        start = templateText.length
      }
    } while (start < templateText.length)
    return spannable
  }

  /**
   * Returns plain String text, so any spans the HTML formatter produced are lost through toString;
   * labels list every placeholder match in order, duplicates included.
   */
  override fun formatToSpannable(
    template: ApiTemplate,
    format: Format,
    intervalFormat: IntervalFormat,
    transformer: AppUtils?
  ): LabeledTextMulti {
    val templateText = template.template
    val spannableString = SpannableStringBuilder()
    val formattedKeys = mutableListOf<String>()

    val regex = Regex("""\{([A-Za-z\d_]+)\}""")
    var start = 0

    do {
      val found = regex.find(templateText, startIndex = start)
      if (found != null) {
        val (s, e) = found.range.first to found.range.last + 1
        val key = found.groupValues[1]
        val keyValue = template.keyValues.find { it.key == key }
        val newVersion = if (keyValue != null) {
          val str = formatValue(keyValue.value, format, intervalFormat)
          transformer?.format(str) ?: str
        } else {
          found.value
        }
        // Unresolved placeholders are recorded too, as their raw "{key}" text.
        formattedKeys.add(newVersion.toString())
        if (start != s) {
          spannableString.append(htmlFormatterContract.format(templateText.substring(start, s)))
        }
        spannableString.append(newVersion)
        start = e
      } else {
        // As in formatTemplate, the trailing text here is HTML-formatted.
        spannableString.append(htmlFormatterContract.format(templateText.substring(start)))
        start = templateText.length
      }
    } while (start < templateText.length)
    return LabeledTextMulti(
      labels = formattedKeys,
      text = spannableString.toString()
    )
  }

  /**
   * Same output as format, except that an empty trailing text is still handed to the HTML
   * formatter.
   */
  override fun formatForLinks(
    template: ApiTemplate,
    format: Format,
    intervalFormat: IntervalFormat,
    transformer: AppUtils?
  ): CharSequence {
    val templateText = template.template
    val spannable = SpannableStringBuilder()

    val regex = Regex("""\{([A-Za-z\d_]+)\}""")
    var start = 0

    do {
      val found = regex.find(templateText, startIndex = start)
      if (found != null) {
        val (s, e) = found.range.first to found.range.last + 1
        val key = found.groupValues[1]
        val keyValue = template.keyValues.find { it.key == key }
        val newPart = if (keyValue != null) {
          val str = formatValue(keyValue.value, format, intervalFormat)
          transformer?.format(str) ?: str
        } else {
          found.value
        }

        if (start != s) {
          spannable.append(htmlFormatterContract.format(templateText.substring(start, s)))
        }
        spannable.append(newPart)
        start = e
      } else {
        spannable.append(htmlFormatterContract.format(templateText.substring(start)))
        start = templateText.length
      }
    } while (start < templateText.length)

    return spannable
  }

  /**
   * The label is the text substituted for the last placeholder; for "{a} and {b}" it is b's value,
   * and it stays "" if the template has no placeholder.
   */
  override fun formatToRanges(
    template: ApiTemplate,
    format: Format,
    intervalFormat: IntervalFormat,
    transformer: AppUtils?
  ): LabeledText {
    val templateText = template.template
    val builder = SpannableStringBuilder()
    var lastValue = ""

    val regex = Regex("""\{([A-Za-z\d_]+)\}""")
    var start = 0

    do {
      val found = regex.find(templateText, startIndex = start)
      if (found != null) {
        val (s, e) = found.range.first to found.range.last + 1
        val key = found.groupValues[1]
        val keyValue = template.keyValues.find { it.key == key }
        val newVersion = if (keyValue != null) {
          val str = formatValue(keyValue.value, format, intervalFormat)
          transformer?.format(str) ?: str
        } else {
          found.value
        }

        // Overwritten on each match, so only the final placeholder survives.
        lastValue = newVersion.toString()
        if (start != s) {
          builder.append(htmlFormatterContract.format(templateText.substring(start, s)))
        }
        builder.append(newVersion)
        start = e
      } else {
        builder.append(htmlFormatterContract.format(templateText.substring(start)))
        start = templateText.length
      }
    } while (start < templateText.length)

    return LabeledText(
      label = lastValue,
      text = builder.toString()
    )
  }

  /**
   * The when has no else branch, so it must cover every Value subtype, and a new subtype needs its
   * own branch here.
   */
  private fun formatValue(
    value: ApiTemplateParam.Value,
    format: Format,
    intervalFormat: IntervalFormat
  ): String {
    // Time and TimeInterval values keep their field values but are moved into the provider's zone,
    // so the wall-clock time is shown as stored rather than converted. Numbers use toPlainString
    // to avoid exponent notation, for example 1E+3 becomes "1000". Text values are HTML-formatted
    // and then flattened to String.
    return when (value) {
      is ApiTemplateParam.Value.DateTimeInterval -> dateFormatterContract
        .formatInterval(intervalFormat, value.from, value.to)
      is ApiTemplateParam.Value.DateTimePrecise -> dateFormatterContract
        .formatDateTimeNoZone(format, value.dateTime)
      is ApiTemplateParam.Value.DatePrecise -> dateFormatterContract
        .formatDateTimeNoZone(format, value.dateTime)
      is ApiTemplateParam.Value.TimeInterval -> dateFormatterContract.formatInterval(
        intervalFormat,
        value.from.withZoneRetainFields(timeZoneProvider.timeZone),
        value.to.withZoneRetainFields(timeZoneProvider.timeZone)
      )
      is ApiTemplateParam.Value.Time -> dateFormatterContract.formatDateTimeNoZone(
        Format.TIME,
        value.time.withZoneRetainFields(timeZoneProvider.timeZone)
      )
      is ApiTemplateParam.Value.Money -> currencyFormatUtils.format(value.money)
      is ApiTemplateParam.Value.Number -> value.number.toPlainString()
      is ApiTemplateParam.Value.Text -> htmlFormatterContract.format(value.string).toString()
      is ApiTemplateParam.Value.StringValue -> htmlFormatterContract.format(value.string).toString()
    }
  }
}
