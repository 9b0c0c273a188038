/*
 * Static holder of the drawable ids for the three onboarding pages; the fields are not final, so
 * later reads see any reassignment.
 */
package ru.mibetec.client.ui.onboarding;

import com.zenberel.delivery.client.R;

/** The images of the three onboarding pages. */
public abstract class OnboardingDrawables {
    public static int firstPageImage = R.drawable.onboarding_page_first;
    public static int secondPageImage = R.drawable.onboarding_page_second;
    public static int thirdPageImage = R.drawable.onboarding_page_third;
}
