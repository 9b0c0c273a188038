/*
 * loadRecord returns null when nothing is stored; saveRecord replaces a record that has the same
 * id.
 */
package volumediscount;

import ru.mibetec.model.volume_discount.storage.VolumeDiscountStateRecord;

/**
 * The user's volume-discount state, kept as one JSON record (UserDatabase).
 */
public interface VolumeDiscountDao {
    VolumeDiscountStateRecord loadRecord();

    void saveRecord(VolumeDiscountStateRecord record);

    void clearRecords();
}
