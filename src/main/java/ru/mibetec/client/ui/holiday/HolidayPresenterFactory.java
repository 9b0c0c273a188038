/*
 * Builds a HolidayPresenter for Dagger injection. Each get call reads one value from each of the
 * four providers, casts it to the type createPresenter expects, and passes them with the held
 * HolidayProviderFactory, which does the actual building through createHolidayProvider. create and
 * the constructor only store their arguments.
 */
package ru.mibetec.client.ui.holiday;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import time.Clock;
import holiday.HolidayPresenter;
import javax.inject.Provider;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class HolidayPresenterFactory implements Factory {
    private final HolidayProviderFactory holidayRouter;
    private final Provider countryProvider;
    private final Provider appConfigProvider;
    /**
     * Supplies the Clock argument; get casts its value to Clock.
     */
    private final Provider deviceProvider;
    private final Provider contextProvider;

    public HolidayPresenterFactory(HolidayProviderFactory holidayRouter, Provider countryProvider, Provider appConfigProvider, Provider deviceProvider, Provider contextProvider) {
        this.holidayRouter = holidayRouter;
        this.countryProvider = countryProvider;
        this.appConfigProvider = appConfigProvider;
        this.deviceProvider = deviceProvider;
        this.contextProvider = contextProvider;
    }

    public static HolidayPresenterFactory create(HolidayProviderFactory holidayRouter, Provider countryProvider, Provider appConfigProvider, Provider deviceProvider, Provider contextProvider) {
        return new HolidayPresenterFactory(holidayRouter, countryProvider, appConfigProvider, deviceProvider, contextProvider);
    }

    public static HolidayPresenter createPresenter(HolidayProviderFactory holidayRouter, CountryProviderContract countryProvider, AppConfigRepository appConfigRepository, Clock clock, Context context) {
        // Throws a NullPointerException when createHolidayProvider returns null, so get never
        // returns a null presenter.
        return Preconditions.checkNotNullFromProvides(holidayRouter.createHolidayProvider(countryProvider, appConfigRepository, clock, context));
    }

    @Override
    public HolidayPresenter get() {
        // The casts follow the parameter order of createPresenter; a provider giving the wrong
        // type fails here with ClassCastException, not when the factory is constructed.
        return createPresenter(
                this.holidayRouter,
                (CountryProviderContract) this.countryProvider.get(),
                (AppConfigRepository) this.appConfigProvider.get(),
                (Clock) this.deviceProvider.get(),
                (Context) this.contextProvider.get()
        );
    }
}
