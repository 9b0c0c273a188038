/*
 * Supplies the advertising ids asynchronously as a single reactive result.
 */
package ru.mibetec.model.brivavan

import io.reactivex.Single
import ru.mibetec.model.brivavan.local.AdvertisingInfo

interface AdvertisingInfoProvider {
    fun getAdvertisingInfo(): Single<AdvertisingInfo>
}
