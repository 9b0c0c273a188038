/*
 * Insert, delete and read-all operations over PushStatus records; getAll takes no filter.
 */
package dao;

import java.util.List;

import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus;

/**
 * Push statuses waiting to be reported, one row per push id (UserDatabase).
 */
public interface PushStatusDao {
    void insert(PushStatus pushStatus);

    void delete(PushStatus pushStatus);

    List<PushStatus> getAll();
}
