/*
 * Room DAO for Attribution rows, declaring an upsert, a read of the whole table and a lookup by
 * attribution source.
 */
package ru.mibetec.model.attribution.local;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AttributionDao {
    @Insert(onConflict = REPLACE)
    void insert(Attribution attribution);

    @Query("SELECT * FROM Attribution")
    List<Attribution> getAll();

    @Query("SELECT * FROM Attribution WHERE attributionSource = :source")
    Attribution findBySource(AttributionSource source);
}
