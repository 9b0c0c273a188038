/*
 * Holds four layout values, layout0 to layout3, in mutable static int fields.
 */
package app.resource;

/**
 * Layouts
 **/
public abstract class LayoutRes {
    public static int layout0 = 2131558552;
    public static int layout1 = 2131558619;
    public static int layout2 = 2131558620;
    public static int layout3 = 2131558673;
}
