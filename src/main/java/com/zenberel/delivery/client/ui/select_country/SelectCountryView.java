/*
 * Country-selection screen operations: list and return CountryItem entries, titled by resource id
 * and Country, show progress or a four-text confirmation, and restart the app.
 */
package com.zenberel.delivery.client.ui.select_country;

import java.util.List;

import model.CountryItem;

import ru.mibetec.base.model.country.Country;

public interface SelectCountryView {
	void showCountries(List<CountryItem> countries);
	void showTitle(int titleRes, Country country);
	void restartApp(boolean restartProcess);
	void returnSelectedCountry(CountryItem country);
	void showProgress(String message);
	void hideProgress();
	void displaySelectionConfirmation(String title, String text, String okText, String cancelText);
}
