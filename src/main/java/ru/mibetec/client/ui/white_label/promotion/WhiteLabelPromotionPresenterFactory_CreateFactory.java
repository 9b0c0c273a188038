/*
 * A Dagger-style factory. The constructor and create store the presenter factory and three typed
 * providers. get passes newly requested values to proxyProvidePresenter, which calls the factory's
 * create. Because the providers carry their types, no casts are needed, and a mismatched provider
 * type fails to compile instead of throwing ClassCastException.
 */
package ru.mibetec.client.ui.white_label.promotion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

import ru.mibetec.client.model.white_label.WhiteLabelConfig;

/**
 * Provider that builds a WhiteLabelPromotionPresenter through the given factory and asks each
 * dependency provider again on every get().
 */
public final class WhiteLabelPromotionPresenterFactory_CreateFactory implements Factory<WhiteLabelPromotionPresenter> {
    /**
     * The presenter factory whose create builds each presenter; the same instance serves every
     * get.
     */
    private final WhiteLabelPromotionPresenterFactory factory;

    /**
     * Supplies the fragment, which is passed first to create.
     */
    private final Provider<WhiteLabelPromotionFragment> fragmentProvider;

    /**
     * Supplies the WhiteLabelConfig, which is passed as create's second argument.
     */
    private final Provider<WhiteLabelConfig> modelProvider;

    /**
     * Despite its name, this supplies a StringProvider, which is passed as create's third
     * argument.
     */
    private final Provider<StringProvider> interactorProvider;

    public WhiteLabelPromotionPresenterFactory_CreateFactory(
        WhiteLabelPromotionPresenterFactory factory,
        Provider<WhiteLabelPromotionFragment> fragmentProvider,
        Provider<WhiteLabelConfig> modelProvider,
        Provider<StringProvider> interactorProvider) {
        this.factory = factory;
        this.fragmentProvider = fragmentProvider;
        this.modelProvider = modelProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Static creation entry point; it only wraps its arguments, and no dependency is resolved
     * until get() is called.
     */
    public static WhiteLabelPromotionPresenterFactory_CreateFactory create(
        WhiteLabelPromotionPresenterFactory factory,
        Provider<WhiteLabelPromotionFragment> fragmentProvider,
        Provider<WhiteLabelConfig> modelProvider,
        Provider<StringProvider> interactorProvider) {
        return new WhiteLabelPromotionPresenterFactory_CreateFactory(factory,
            fragmentProvider, modelProvider, interactorProvider);
    }

    /**
     * Can be used without providers: it takes values that are already resolved and builds a
     * presenter directly.
     */
    public static WhiteLabelPromotionPresenter proxyProvidePresenter(
        WhiteLabelPromotionPresenterFactory instance,
        WhiteLabelPromotionFragment fragment,
        WhiteLabelConfig model,
        StringProvider interactor) {
        // Preconditions.checkNotNullFromProvides wraps the factory result; as in Dagger's null checks, a null presenter
        // is rejected here rather than returned.
        return Preconditions.checkNotNullFromProvides(
            instance.create(fragment, model, interactor));
    }

    @Override
    public WhiteLabelPromotionPresenter get() {
        // The fragment, config and string provider are resolved anew on every call, in this order,
        // so each presenter receives the current instances.
        return proxyProvidePresenter(factory, fragmentProvider.get(),
            modelProvider.get(), interactorProvider.get());
    }
}
