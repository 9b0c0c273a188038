/*
 * The id is public, static and not final, so any code may reassign it.
 */
package ru.mibetec.client.ui.maintenance_mode;

/**
 * Идентификатор разметки модуля.
 */
public abstract class MaintenanceLayout {
    public static int layoutId = 2131558582;
}
