/*
 * Holds one style value, style0, in a mutable static field.
 */
package app.resource;

/**
 * Styles
 **/
public abstract class StyleRes {
    public static int style0 = 2132017522;
}
