/*
 * Exposes one boxed Boolean flag, fixed false and not inlined by callers.
 */
package app.res;

public abstract class FlagHolder {
    public static final Boolean enabledFlag = false;

    public FlagHolder() {
    }
}
