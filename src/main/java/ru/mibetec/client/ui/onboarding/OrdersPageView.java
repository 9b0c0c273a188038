/*
 * Static holder of the font ids for an onboarding page's title and description; the fields are not
 * final.
 */
package ru.mibetec.client.ui.onboarding;

import com.zenberel.delivery.client.R;

/** The fonts of an onboarding page's title and description. */
public abstract class OrdersPageView {
    public static int titleFont = R.font.onboarding_title;
    public static int descriptionFont = R.font.onboarding_description;
}
