/*
 * Holds fixed spacing and size values as floats. Each is set once in the constructor from an
 * integer passed through i_2.p and read back through a plain getter.
 */
package com.talledor.base.ui.compose.theme;

import i0.i_2;

public final class Dimens {
    public final float getScreenPadding() {
        return screenPadding;
    }

    public final float getMediumSpacing() {
        return mediumSpacing;
    }

    public final float getIconSpacing() {
        return iconSpacing;
    }

    public final float getTinySpacing() {
        return tinySpacing;
    }

    public final float getTouchTargetSize() {
        return touchTargetSize;
    }

    public final float getChipHeight() {
        return chipHeight;
    }

    private final float screenPadding;

    private final float largeSpacing;

    private final float mediumSpacing;

    private final float iconSpacing;

    private final float tinySpacing;

    private final float touchTargetSize;

    private final float iconButtonSize;

    private final float chipHeight;

    private final float fabSize;

    private final float avatarSize;

    private final float borderWidth;

    /**
     * Several values share a number but are separate fields. mediumSpacing and iconSpacing both
     * use 24, and largeSpacing, touchTargetSize and avatarSize all use 48, so changing one leaves
     * the others as they are.
     */
    public Dimens() {
        this.screenPadding = i_2.p(16);
        this.largeSpacing = i_2.p(48);
        this.mediumSpacing = i_2.p(24);
        this.iconSpacing = i_2.p(24);
        this.tinySpacing = i_2.p(8);
        this.touchTargetSize = i_2.p(48);
        this.iconButtonSize = i_2.p(44);
        this.chipHeight = i_2.p(40);
        this.fabSize = i_2.p(50);
        this.avatarSize = i_2.p(48);
        this.borderWidth = i_2.p(2);
    }

}
