/*
 * Builds TimePickerPresenter instances for dependency injection. get() pulls a time zone provider,
 * a date formatter, a string provider and the fragment from its four providers and passes them to
 * the module's createPresenter. create and the constructor only store the module and providers.
 * newInstance is the static path that does the work, and callers that already hold the values can
 * use it directly.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.base.formatter.date.DateFormatterContract;
import timezone.TimeZoneProvider;
import strings.StringProvider;

public final class TimePickerPresenterFactory implements Factory<TimePickerPresenter> {
    private final TimePickerPresentationModule module;

    /**
     * The provider fields are all Provider, and get() casts each result to the type the
     * module expects; a provider wired in the wrong slot fails with ClassCastException only when
     * get() runs.
     */
    private final Provider timeProvider;

    private final Provider dateFormatterProvider;

    private final Provider dependencyProvider;

    private final Provider fragmentProvider;

    public TimePickerPresenterFactory(TimePickerPresentationModule module, Provider timeProvider, Provider dateFormatterProvider, Provider dependencyProvider, Provider fragmentProvider) {
        this.module = module;
        this.timeProvider = timeProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.dependencyProvider = dependencyProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static TimePickerPresenterFactory create(TimePickerPresentationModule module, Provider timeProvider, Provider dateFormatterProvider, Provider dependencyProvider, Provider fragmentProvider) {
        return new TimePickerPresenterFactory(module, timeProvider, dateFormatterProvider, dependencyProvider, fragmentProvider);
    }

    public static TimePickerPresenter newInstance(TimePickerPresentationModule instance, TimeZoneProvider timeProvider, DateFormatterContract dateFormatterProvider, StringProvider dependencyProvider, TimePickerFragment fragmentProvider) {
        // checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so
        // a null never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(timeProvider, dateFormatterProvider, dependencyProvider, fragmentProvider));
    }

    @Override
    public TimePickerPresenter get() {
        // Each call reads all four providers and calls the module again; nothing is cached here,
        // so every get() yields whatever createPresenter returns at that time.
        return newInstance(module, (TimeZoneProvider)timeProvider.get(), (DateFormatterContract)dateFormatterProvider.get(), (StringProvider)dependencyProvider.get(), (TimePickerFragment)fragmentProvider.get());
    }
}
