/*
 * Dagger factory that, on each get, takes a SyveViaStore, a StringProvider and a SyveViaFragment
 * from three providers. It passes them, with the stored AppConfigProvider, to
 * provideSyveViaPresenter. That static method delegates to AppConfigProvider.providePresenter and
 * rejects a null result. create is a static shortcut for the constructor.
 */
package app.resource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.tariff_details.SyveViaStore;
import ru.mibetec.ui.tariff_details.details.SyveViaFragment;
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter;

import strings.StringProvider;

/**
 * Dagger factory that builds SyveViaPresenter from AppConfigProvider with its store, string
 * and fragment inputs.
 */
public final class SyveViaPresenterFactory implements Factory<SyveViaPresenter> {
    /**
     * Held directly rather than as a Provider, so one AppConfigProvider instance serves every get
     * call.
     */
    private final AppConfigProvider module;

    private final Provider<SyveViaStore> modelProvider;

    /**
     * Supplies the StringProvider that is passed to providePresenter as its second argument.
     */
    private final Provider<StringProvider> interactorProvider;

    private final Provider<SyveViaFragment> fragmentProvider;

    public SyveViaPresenterFactory(AppConfigProvider module,
                                         Provider<SyveViaStore> modelProvider,
                                         Provider<StringProvider> interactorProvider,
                                         Provider<SyveViaFragment> fragmentProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.interactorProvider = interactorProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static SyveViaPresenterFactory create(AppConfigProvider module,
                                                       Provider<SyveViaStore> modelProvider,
                                                       Provider<StringProvider> interactorProvider,
                                                       Provider<SyveViaFragment> fragmentProvider) {
        return new SyveViaPresenterFactory(module, modelProvider, interactorProvider, fragmentProvider);
    }

    /**
     * Usable without a factory instance, for callers that already hold the store, the string
     * provider and the fragment.
     */
    public static SyveViaPresenter provideSyveViaPresenter(AppConfigProvider instance,
                                                                        SyveViaStore model,
                                                                        StringProvider stringProvider,
                                                                        SyveViaFragment fragment) {
        // The presenter comes from the module's providePresenter and passes through
        // Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(model, stringProvider, fragment));
    }

    @Override
    public SyveViaPresenter get() {
        // Arguments are evaluated left to right, so the store, string and fragment providers are
        // asked in that order on every call. A null from providePresenter ends in a
        // NullPointerException from checkNotNullFromProvides.
        return provideSyveViaPresenter(module, modelProvider.get(), interactorProvider.get(), fragmentProvider.get());
    }
}
