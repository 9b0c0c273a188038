/*
 * Checks that TemplateFormatter fills a JSON template's placeholders with India-formatted money
 * and dates, and passes the literal text between them through the HTML lambda. It also checks that
 * a placeholder with no value stays as written. One formatter, built with a clock and zone fixed
 * to Kolkata, serves the format, formatToSpannable and formatToRanges checks. A last test
 * round-trips a template through ApiTemplateJsonMapper.
 */
package app.template;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormatUtils;
import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.templates.local.ApiTemplate;
import ru.mibetec.base.model.templates.local.ApiTemplateJsonMapper;
import ru.mibetec.base.utils.LabeledText;
import ru.mibetec.base.utils.LabeledTextMulti;
import ru.mibetec.base.utils.AppUtils;
import time.Clock;
import timezone.TimeZoneProvider;

@RunWith(RobolectricTestRunner.class)
public class TemplateFormatterTest {
    /**
     * Both the zone provider and the clock use this zone, so 2024-06-10T08:00Z is read as 13:30
     * local on 10 June and prints as that day.
     */
    private static final DateTimeZone KOLKATA = DateTimeZone.forID("Asia/Kolkata");
    private static final String JSON = "{\"template\":\"Pay {sum} on {day}. {unknown}!\",\"values\":["
            + "{\"key\":\"sum\",\"type\":\"money\",\"value\":\"1234.5\"},"
            + "{\"key\":\"day\",\"type\":\"date\",\"value\":\"2024-06-10T08:00:00Z\"}]}";

    /**
     * Wraps each substituted value in angle brackets, so the expected strings show which pieces
     * came from values and which from the literal text.
     */
    private final AppUtils marks = value -> "<" + value + ">";
    private final TemplateFormatter formatter = formatter();

    private static TemplateFormatter formatter() {
        TimeZoneProvider zone = () -> KOLKATA;
        // Every overload derives from the one fixed instant, midnight of 1 January 2024 in
        // Kolkata, so now, now(zone) and today always agree.
        Clock clock = new Clock() {
            @Override
            public DateTime now() {
                return new DateTime(2024, 1, 1, 0, 0, KOLKATA);
            }

            @Override
            public DateTime now(DateTimeZone zone) {
                // withZone keeps the instant and only changes the zone it is shown in.
                return now().withZone(zone);
            }

            @Override
            public LocalDate today() {
                return now().toLocalDate();
            }
        };
        DateFormatter dates = new DateFormatter(RuntimeEnvironment.getApplication(), Country.IN, zone, clock);
        // Text between placeholders goes through the HTML formatter; brackets show where it ran.
        return new TemplateFormatter(new IndiaCurrencyFormatUtils(new Locale("en", "in")), dates,
                raw -> "[" + raw + "]", zone);
    }

    @Test
    public void substitutesMoneyAndDatesIntoServerTemplate() {
        CharSequence text = formatter.format(new ApiTemplate(JSON), DateFormatter.Format.DATE_LONG,
                DateFormatter.IntervalFormat.FULL, marks);
        // 1234.5 comes out as ₹1,234.5 with Indian grouping. The unknown placeholder has no entry
        // in values, so it stays verbatim and unbracketed, while every literal run is bracketed by
        // the HTML lambda.
        assertEquals("[Pay ]<₹1,234.5>[ on ]<10 June 2024>[. ]{unknown}[!]", text.toString());
    }

    @Test
    public void labelledFormsKeepEachSubstitutedValue() {
        // With null marks, the substituted values appear bare in the text.
        LabeledTextMulti multi = formatter.formatToSpannable(new ApiTemplate(JSON), DateFormatter.Format.DATE_LONG,
                DateFormatter.IntervalFormat.FULL, null);
        // Labels follow placeholder order and include the unmatched placeholder's own text.
        assertEquals(Arrays.asList("₹1,234.5", "10 June 2024", "{unknown}"), multi.getLabels());
        assertEquals("[Pay ]₹1,234.5[ on ]10 June 2024[. ]{unknown}[!]", multi.getText());

        LabeledText last = formatter.formatToRanges(new ApiTemplate(JSON), DateFormatter.Format.DATE_LONG,
                DateFormatter.IntervalFormat.FULL, marks);
        // The single label returned here is the last placeholder, the unknown one.
        assertEquals("{unknown}", last.getLabel().toString());
        // A template built without JSON formats to an empty string rather than failing.
        assertEquals("", formatter.format(new ApiTemplate(), DateFormatter.Format.DATE_LONG,
                DateFormatter.IntervalFormat.FULL, null).toString());
    }

    @Test
    public void aStoredTemplateComesBackWithItsDate() {
        ApiTemplateJsonMapper mapper = new ApiTemplateJsonMapper();
        ApiTemplate template = new ApiTemplate(JSON);
        // Passes only if ApiTemplate equality covers the date value after it goes through toJson
        // and fromJson.
        assertEquals(template, mapper.fromJson(mapper.toJson(template)));
    }
}
