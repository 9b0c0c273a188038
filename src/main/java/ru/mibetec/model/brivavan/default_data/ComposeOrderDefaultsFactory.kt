package ru.mibetec.model.brivavan.default_data

import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.model.bank_card.BankCardProviderContract

class ComposeOrderDefaultsFactory {

    fun create(bankcardProvider: BankCardProviderContract, storage: KeyValueStorage): ComposeOrderDefaultDataProvider {
        // All keys live under the "brivavan_model" namespace, keeping them apart from other
        // storage users.
        return ComposeOrderDefaultsProvider(storage.namespace("brivavan_model"), bankcardProvider)
    }

}
