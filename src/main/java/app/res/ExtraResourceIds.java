package app.res;

/**
 * The single id here is not final and can be reassigned.
 */
public abstract class ExtraResourceIds {
	public static int resId = 2131296256;
}
