/*
 * Hidden status mirrors isDefaultEnabled, which stays false unless a subclass overrides it.
 */
package app.descriptors;

public abstract class BaseBooleanFlag extends RankedItem {
    @Override
    public boolean isHidden() {
        return this.isDefaultEnabled();
    }

    public boolean isDefaultEnabled() {
        return false;
    }
}
