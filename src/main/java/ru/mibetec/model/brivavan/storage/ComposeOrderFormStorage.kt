/*
 * A Room DAO that stores order-form drafts as one form row plus its ordered address rows. loadForm
 * looks up a form by origin alone, or by origin and reference order when one is given, and then
 * attaches the addresses. saveForm replaces the form row and reinserts the addresses pointing at
 * the returned key. clearForm deletes only address rows, which makes loadForm treat the form as
 * absent. None of these methods is marked @Transaction, so each query commits on its own.
 */
package ru.mibetec.model.brivavan.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import org.json.JSONException

import ru.mibetec.model.brivavan.local.ComposeOrderOrigin

@Dao
interface ComposeOrderFormStorage {

    @Throws(JSONException::class)
    @Query("SELECT * FROM brivavan_form_records " +
            "WHERE origin = :origin ")
    /**
     * Matches a form of this origin whatever its referenceOrderId is. If several rows match, Room
     * returns the first one.
     */
    fun getByOrigin(origin: ComposeOrderOrigin): ComposeOrderFormRecord?

    @Throws(JSONException::class)
    @Query("SELECT * FROM brivavan_form_records " +
            "WHERE origin = :origin AND referenceOrderId = :referenceOrderId")
    /**
     * In SQL, referenceOrderId = NULL matches no row, so passing null here finds nothing. loadForm
     * avoids this by calling getByOrigin when the reference is null.
     */
    fun getByOriginAndReference(origin: ComposeOrderOrigin, referenceOrderId: Long?): ComposeOrderFormRecord?

    @Throws(JSONException::class)
    @Query("SELECT * FROM brivavan_form_records " +
            "WHERE origin = :origin AND referenceOrderId = :referenceOrderId")
    fun getByReferenceOrderId(origin: ComposeOrderOrigin, referenceOrderId: Long): ComposeOrderFormRecord?

    @Query("SELECT * FROM brivavan_address_records " +
            "WHERE parentId = :parentId " +
            "ORDER BY `index` ASC")
    /**
     * `index` is backtick-quoted because it is a SQL keyword used as a column name.
     */
    fun getAddresses(parentId: Long): List<ComposeAddressDataRecord>

    @Insert
    fun insertForm(form: ComposeOrderFormRecord): Long

    @Insert
    fun insertAddresses(addresses: List<ComposeAddressDataRecord>): List<Long>

    @Delete
    fun deleteRecord(form: ComposeOrderFormRecord)

    @Query("DELETE FROM brivavan_address_records " +
            "WHERE parentId IN (SELECT localId FROM brivavan_form_records WHERE origin = :origin)")
    /**
     * Leaves the form rows in place. loadForm then returns null for those forms, because they have
     * no addresses.
     */
    fun deleteByOrigin(origin: ComposeOrderOrigin)

    @Query("DELETE FROM brivavan_address_records " +
            "WHERE parentId IN (SELECT localId FROM brivavan_form_records WHERE origin = :origin AND referenceOrderId = :referenceOrderId)")
    fun deleteByReferenceOrderId(origin: ComposeOrderOrigin, referenceOrderId: Long)

    @Update
    fun updateForm(form: ComposeOrderFormRecord)

    /** Loads the form with its addresses; a form without addresses counts as absent. */
    @Throws(JSONException::class)
    fun loadForm(
        origin: ComposeOrderOrigin,
        referenceOrderId: Long?): ComposeOrderFormRecord? {

        val formRecord =
            if (referenceOrderId != null) {
                getByReferenceOrderId(origin, referenceOrderId)
            } else {
                getByOrigin(origin)
            }
        // No row matches, for example when a referenced order has never had a draft saved.
        if (formRecord == null) {
            return null
        }
        val addresses = getAddresses(formRecord.localId)
        // A form row whose addresses were cleared, or never inserted, is reported as absent.
        if (addresses.isEmpty()) {
            return null
        }
        formRecord.data.addresses = addresses
        return formRecord
    }

    /**
     * deleteRecord matches by localId, and the cascade removes the old address rows. A record with
     * localId 0 matches nothing. insertForm returns the row id, which is the record's own localId
     * if non-zero, otherwise a generated one. That id is copied into every address before
     * insertAddresses runs, so the foreign key check passes.
     */
    fun saveForm(record: ComposeOrderFormRecord) {
        deleteRecord(record)
        val recordId = insertForm(record)
        record.data.addresses.forEach {
            it.parentId = recordId
        }
        insertAddresses(record.data.addresses)
    }

    fun clearForm(record: ComposeOrderFormRecord) {
        // With a reference, only that order's addresses are deleted. Without one, the addresses of
        // every form of this origin are deleted, including forms that do have a reference.
        if (record.referenceOrderId != null) {
            deleteByReferenceOrderId(origin = record.origin, referenceOrderId = record.referenceOrderId)
        } else {
            deleteByOrigin(origin = record.origin)
        }
    }
}
