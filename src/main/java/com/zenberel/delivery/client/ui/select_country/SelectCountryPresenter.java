/*
 * Extends PhoneNumberBaseView with attach, start and destroy hooks; attachView takes a
 * ProfilePresenter.
 */
package com.zenberel.delivery.client.ui.select_country;

import country.ProfilePresenter;

import mvp.PhoneNumberBaseView;

public interface SelectCountryPresenter extends PhoneNumberBaseView {
	void attachView(ProfilePresenter country);
	void onStart();
	void onDestroy();
}
