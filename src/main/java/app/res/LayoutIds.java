package app.res;

import com.zenberel.delivery.client.R;

public abstract class LayoutIds {
    /**
     * This is the only field here whose name does not carry its value, so the number cannot be
     * read from the name.
     */
    public static int layoutMain = 2130968750;

    public static int activityRegistration = R.layout.activity_registration;
    public static int selectRegionActivity = R.layout.select_region_activity;
    public static int activityOnBoarding = R.layout.activity_on_boarding;
    public static int activityOnboardingSurvey = R.layout.activity_onboarding_survey;
    public static int onboardingSurveyFlow = R.layout.onboarding_survey_flow;
    public static int activity_fragment_stack = R.layout.activity_fragment_stack;
    public static int activity_splash = com.zenberel.delivery.client.R.layout.activity_splash;

    public LayoutIds() {
    }
}
