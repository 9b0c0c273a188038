/*
 * Holds a single static, non-final int resource id.
 */
package ru.mibetec.model.migration_popup;

public abstract class MigrationPopupResourceIds {

    public static int id = 2131886579;
}
