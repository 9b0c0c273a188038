/*
 * Builds TemplateFormatter instances from four injected providers. Each call to get takes one
 * value from every provider, casts it to the type the constructor expects and passes it through
 * newInstance. The provider held in templateFormatter supplies the HtmlFormatter, and
 * templateProvider supplies the TimeZoneProvider. create is a static shortcut for the constructor.
 */
package app.template;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;
import ru.mibetec.base.formatter.date.DateFormatterContract;
import ui.text.spacing.HtmlFormatter;
import timezone.TimeZoneProvider;

public final class CurrencyFormatterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider currencyFormatUtils;

  private final javax.inject.Provider dateFormatter;

  private final javax.inject.Provider templateFormatter;

  private final javax.inject.Provider templateProvider;

  public CurrencyFormatterFactory(javax.inject.Provider currencyFormatUtils,
      javax.inject.Provider dateFormatter, javax.inject.Provider templateFormatter,
      javax.inject.Provider templateProvider) {
    this.currencyFormatUtils = currencyFormatUtils;
    this.dateFormatter = dateFormatter;
    this.templateFormatter = templateFormatter;
    this.templateProvider = templateProvider;
  }

  public static CurrencyFormatterFactory create(
      javax.inject.Provider currencyFormatUtils, javax.inject.Provider dateFormatter,
      javax.inject.Provider templateFormatter, javax.inject.Provider templateProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new CurrencyFormatterFactory(currencyFormatUtils, dateFormatter, templateFormatter, templateProvider);
  }

  public static TemplateFormatter newInstance(CurrencyFormatUtils currencyFormatUtils,
      DateFormatterContract dateFormatter, HtmlFormatter templateFormatter, TimeZoneProvider templateProvider) {
    return new TemplateFormatter(currencyFormatUtils, dateFormatter, templateFormatter, templateProvider);
  }

  @Override
  public TemplateFormatter get() {
    // Every provider is queried again on each call, so whether the dependencies are shared depends
    // on those providers. A provider yielding another type fails the cast with ClassCastException.
    return newInstance((CurrencyFormatUtils) currencyFormatUtils.get(), (DateFormatterContract) dateFormatter.get(),
        (HtmlFormatter) templateFormatter.get(), (TimeZoneProvider) templateProvider.get());
  }
}
