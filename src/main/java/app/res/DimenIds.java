package app.res;

/**
 * Each value equals its name's number, in ascending order. The fields are mutable statics, not
 * compile-time constants.
 */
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

    public DimenIds() {
    }
}
