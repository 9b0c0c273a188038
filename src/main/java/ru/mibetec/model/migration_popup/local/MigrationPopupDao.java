/*
 * Writes and reads the migration popup through abstract methods that a subclass implements.
 */
package ru.mibetec.model.migration_popup.local;

/**
 * The one stored migration popup (StaticDatabase).
 */
public abstract class MigrationPopupDao {
    public abstract void insert(MigrationPopup popup);

    public abstract MigrationPopup loadPopup();
}
