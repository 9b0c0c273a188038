/*
 * Dagger factory for SyveViaPagePresenter. get takes a SyveViaStore and a SyveViaPageFragment from
 * their providers and passes them, with the stored module, to the static provide method, which
 * calls the module's providePresenter. The static create and provide methods let callers build the
 * factory or the presenter without an instance.
 */
package app.resource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.model.tariff_details.SyveViaStore;
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment;
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter;

/**
 * Dagger factory for SyveViaPagePresenter. A new presenter is built on every get call.
 */
public final class SyveViaPagePresenterFactory implements Factory<SyveViaPagePresenter> {
    /**
     * A plain module instance, not a Provider, so the same one serves every get call.
     */
    private final SyveViaPageModule module;

    private final Provider<SyveViaStore> modelProvider;

    private final Provider<SyveViaPageFragment> fragmentProvider;

    public SyveViaPagePresenterFactory(SyveViaPageModule module,
                                             Provider<SyveViaStore> modelProvider,
                                             Provider<SyveViaPageFragment> fragmentProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static SyveViaPagePresenterFactory create(SyveViaPageModule module,
                                                           Provider<SyveViaStore> modelProvider,
                                                           Provider<SyveViaPageFragment> fragmentProvider) {
        return new SyveViaPagePresenterFactory(module, modelProvider, fragmentProvider);
    }

    /**
     * Takes its inputs directly, so a caller can build the presenter without going through any
     * Provider.
     */
    public static SyveViaPagePresenter provideSyveViaPagePresenter(
            SyveViaPageModule instance, SyveViaStore model,
            SyveViaPageFragment fragment) {
        // The module's result goes through Preconditions.checkNotNullFromProvides and is returned
        // as SyveViaPagePresenter.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(model, fragment));
    }

    @Override
    public SyveViaPagePresenter get() {
        // Java evaluates arguments left to right, so the store provider is asked before the
        // fragment provider. A null presenter from the module makes checkNotNullFromProvides throw
        // a NullPointerException.
        return provideSyveViaPagePresenter(module, modelProvider.get(), fragmentProvider.get());
    }
}
