/*
 * Contract for finding a RoomNetworkResource.State by owner class name and id, and for inserting
 * one.
 */
package app.model.room;

import ru.mibetec.base.model.base.RoomNetworkResource;

public interface NetworkResourceDao {
    RoomNetworkResource.State find(String ownerClassName, String ownerId);

    void insert(RoomNetworkResource.State state);
}
