/*
 * Builds the self-add GSTIN view model, passing it the router, strings, auth provider and the
 * fragment's success callback, through ViewModelCache keyed by the fragment's uniqueId.
 */
package com.zenberel.delivery.client.ui.orders.gst

import di.BaseFactory
import com.github.terrakok.cicerone.Router
import ru.mibetec.client.model.auth.AuthProviderContract
import strings.StringProvider
import app.viewmodel.ViewModelCache

class SelfAddGstinPresentationModule: BaseFactory() {
    fun viewModel(
        fragment: SelfAddGstinFragment,
        router: Router,
        strings: StringProvider,
        authProvider: AuthProviderContract
    ): SelfAddGstinViewModel {
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            // The fragment's onSelfAddGstinSuccess is read when this constructor runs, so the view
            // model keeps the callback value from that moment.
            SelfAddGstinViewModel(
                router = router,
                strings = strings,
                onSuccess = fragment.onSelfAddGstinSuccess,
                authProvider = authProvider
            )
        }
    }
}
