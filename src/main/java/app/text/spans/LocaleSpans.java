/*
 * Wraps a LocaleList in an Android LocaleSpan so text carries those locales.
 */
package app.text.spans;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

public abstract class LocaleSpans {
    public static LocaleSpan fromLocaleList(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }
}
