/*
 * Builds StandaloneSurveyPresenter instances for dependency injection. Building the factory,
 * through create or the constructor, only stores the presenterFactory module and the fragment,
 * survey and string providers. get() resolves the three providers, casts them and routes them
 * through newPresenter1, which calls createPresenter and refuses a null result. Nothing is kept
 * between calls, so any reuse of a presenter depends on whoever calls get().
 */
package ru.mibetec.client.ui.survey.standalone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.model.survey.SurveyProvider;

/**
 * Dagger factory that builds a StandaloneSurveyPresenter by delegating to presenterFactory and
 * pulling the fragment, survey and string provider from the three injected providers on each call.
 */
public final class StandaloneSurveyPresenterFactory_CreatePresenterFactory
    implements Factory
{
    /**
     * Supplies createPresenter. newPresenter1 dereferences it, so a null value throws
     * NullPointerException there.
     */
    private final StandaloneSurveyPresenterFactory presenterFactory;
    /**
     * Read on every get(), so each presenter is given the fragment this provider returns at that
     * moment.
     */
    private final Provider fragmentProvider;
    /**
     * surveyProvider yields the SurveyProvider, and utilsProvider yields the StringProvider
     * despite its field name. get() relies on that pairing.
     */
    private final Provider surveyProvider;
    private final Provider utilsProvider;

    /**
     * Stores the arguments unchanged, and create forwards to it in the same order.
     */
    public StandaloneSurveyPresenterFactory_CreatePresenterFactory( StandaloneSurveyPresenterFactory presenterFactory,
                                              Provider fragmentProvider,
                                              Provider surveyProvider,
                                              Provider utilsProvider )
    {
        this.presenterFactory = presenterFactory;
        this.fragmentProvider = fragmentProvider;
        this.surveyProvider = surveyProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public StandaloneSurveyPresenter get()
    {
        // Each get() reads all three providers afresh and yields a new presenter; the casts fail
        // at runtime if a provider returns an object of another type.
        return newPresenter1( presenterFactory,
                              (StandaloneSurveyFragment) fragmentProvider.get(),
                              (SurveyProvider) surveyProvider.get(),
                              (StringProvider) utilsProvider.get() );
    }

    /**
     * Static entry point used by generated wiring; it stores the arguments without checking them,
     * so a null provider only fails later inside get().
     */
    public static StandaloneSurveyPresenterFactory_CreatePresenterFactory create( StandaloneSurveyPresenterFactory presenterFactory,
                                                            Provider fragmentProvider,
                                                            Provider surveyProvider,
                                                            Provider utilsProvider )
    {
        return new StandaloneSurveyPresenterFactory_CreatePresenterFactory( presenterFactory,
                                                      fragmentProvider,
                                                      surveyProvider,
                                                      utilsProvider );
    }

    /**
     * Typed path that needs no providers. It forwards fragment, survey and strings to
     * createPresenter in that order.
     */
    public static StandaloneSurveyPresenter newPresenter1( StandaloneSurveyPresenterFactory presenterFactory,
                                                           StandaloneSurveyFragment fragment,
                                                           SurveyProvider survey,
                                                           StringProvider strings )
    {
        // The presenter returned by createPresenter is passed through
        // Preconditions.checkNotNullFromProvides and returned; the factory method is the only place
        // the presenter is built.
        return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter( fragment, survey, strings ));
    }
}
