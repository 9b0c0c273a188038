/*
 * Holds one non-final static int field, a, which any code may reassign.
 */
package s0;

public abstract class a_2 {
    public static int a = 2130968961;
}
