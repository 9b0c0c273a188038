package promo.popup

import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class PromoPopupSourceFactory {

    fun createPromoPopupSource(storage: KeyValueStorage,
                               appConfigProvider: AppConfigRepository,
                               authProvider: AuthProviderContract): PromoPopupSource {
        // Each call builds a new manager, so its once-only consumed flag starts cleared, and its
        // storage is storage.namespace("promo_model") rather than the storage passed in.
        return PromoPopupManager(
            storage.namespace("promo_model"),
            authProvider,
            appConfigProvider
        )
    }
}
