/*
 * Lets Room store card types and providers as text. Writing maps null to null. Reading hands type
 * text to findByName even when it is null, while provider text is looked up only when it is
 * non-null.
 */
package ru.mibetec.model.bank_card.local

import androidx.room.TypeConverter

/** Room converter: a card type is stored by its constant name. */
class BankCardTypeConverter {
    @TypeConverter
    fun fromType(type: BankCardType?): String? = type?.name

    @TypeConverter
    fun toType(value: String?): BankCardType? = BankCardType.findByName(value)
}

/** Room converter: a card's payment provider is stored by its label. */
class BankCardProviderConverter {
    @TypeConverter
    fun fromProvider(provider: BankCard.Provider?): String? = provider?.label

    @TypeConverter
    fun toProvider(value: String?): BankCard.Provider? = value?.let { BankCard.Provider.findByLabel(it) }
}
