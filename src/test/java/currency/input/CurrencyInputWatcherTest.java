/*
 * Robolectric tests for CurrencyInputWatcher and the country currency formatters behind it. Each
 * test builds a fresh EditText whose watcher formats with the India formatter and appends every
 * amount it parses to the amounts list, so assertions read the last entry as the value after the
 * latest edit. The other tests check that the factory reuses the shared provider instance and how
 * three country formatters round and group.
 */
package currency.input;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormatUtils;
import ru.mibetec.base.formatter.currency.local.IndonesiaCurrencyFormatUtils;
import ru.mibetec.base.formatter.currency.local.TurkeyCurrencyFormatUtils;

@RunWith(RobolectricTestRunner.class)
public class CurrencyInputWatcherTest {
    /**
     * Gets every amount the watcher reports, in order. JUnit builds a new test instance per test,
     * so the list starts empty in each test.
     */
    private final List<BigDecimal> amounts = new ArrayList<>();

    private EditText field() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new CurrencyInputWatcher(
                new IndiaCurrencyFormatUtils(new Locale("en", "in")), amount -> {
                    amounts.add(amount);
                    return kotlin.Unit.INSTANCE;
                }));
        return field;
    }

    @Test
    public void typedAmountIsFormattedAndReported() {
        EditText field = field();
        field.setText("1234567");
        // Indian grouping puts a comma after the last three digits and then after every two:
        // 1234567 becomes 12,34,567.
        assertEquals("₹12,34,567", field.getText().toString());
        assertEquals(new BigDecimal("1234567"), amounts.get(amounts.size() - 1));
    }

    @Test
    public void deletingASeparatorAlsoDeletesTheDigitBeforeIt() {
        EditText field = field();
        field.setText("1234567");
        // In "₹12,34,567" index 6 is the second comma. Removing it also removes the 4 before it,
        // leaving digits 123567, which regroup as 1,23,567.
        field.getText().delete(6, 7);
        assertEquals("₹1,23,567", field.getText().toString());
    }

    @Test
    public void unparseableTextClearsTheFieldAndReportsZero() {
        EditText field = field();
        field.setText("12");
        // Text with no digits leaves the field empty and reports BigDecimal.ZERO rather than
        // keeping the previous 12.
        field.setText("abc");
        assertEquals("", field.getText().toString());
        assertEquals(BigDecimal.ZERO, amounts.get(amounts.size() - 1));
    }

    @Test
    public void providerForTheCountryIsTheSharedInstance() {
        // createProvider must return the same object that requireInstance holds, not an equal copy
        // built separately, and getUtils on it must group 1234567 with dots and show no fraction.
        CurrencyFormatProvider provider = new CurrencyFormatFactory().createProvider(ru.mibetec.base.model.country.Country.ID);
        assertEquals(provider, CountryCurrencyFormatProvider.requireInstance());
        assertEquals("Rp1.234.567", new CurrencyFormatFactory().getUtils(provider).format(new BigDecimal("1234567")));
    }

    @Test
    public void amountsRoundHalfUpToTheCountrysFractionDigits() {
        // Half-up rounding to each formatter's fraction digits: 2.345 becomes 2.35, and 1234.5
        // becomes 1235 with no fraction digits. The expected Turkish output drops the trailing
        // zero of 1234.50 and uses a comma as the decimal mark.
        assertEquals("₹2.35", new IndiaCurrencyFormatUtils(new Locale("en", "in")).format(new BigDecimal("2.345")));
        assertEquals("Rp1.235", new IndonesiaCurrencyFormatUtils(new Locale("in", "id")).format(new BigDecimal("1234.5")));
        assertEquals("₺1.234,5", new TurkeyCurrencyFormatUtils(new Locale("tr", "tr")).format(new BigDecimal("1234.50")));
    }
}
