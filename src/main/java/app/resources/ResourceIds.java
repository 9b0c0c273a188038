/*
 * Holds one public, non-final static int id that any caller can read or overwrite.
 */
package app.resources;

public abstract class ResourceIds {
    public static int resourceId = 2131362143;
}
