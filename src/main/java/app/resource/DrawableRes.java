/*
 * Holds drawable values as public static int fields, drawable0 to drawable21, and each value is
 * larger than the one before it. The fields are not final, so they are not compile-time constants:
 * callers read the current value at run time, and any code can assign a new one.
 */
package app.resource;

/**
 * Drawables
 **/
public abstract class DrawableRes {
    public static int drawable0 = 2131231130;
    public static int drawable1 = 2131231136;
    public static int drawable2 = 2131231145;
    public static int drawable3 = 2131231146;
    public static int drawable4 = 2131231153;
    public static int drawable5 = 2131231213;
    public static int drawable6 = 2131231257;
    public static int drawable7 = 2131231261;
    public static int drawable8 = 2131231262;
    public static int drawable9 = 2131231263;
    public static int drawable10 = 2131231290;
    public static int drawable11 = 2131231322;
    public static int drawable12 = 2131231427;
    public static int drawable13 = 2131231428;
    public static int drawable14 = 2131231429;
    public static int drawable15 = 2131231430;
    public static int drawable16 = 2131231439;
    public static int drawable17 = 2131231440;
    public static int drawable18 = 2131231459;
    public static int drawable19 = 2131231464;
    public static int drawable20 = 2131231465;
    public static int drawable21 = 2131231466;
}
