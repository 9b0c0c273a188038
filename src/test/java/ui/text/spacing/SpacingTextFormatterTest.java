/*
 * Checks under Robolectric that SpacingTextFormatter, used through the HtmlFormatter type, turns
 * HTML tags into spans. It must also keep what plain HTML parsing would lose: the text's own
 * newlines, leading spaces, and the edge breaks that br and p tags produce.
 */
package ui.text.spacing;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpacingTextFormatterTest {
    private final HtmlFormatter formatter = new SpacingTextFormatter();

    @Test
    public void markupBecomesStylesAndLineBreaksStay() {
        CharSequence text = formatter.format("<b>Pay</b> now\nor later");
        assertEquals("Pay now\nor later", text.toString());
        // Only the bold tag makes a span, so exactly one StyleSpan is found.
        assertEquals(1, ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length);
    }

    @Test
    public void spacesAtTheEdgesSurviveTheConversion() {
        // HTML drops leading spaces; they come back as they were.
        assertEquals("  by", formatter.format("  by").toString());
    }

    @Test
    public void breaksThatHtmlAddsAtTheEdgesAreKept() {
        assertEquals("\nby", formatter.format("<br/>by").toString());
        assertEquals("Pay\n\n", formatter.format("<p>Pay</p>").toString());
    }
}
