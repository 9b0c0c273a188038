/*
 * Tests binding PhoneFormatUtils to an EditText. Text set on the field is cleaned up and shown
 * through the country's mask. The callback reports whether the number is complete and the
 * normalised form: a plus sign, the country code, and the digits.
 */
package ru.mibetec.base.formatter.phone.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.PhoneFormatUtils;

@RunWith(RobolectricTestRunner.class)
public class PhoneFormatBindTest {
    /**
     * Every callback overwrites these two fields, so they hold the values from the latest edit.
     */
    private boolean complete;
    private String normalized;

    private EditText field(String countryCode, List<String> masks) {
        PhoneFormatUtils utils = new PhoneFormatUtils(countryCode, masks, true);
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // bind is a Kotlin extension function, so Java calls it on the file class with the
        // PhoneFormatUtils as its first argument. The formatted text passed to the callback is not
        // kept.
        PhoneFormatExtensionsKt.bind(utils, field, true, (isComplete, normalizedNumber, formatted) -> {
            complete = isComplete;
            normalized = normalizedNumber;
        });
        return field;
    }

    @Test
    public void pastedNumberIsNormalisedAndMasked() {
        EditText field = field("91", Arrays.asList("+91 [00000] [00000]"));
        // "098765-43210" loses its leading 0 and its dash. The remaining ten digits 9876543210
        // fill both five-digit groups, so the number is complete.
        field.setText("098765-43210");
        assertEquals("+91 98765 43210", field.getText().toString());
        assertTrue(complete);
        assertEquals("+919876543210", normalized);
    }

    @Test
    public void shortNumberStaysIncomplete() {
        EditText field = field("91", Arrays.asList("+91 [00000] [00000]"));
        // Only three digits follow the prefix, so the mask shows what is there and the number
        // stays incomplete.
        field.setText("+91 987");
        assertEquals("+91 987", field.getText().toString());
        assertFalse(complete);
        assertEquals("+91987", normalized);
    }

    @Test
    public void longerNumberTakesTheAffineMask() {
        // The two masks differ only in the last group, four digits or five.
        List<String> masks = Arrays.asList("+62 [000] [0000] [0000]", "+62 [000] [0000] [00000]");
        EditText field = field("62", masks);
        field.setText("0812345678901");
        // Without its leading 0, "0812345678901" has 12 digits: 3 + 4 + 5. That fits only the mask
        // whose last group has five digits.
        assertEquals("+62 812 3456 78901", field.getText().toString());
        // Setting the text again replaces all of it, so the mask is picked again. The 11 remaining
        // digits fit 3 + 4 + 4, the shorter mask.
        field.setText("081234567890");
        assertEquals("+62 812 3456 7890", field.getText().toString());
        assertTrue(complete);
    }
}
