/*
 * Holds eight public static int fields, each set to the number its name ends with; none is final,
 * so other code may reassign them.
 */
package app.res;

public abstract class AttrIds {
    public static int attrId2130771998 = 2130771998;
    public static int attrId2130771999 = 2130771999;
    public static int attrId2130772026 = 2130772026;
    public static int attrId2130772027 = 2130772027;
    public static int attrId2130772028 = 2130772028;
    public static int attrId2130772029 = 2130772029;
    public static int attrId2130772030 = 2130772030;
    public static int attrId2130772031 = 2130772031;

    public AttrIds() {
    }
}
