/*
 * Dagger factory that produces a WebViewViewModel from WebViewPresentationModule. get() pulls the
 * fragment and the Cicerone Router from their providers, casts them and delegates to the static
 * provide method, which fails on a null result through Preconditions.
 */
package ru.mibetec.base.ui.webView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

public final class WebViewPresenterFactory implements Factory {
    private final WebViewPresentationModule module;
    private final Provider routerProvider;
    private final Provider fragmentProvider;

    /**
     * Parameter order is fragment then router; create passes them through in the same order.
     */
    public WebViewPresenterFactory(WebViewPresentationModule module, Provider fragmentProvider, Provider routerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public WebViewViewModel get() {
        // Providers are raw, so their results are cast here and each get() fetches fresh instances
        // from them.
        return provideWebViewPresenter(module, (WebViewFragment) fragmentProvider.get(), (Router) routerProvider.get());
    }

    public static WebViewPresenterFactory create(WebViewPresentationModule module, Provider fragmentPresenterProvider, Provider routerProvider) {
        return new WebViewPresenterFactory(module, fragmentPresenterProvider, routerProvider);
    }

    public static WebViewViewModel provideWebViewPresenter(WebViewPresentationModule module, WebViewFragment fragment, Router router) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, router));
    }
}
