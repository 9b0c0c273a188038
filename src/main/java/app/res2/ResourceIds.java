/*
 * Holds one public, mutable static resource id for other code.
 */
package app.res2;

public abstract class ResourceIds {

    public static int resourceId = 0x7f08007c;
}
