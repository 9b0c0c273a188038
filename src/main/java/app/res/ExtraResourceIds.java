package app.res;

/**
 * The single id here is not final and can be reassigned.
 */
public abstract class ExtraResourceIds {
	public static int resId = 2131296256;

	// The font of the verification code's digits.
	public static int codeFont = com.zenberel.delivery.client.R.font.verification_code;
}
