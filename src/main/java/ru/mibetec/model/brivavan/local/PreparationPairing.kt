/*
 * Combines order data and advertising info into a Pair, order data first, both unchanged.
 */
package ru.mibetec.model.brivavan.local

private object PreparationPairing : (ComposeOrderData, AdvertisingInfo)->Pair<ComposeOrderData, AdvertisingInfo> {
    override fun invoke(data: ComposeOrderData, advertisingInfo: AdvertisingInfo): Pair<ComposeOrderData, AdvertisingInfo> {
        return Pair(data, advertisingInfo)
    }
}
