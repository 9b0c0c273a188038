/*
 * Holds public static, non-final ints: ten literals whose field names repeat their values, then
 * nine fields copied from the generated R.dimen class when the class initializes.
 */
package app.res;

import com.zenberel.delivery.client.R;

public abstract class DimenIds {
    public static int dimen2131165267 = 2131165267;
    public static int dimen2131165284 = 2131165284;
    public static int dimen2131165375 = 2131165375;
    public static int dimen2131166180 = 2131166180;
    public static int dimen2131166184 = 2131166184;
    public static int dimen2131166185 = 2131166185;
    public static int dimen2131166186 = 2131166186;
    public static int dimen2131166218 = 2131166218;
    public static int dimen2131166219 = 2131166219;
    public static int dimen2131166221 = 2131166221;

    /**
     * Each named field copies the R.dimen entry of the same name, so these follow the generated
     * ids while the literals above stay fixed.
     */
    public static int dropdown_min_height = R.dimen.dropdown_min_height;
    public static int dropdown_padding_horizontal = R.dimen.dropdown_padding_horizontal;
    public static int dropdown_padding_vertical = R.dimen.dropdown_padding_vertical;
    public static int info_card_horizontal_padding = R.dimen.info_card_horizontal_padding;
    public static int insuranceTemplateSpacing = R.dimen.insuranceTemplateSpacing;
    public static int pickerHeight = R.dimen.pickerHeight;
    public static int pickerItemHeight = R.dimen.pickerItemHeight;
    public static int titleLeftMargin = R.dimen.titleLeftMargin;
    public static int toolbarRightMargin = R.dimen.toolbarRightMargin;

    public DimenIds() {
    }
}
