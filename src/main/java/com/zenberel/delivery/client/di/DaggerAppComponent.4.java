/*
 * Holds a root injector with four provider fields and two factories that build per-fragment
 * injectors on top of it. Each factory keeps the root it was built with, casts the seed passed to
 * create to its own fragment type, rejects a null fragment, and returns a subcomponent that shares
 * that root. Static accessors hand two of the root's providers to code holding an instance.
 */
package com.zenberel.delivery.client.di;

import app.order.detail.OrderDetailFragment;
import javax.inject.Provider;
import ru.mibetec.base.ui.webView.WebViewFragment;
import ru.mibetec.base.ui.webView.WebViewPresentationModule;

public abstract class DaggerAppComponent {
    private static final class AppComponentImpl implements AppComponent {

        /**
         * Returns the bankCardProvider field of the given instance.
         */
        static Provider getModuleProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.bankCardProvider;
        }

        /**
         * Returns the bankCardStore field of the given instance.
         */
        static Provider getWebViewProvider(AppComponentImpl appComponentImpl) {
            return appComponentImpl.bankCardStore;
        }

        private Provider bankCardStore;

        private Provider bankCardProvider;

        private Provider composeOrderRootFragmentProvider;

        private Provider factoryProviderP;

    }

    private static final class OrderDetailFragmentSubcomponentFactory implements OrderDetailSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        @Override
        public dagger.android.AndroidInjector create(Object seedInstance) {
            // A seed that is not an OrderDetailFragment fails here with ClassCastException.
            return createComponent((OrderDetailFragment) seedInstance);
        }

        public OrderDetailSubcomponent createComponent(OrderDetailFragment fragment) {
            // Throws NullPointerException on null, so the built subcomponent never holds a null
            // fragment.
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new OrderDetailSubcomponentImpl(appComponentImpl, fragment);
        }

        private OrderDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    private static final class WebViewSubcomponentFactory implements OrderScreenInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        @Override
        public dagger.android.AndroidInjector create(Object seedInstance) {
            return createSubcomponent((WebViewFragment) seedInstance);
        }

        public OrderScreenInjector createSubcomponent(WebViewFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            // Each call makes a new WebViewPresentationModule, so separate web view fragments
            // never share module state.
            return new WebViewFragmentSubcomponent(appComponentImpl, new WebViewPresentationModule(), fragment);
        }

        private WebViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
