/*
 * Dagger Factory that builds ComposeOrderInsurancePresenterV2 from a presenter factory and four
 * providers. On each get(), it resolves the fragment, the order form, the string provider and the
 * currency format provider, casts them, and passes them through createInstance to
 * ComposeOrderInsurancePresenterFactoryV2.createPresenter. Unlike the first insurance presenter
 * factory, it supplies no template formatter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2;

import currency.input.CurrencyFormatProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import strings.StringProvider;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;

public final class ComposeOrderInsurancePresenterV2Provider implements Factory<ComposeOrderInsurancePresenterV2> {
	private final ComposeOrderInsurancePresenterFactoryV2 factory;

	/**
	 * The Provider fields are raw types, so a value of the wrong type is caught only by the cast
	 * in get(), as a ClassCastException.
	 */
	private final Provider fragmentProvider;

	private final Provider formProvider;

	private final Provider stringProvider;

	private final Provider currencyFormatProvider;

	public ComposeOrderInsurancePresenterV2Provider(ComposeOrderInsurancePresenterFactoryV2 factory,
			Provider fragmentProvider, Provider formProvider,
			Provider stringProvider, Provider currencyFormatProvider) {
		this.factory = factory;
		this.fragmentProvider = fragmentProvider;
		this.formProvider = formProvider;
		this.stringProvider = stringProvider;
		this.currencyFormatProvider = currencyFormatProvider;
	}

	public static ComposeOrderInsurancePresenterV2 createInstance(
			ComposeOrderInsurancePresenterFactoryV2 factory, ComposeOrderInsuranceFragmentV2 fragment,
			ComposeOrderForm form, StringProvider stringProvider,
			CurrencyFormatProvider currencyFormatProvider) {
		// Preconditions.checkNotNullFromProvides guards the factory result, so a missing presenter fails at creation
		// time.
		return Preconditions.checkNotNullFromProvides(factory.createPresenter(fragment, form, stringProvider, currencyFormatProvider));
	}

	/**
	 * Builds anew on every call with no caching; the providers are read in the order fragment,
	 * form, strings, currency format.
	 */
	@Override
	public ComposeOrderInsurancePresenterV2 get() {
		return createInstance(factory, (ComposeOrderInsuranceFragmentV2) fragmentProvider.get(),
				(ComposeOrderForm) formProvider.get(),
				(StringProvider) stringProvider.get(),
				(CurrencyFormatProvider) currencyFormatProvider.get());
	}

	/**
	 * Static shortcut for the constructor with identical arguments.
	 */
	public static ComposeOrderInsurancePresenterV2Provider create(
			ComposeOrderInsurancePresenterFactoryV2 factory, Provider fragmentProvider,
			Provider formProvider, Provider stringProvider,
			Provider currencyFormatProvider) {
		return new ComposeOrderInsurancePresenterV2Provider(factory, fragmentProvider, formProvider, stringProvider, currencyFormatProvider);
	}
}
