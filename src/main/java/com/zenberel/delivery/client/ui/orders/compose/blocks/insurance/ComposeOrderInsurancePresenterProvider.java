/*
 * Builds ComposeOrderInsurancePresenter instances for Dagger through the Factory interface. The
 * constructor stores one presenter factory and five providers. On each get() call, every provider
 * is asked for its current value, which is cast to the type createPresenter expects and handed
 * through createInstance to ComposeOrderInsurancePresenterFactory.createPresenter. create is a
 * static shortcut for the constructor, and createInstance can be called directly when the
 * dependencies are already at hand.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import currency.input.CurrencyFormatProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import strings.StringProvider;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import app.template.ApiTemplateFormatter;

public final class ComposeOrderInsurancePresenterProvider implements Factory<ComposeOrderInsurancePresenter> {
	private final ComposeOrderInsurancePresenterFactory factory;

	/**
	 * The Provider fields are raw types, so nothing checks a provider's element type until get()
	 * casts its value; a provider of the wrong type fails there with a ClassCastException.
	 */
	private final Provider fragmentProvider;

	private final Provider formProvider;

	private final Provider stringProvider;

	private final Provider currencyFormatProvider;

	private final Provider templateFormatterProvider;

	public ComposeOrderInsurancePresenterProvider(ComposeOrderInsurancePresenterFactory factory,
			Provider fragmentProvider, Provider formProvider,
			Provider stringProvider, Provider currencyFormatProvider,
			Provider templateFormatterProvider) {
		this.factory = factory;
		this.fragmentProvider = fragmentProvider;
		this.formProvider = formProvider;
		this.stringProvider = stringProvider;
		this.currencyFormatProvider = currencyFormatProvider;
		this.templateFormatterProvider = templateFormatterProvider;
	}

	public static ComposeOrderInsurancePresenter createInstance(
			ComposeOrderInsurancePresenterFactory factory, ComposeOrderInsuranceFragment fragment,
			ComposeOrderForm form, StringProvider stringProvider,
			CurrencyFormatProvider currencyFormatProvider, ApiTemplateFormatter templateFormatter) {
		// Preconditions.checkNotNullFromProvides wraps the factory result, so if the factory returns nothing, the failure
		// shows up here and not later inside the fragment.
		return Preconditions.checkNotNullFromProvides(factory.createPresenter(fragment, form, stringProvider, currencyFormatProvider, templateFormatter));
	}

	/**
	 * No result is cached: each get() resolves all five providers again and asks the factory for a
	 * presenter again.
	 */
	@Override
	public ComposeOrderInsurancePresenter get() {
		return createInstance(factory, (ComposeOrderInsuranceFragment) fragmentProvider.get(),
				(ComposeOrderForm) formProvider.get(),
				(StringProvider) stringProvider.get(),
				(CurrencyFormatProvider) currencyFormatProvider.get(),
				(ApiTemplateFormatter) templateFormatterProvider.get());
	}

	/**
	 * Static creation path, equivalent to calling the constructor with the same arguments.
	 */
	public static ComposeOrderInsurancePresenterProvider create(ComposeOrderInsurancePresenterFactory factory,
			Provider fragmentProvider, Provider formProvider,
			Provider stringProvider, Provider currencyFormatProvider,
			Provider templateFormatterProvider) {
		return new ComposeOrderInsurancePresenterProvider(factory, fragmentProvider, formProvider, stringProvider, currencyFormatProvider, templateFormatterProvider);
	}
}
