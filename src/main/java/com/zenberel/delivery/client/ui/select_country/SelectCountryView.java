package com.zenberel.delivery.client.ui.select_country;

import java.util.List;

import country.ProfilePresenter;

import ru.mibetec.base.model.country.Country;

/**
 * Screen contract for country selection.
 */
public interface SelectCountryView {
	void showCountryCode(String countryCodeText);
	/**
	 * All four strings are shown together for the current country.
	 */
	void showCountryDetails(String hint, String text, String actionButtonText, String checkboxText);
	/**
	 * Position indexes the list most recently passed to showCountries.
	 */
	void updateCountryItem(int position, Country country);
	void showCountries(List<ProfilePresenter> countries);
	void showProgress();
	void setProgressVisible(boolean visible);
	void setSelectedCountry(ProfilePresenter country);
}
