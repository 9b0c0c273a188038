/*
 * Remembers the last chosen order form type and payment type in key-value storage, and picks a
 * default bank card from the cached card list. Both preferences are stored as their label strings
 * and turned back into values when read.
 */
package ru.mibetec.model.brivavan.default_data

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.customPreference
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.bank_card.BankCardProviderContract

internal class ComposeOrderDefaultsProvider(
    private val jsonStorage: KeyValueStorage,
    private val bankCardProvider: BankCardProviderContract,
) : ComposeOrderDefaultDataProvider {

    companion object {
        private var instance: ComposeOrderDefaultDataProvider? = null
    }

    /**
     * Every construction replaces the companion's instance, so it refers to the most recently
     * created provider.
     */
    init {
        instance = this
    }

    private var preferredOrderFormType by jsonStorage.customPreference<OrderFormType>(
        key = "preferredOrderFormType",
        toString = { it?.label },
        fromString = { OrderFormType.fromLabel(it) }
    )

    override val defaultFormType get() = preferredOrderFormType

    override fun setLastFormType(type: OrderFormType?) {
        preferredOrderFormType = type
    }

    /**
     * Computed on each read. It returns the id of the first cached card flagged as last used, or
     * null when no card has that flag or the cache is empty.
     */
    override val defaultBankCardId: Int? get() {
        return bankCardProvider.getCachedCards().firstOrNull { it.isLastUsed }?.id
    }

    /**
     * A null stored label reads as null without calling findByLabel.
     */
    private var preferredPaymentType by jsonStorage.customPreference<PaymentType>(
        key = "preferredPaymentType",
        toString = { it?.label },
        fromString = { it?.let { label -> PaymentType.findByLabel(label) } }
    )

    override val defaultPaymentType: PaymentType? get() = preferredPaymentType

    override fun setLastPaymentType(type: PaymentType?) {
        preferredPaymentType = type
    }
}
