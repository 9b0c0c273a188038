/*
 * Saves a compose-order form with one address through ComposeOrderFormStorage on a
 * Robolectric-built UserDatabase, loads it back by origin, compares it, then clears it. The
 * storage comes from the database wrapper's service lookup rather than being built directly. Save
 * must run before load, and load before clear, because the later steps use the ids the save
 * assigns.
 */
package ru.mibetec.model.brivavan.storage

import com.zenberel.delivery.client.db.UserDatabase
import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.DeliveryInterval

@RunWith(RobolectricTestRunner::class)
class ComposeOrderFormStorageTest {

    @Test
    fun savedFormComesBackWithItsAddressesAndIsGoneAfterClear() {
        val database = UserDatabase.build(RuntimeEnvironment.getApplication(), "compose-form-test")
        // The compose-order provider reaches the storage the same way.
        val storage = database.wrapper.getService(ComposeOrderFormStorage::class.java)!!
        val data = ComposeOrderDataRecord(
            "filling-1", null, OrderFormType.STANDARD, null, 7, 8, true, 15, false, "Docs", false, null,
            "PROMO", null, true, BigDecimal("1500.50"), null, null, null, PaymentType.CASH,
            mapOf(OrderFormType.STANDARD to PaymentType.CASH), true, null, false, emptyList<Int>(), false,
            "+100", true, false, null, false, true, false, false
        )
        val address = ComposeAddressDataRecord(
            0, 0, "a1", 0, true, "Street 1", GeoLocation(55.7, 37.6), null, false, "+200", true, false,
            false, true, "2", "3", "45", true,
            DeliveryInterval(LocalDateTime(2026, 1, 5, 10, 0), LocalDateTime(2026, 1, 5, 12, 0)),
            null, null, null, null, "Ring", null, null, "NONE", false, false, true
        )
        data.addresses = listOf(address)
        // The record and its address both start with local id 0, and the stored copies get their
        // own ids, which is why the address check below cannot compare the original directly.
        val record = ComposeOrderFormRecord(0, ComposeOrderOrigin.NEW, null, DateTime.now(), data)

        storage.saveForm(record)
        val loaded = storage.loadForm(ComposeOrderOrigin.NEW, null)!!

        assertEquals(data, loaded.data)
        // Joda DateTime equality covers both the instant and the chronology, so the timestamp must
        // come back with the same zone as well as the same millis.
        assertEquals(record.lastUpdate, loaded.lastUpdate)
        // The expected address is the original with two fields replaced: its localId as stored,
        // and a parentId equal to the loaded form's localId. Every other field must round-trip
        // unchanged.
        assertEquals(listOf(address.copy(localId = loaded.data.addresses[0].localId, parentId = loaded.localId)),
            loaded.data.addresses)
        storage.clearForm(loaded)
        // Clearing leaves no record for this origin and null key, so the same lookup returns null
        // rather than an empty form.
        assertNull(storage.loadForm(ComposeOrderOrigin.NEW, null))
        database.close()
    }
}
