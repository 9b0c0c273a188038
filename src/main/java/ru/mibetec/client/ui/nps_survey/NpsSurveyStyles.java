/*
 * Copies the generated R.style.NpsSurveyDialog value into a static field when the class is
 * initialized.
 */
package ru.mibetec.client.ui.nps_survey;

public abstract class NpsSurveyStyles {
    public static int dialogStyle = com.zenberel.delivery.client.R.style.NpsSurveyDialog;
}
