/*
 * Holds id values as public static int fields id0 to id22, and each value is larger than the one
 * before it. The fields are not final, so callers read them at run time instead of having them
 * inlined as constants, and any code may reassign them.
 */
package app.resource;

/**
 * Ids Values
 **/
public abstract class IdRes {
    public static int id0 = 2131361970;
    public static int id1 = 2131361971;
    public static int id2 = 2131362009;
    public static int id3 = 2131362017;
    public static int id4 = 2131362133;
    public static int id5 = 2131362173;
    public static int id6 = 2131362361;
    public static int id7 = 2131362438;
    public static int id8 = 2131362559;
    public static int id9 = 2131362560;
    public static int id10 = 2131362561;
    public static int id11 = 2131362601;
    public static int id12 = 2131362629;
    public static int id13 = 2131362630;
    public static int id14 = 2131362633;
    public static int id15 = 2131363074;
    public static int id16 = 2131363221;
    public static int id17 = 2131363317;
    public static int id18 = 2131363331;
    public static int id19 = 2131363369;
    public static int id20 = 2131363412;
    public static int id21 = 2131363434;
    public static int id22 = 2131363489;
}
