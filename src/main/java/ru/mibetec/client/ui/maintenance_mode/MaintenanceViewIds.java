/*
 * Holds five non-final static int view ids for the maintenance screen's image, texts and button;
 * any code can reassign them.
 */
package ru.mibetec.client.ui.maintenance_mode;

/**
 * Идентификаторы view модуля.
 */
public abstract class MaintenanceViewIds {
    public static int imageId = 2131361847;
    public static int titleId = 2131361992;
    public static int textId = 2131362639;
    public static int optionalTextId = 2131362945;
    public static int actionButtonId = 2131363409;
}
