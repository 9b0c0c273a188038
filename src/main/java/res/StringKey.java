/*
 * Mirrors app R.string ids as public static final int constants with the same names. The strings
 * cover the agreement text, the submit buttons, the clone-order confirmation dialog, the headers
 * for places to visit, the notes on delivery types, and the results of submitting and paying. Each
 * constant resolves to exactly one resource, so a screen picks a variant by choosing the constant.
 */
package res;

import com.zenberel.delivery.client.R;

/** String resources of the order confirmation, by key. */
public abstract class StringKey {
    /**
     * The plain and _3DS agreement texts are separate resources, as are the plain and 3DS submit
     * buttons below.
     */
    public static final int AGREEMENT_TEXT = R.string.AGREEMENT_TEXT;
    public static final int AGREEMENT_TEXT_3DS = R.string.AGREEMENT_TEXT_3DS;
    public static final int ASAP_WITHOUT_ETA_INFO = R.string.ASAP_WITHOUT_ETA_INFO;
    public static final int BOTTOM_BUTTON_SUBMIT_EDITED_ORDER = R.string.BOTTOM_BUTTON_SUBMIT_EDITED_ORDER;
    public static final int BOTTOM_BUTTON_SUBMIT_ORDER = R.string.BOTTOM_BUTTON_SUBMIT_ORDER;
    public static final int BOTTOM_BUTTON_SUBMIT_ORDER_AND_CHECK_3DS = R.string.BOTTOM_BUTTON_SUBMIT_ORDER_AND_CHECK_3DS;
    /**
     * These three strings give the clone-order dialog's cancel button, description and title.
     */
    public static final int CONFIRM_CLONE_ORDER_DIALOG_BUTTON_CANCEL = R.string.CONFIRM_CLONE_ORDER_DIALOG_BUTTON_CANCEL;
    public static final int CONFIRM_CLONE_ORDER_DIALOG_DESCRIPTION = R.string.CONFIRM_CLONE_ORDER_DIALOG_DESCRIPTION;
    public static final int CONFIRM_CLONE_ORDER_DIALOG_TITLE = R.string.CONFIRM_CLONE_ORDER_DIALOG_TITLE;
    public static final int NEXT_PLACES_THAT_MUST_BE_VISITED = R.string.NEXT_PLACES_THAT_MUST_BE_VISITED;
    public static final int PLACES_THAT_MUST_BE_VISITED = R.string.PLACES_THAT_MUST_BE_VISITED;
    public static final int SAME_DAY_INFO = R.string.SAME_DAY_INFO;
    public static final int STANDARD_INFO = R.string.STANDARD_INFO;
    /**
     * There are three failure messages: invalid parameters, trucks unavailable, and a general
     * fallback.
     */
    public static final int SUBMIT_ORDER_FAILED_INVALID_PARAMETERS_MESSAGE = R.string.SUBMIT_ORDER_FAILED_INVALID_PARAMETERS_MESSAGE;
    public static final int SUBMIT_ORDER_FAILED_MESSAGE = R.string.SUBMIT_ORDER_FAILED_MESSAGE;
    public static final int SUBMIT_ORDER_FAILED_TRUCKS_UNAVAILABLE_MESSAGE = R.string.SUBMIT_ORDER_FAILED_TRUCKS_UNAVAILABLE_MESSAGE;
    /**
     * There are two payment outcomes: payment and order both succeeded, or payment succeeded but
     * the status could not be changed.
     */
    public static final int SUCCESSFUL_PAYMENT_AND_CREATED_ORDER = R.string.SUCCESSFUL_PAYMENT_AND_CREATED_ORDER;
    public static final int SUCCESSFUL_PAYMENT_BUT_CANT_CHANGE_STATUS = R.string.SUCCESSFUL_PAYMENT_BUT_CANT_CHANGE_STATUS;
}
