/*
 * Holds a fixed palette of 28 colour values in static long fields, reached through one shared
 * instance. The static initializer fills each field once, at class initialization, by passing a
 * long constant through y0_2.d, and nothing reassigns them later, so every getter returns the same
 * value for the life of the process. The class is package-private, so only code in this theme
 * package can use it. The getters are declared in no numeric order, so find one by name rather
 * than by position.
 */
package com.talledor.base.ui.compose.theme;

import androidx.compose.ui.graphics.y0_2;

final class AppColors {
    /**
     * The getters are instance methods that read static fields, so callers need this handle to
     * reach them. The private constructor leaves the static initializer as the one place that
     * creates an instance.
     */
    public static final AppColors INSTANCE;
    private static final long paletteColor1;
    private static final long paletteColor2;
    private static final long paletteColor3;
    private static final long paletteColor4;
    private static final long paletteColor5;
    private static final long paletteColor6;
    private static final long paletteColor7;
    private static final long paletteColor8;
    private static final long paletteColor9;
    private static final long paletteColor10;
    private static final long paletteColor11;
    private static final long paletteColor12;
    private static final long paletteColor13;
    private static final long paletteColor14;
    private static final long paletteColor15;
    private static final long paletteColor16;
    private static final long paletteColor17;
    private static final long paletteColor18;
    private static final long paletteColor19;
    private static final long paletteColor20;
    private static final long paletteColor21;
    private static final long paletteColor22;
    private static final long paletteColor23;
    private static final long paletteColor24;
    private static final long paletteColor25;
    private static final long paletteColor26;
    private static final long paletteColor27;
    private static final long paletteColor28;

    private AppColors() {
    }

    /**
     * A caller must already hold INSTANCE to call a getter, so the class has finished initializing
     * and the field holds its assigned value by the time this runs.
     */
    public final long getPaletteColor1() {
        return paletteColor1;
    }

    public final long getPaletteColor26() {
        return paletteColor26;
    }

    public final long getPaletteColor28() {
        return paletteColor28;
    }

    public final long getPaletteColor27() {
        return paletteColor27;
    }

    public final long getPaletteColor2() {
        return paletteColor2;
    }

    public final long getPaletteColor4() {
        return paletteColor4;
    }

    public final long getPaletteColor23() {
        return paletteColor23;
    }

    public final long getPaletteColor25() {
        return paletteColor25;
    }

    public final long getPaletteColor24() {
        return paletteColor24;
    }

    public final long getPaletteColor5() {
        return paletteColor5;
    }

    public final long getPaletteColor6() {
        return paletteColor6;
    }

    public final long getPaletteColor7() {
        return paletteColor7;
    }

    public final long getPaletteColor8() {
        return paletteColor8;
    }

    public final long getPaletteColor11() {
        return paletteColor11;
    }

    public final long getPaletteColor13() {
        return paletteColor13;
    }

    public final long getPaletteColor12() {
        return paletteColor12;
    }

    public final long getPaletteColor19() {
        return paletteColor19;
    }

    public final long getPaletteColor21() {
        return paletteColor21;
    }

    public final long getPaletteColor20() {
        return paletteColor20;
    }

    public final long getPaletteColor22() {
        return paletteColor22;
    }

    public final long getPaletteColor14() {
        return paletteColor14;
    }

    public final long getPaletteColor15() {
        return paletteColor15;
    }

    public final long getPaletteColor16() {
        return paletteColor16;
    }

    public final long getPaletteColor18() {
        return paletteColor18;
    }

    public final long getPaletteColor17() {
        return paletteColor17;
    }

    public final long getPaletteColor9() {
        return paletteColor9;
    }

    static {
        // The constructor reads no palette field, so creating INSTANCE before the assignments
        // below does not change any value it later returns.
        AppColors instance = new AppColors();
        INSTANCE = instance;
        // Each constant goes through y0_2.d once and the result is stored. To change a colour,
        // edit its constant here; the matching getter needs no change.
        paletteColor1 = y0_2.d(4281149736L);
        paletteColor2 = y0_2.d(4282597953L);
        paletteColor3 = y0_2.d(4284703329L);
        paletteColor4 = y0_2.d(4285097573L);
        paletteColor5 = y0_2.d(4288058515L);
        paletteColor6 = y0_2.d(4292203732L);
        paletteColor7 = y0_2.d(4293454056L);
        paletteColor8 = y0_2.d(4294243572L);
        paletteColor9 = y0_2.d(4294967295L);
        paletteColor10 = y0_2.d(4294951168L);
        paletteColor11 = y0_2.d(4294940672L);
        paletteColor12 = y0_2.d(4294961868L);
        paletteColor13 = y0_2.d(4292053052L);
        paletteColor14 = y0_2.d(4294916096L);
        paletteColor15 = y0_2.d(4294960092L);
        paletteColor16 = y0_2.d(4293935680L);
        paletteColor17 = y0_2.d(4294760921L);
        paletteColor18 = y0_2.d(4290779674L);
        paletteColor19 = y0_2.d(4294917760L);
        paletteColor20 = y0_2.d(4294957286L);
        paletteColor21 = y0_2.d(4291572326L);
        paletteColor22 = y0_2.d(4289081087L);
        paletteColor23 = y0_2.d(4283677441L);
        paletteColor24 = y0_2.d(4292735436L);
        paletteColor25 = y0_2.d(4282751745L);
        paletteColor26 = y0_2.d(4278208767L);
        paletteColor27 = y0_2.d(4291615487L);
        paletteColor28 = y0_2.d(4278205132L);
    }
}
