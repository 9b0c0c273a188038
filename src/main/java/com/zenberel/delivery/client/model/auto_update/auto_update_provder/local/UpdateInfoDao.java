/*
 * Declares reading, saving and clearing of the stored UpdateInfo record.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local;

public interface UpdateInfoDao {
    void clear();

    UpdateInfo getUpdateInfo();

    void saveUpdateInfo(UpdateInfo info);
}
