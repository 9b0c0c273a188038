package app.res;

/**
 * Each value equals its name's number. The fields are listed in ascending order, unlike the string
 * table, so keep a new entry in sequence.
 */
public abstract class ColorIds {
    public static int color2131099675 = 2131099675;
    public static int color2131099679 = 2131099679;
    public static int color2131099682 = 2131099682;
    public static int color2131099689 = 2131099689;
    public static int color2131099690 = 2131099690;
    public static int color2131099701 = 2131099701;
    public static int color2131099746 = 2131099746;
    public static int color2131099819 = 2131099819;
    public static int color2131099820 = 2131099820;
    public static int color2131099821 = 2131099821;
    public static int color2131099823 = 2131099823;
    public static int color2131099824 = 2131099824;
    public static int color2131099825 = 2131099825;
    public static int color2131099826 = 2131099826;
    public static int color2131099831 = 2131099831;
    public static int color2131099835 = 2131099835;
    public static int color2131099884 = 2131099884;
    public static int color2131100319 = 2131100319;
    public static int color2131100527 = 2131100527;
    public static int color2131100531 = 2131100531;
    public static int color2131100616 = 2131100616;
    public static int color2131100617 = 2131100617;
    public static int color2131100627 = 2131100627;
    public static int color2131100999 = 2131100999;
    public static int color2131101000 = 2131101000;
    public static int color2131101003 = 2131101003;
    public static int color2131101005 = 2131101005;
    public static int color2131101006 = 2131101006;
    public static int color2131101009 = 2131101009;
    public static int color2131101015 = 2131101015;
    public static int color2131101017 = 2131101017;

    public ColorIds() {
    }
}
