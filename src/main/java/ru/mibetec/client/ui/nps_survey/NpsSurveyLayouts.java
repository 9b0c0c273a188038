/*
 * Holds two static, non-final int identifiers, one named for a fragment and one for an item.
 */
package ru.mibetec.client.ui.nps_survey;

public abstract class NpsSurveyLayouts {
    public static int fragmentLayout = 2131558589;
    public static int itemLayout = 2131558838;
}
