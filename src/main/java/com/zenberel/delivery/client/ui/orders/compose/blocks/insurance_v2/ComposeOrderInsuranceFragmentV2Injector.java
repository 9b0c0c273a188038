package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2;

import provider.PresenterProvider;

/**
 * Sets the presenter provider field directly; it must run before the fragment asks for its
 * presenter.
 */
public abstract class ComposeOrderInsuranceFragmentV2Injector {
	public static void injectPresenterProvider(ComposeOrderInsuranceFragmentV2 target, PresenterProvider value) {
		target.presenterProvider = value;
	}
}
