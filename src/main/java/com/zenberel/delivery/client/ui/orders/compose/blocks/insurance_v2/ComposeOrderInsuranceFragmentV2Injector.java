/*
 * Sets the fragment's presenterProvider field directly; nothing is checked, so the given value,
 * null included, is stored.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2;

import javax.inject.Provider;

public abstract class ComposeOrderInsuranceFragmentV2Injector {
	public static void injectPresenterProvider(ComposeOrderInsuranceFragmentV2 target, Provider value) {
		target.presenterProvider = value;
	}
}
