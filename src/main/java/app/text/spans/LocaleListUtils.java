/*
 * Turns an iterable of locale entries into a locale array and passes it to b1_2.a. One method
 * wraps that result in a span and the other sets it as a text view's text locales. Both build the
 * array the same way, so locale order matches the input's iteration order.
 */
package app.text.spans;

import androidx.compose.foundation.text.input.internal.b1_2;

import intl.IntroCoordinator;
import intl.LocaleEntry;

import views.BankCardBindingExplanationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LocaleListUtils {
    public static final LocaleListUtils INSTANCE = new LocaleListUtils();

    private LocaleListUtils() {
    }

    public final Object toLocaleList(IntroCoordinator items) {
        // Sizes the list to the input's size when it is a collection, otherwise to 10; an empty
        // input yields an empty array.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            collection.add(((LocaleEntry) it.next()).getLocale());
        }
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        return LocaleSpans.fromLocaleList(b1_2.a(Arrays.copyOf(locales, locales.length)));
    }

    public final void applyTextLocales(BankCardBindingExplanationView textView, IntroCoordinator items) {
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            collection.add(((LocaleEntry) it.next()).getLocale());
        }
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        textView.setTextLocales(b1_2.a(Arrays.copyOf(locales, locales.length)));
    }
}
