/*
 * Builds text styles from one font family. A shared default style feeds nine inner groups, and
 * each group derives a base style and its variants from that default. One Material typography
 * object is then put together from chosen variants. The constructor's order is required:
 * fontFamily and defaultTextStyle come first, then the groups, then DerivedTextStyles, and last
 * the L2_2. Each group reads the first two through the static accessors. DerivedTextStyles reads
 * the body, small and caption groups. The L2_2 is built from the finished groups. Moving any line
 * above what it reads would leave null where a style is expected.
 */
package com.talledor.base.ui.compose.theme;

import androidx.compose.material.L2_2;
import androidx.compose.ui.text.e1_2;
import androidx.compose.ui.text.font.C_2;
import androidx.compose.ui.text.font.h_2;
import androidx.compose.ui.text.font.j_2;
import androidx.compose.ui.text.font.r_2;

import i0.x_2;

/**
 * Text styles of the app's design system.
 */
public final class AppTypography {
    /**
     * One family of three entries. Each entry pairs a resource from l3.c_2 with one of C_2.b.d(),
     * c() or a(), the same three values the groups use to tell their primary, secondary and
     * tertiary variants apart.
     */
    private final h_2 fontFamily;
    /**
     * Passes fontFamily and leaves the other arguments at 0 or null. Every group's baseStyle is
     * copied from this object, so a change here reaches all groups.
     */
    private final e1_2 defaultTextStyle;
    private final DisplayTextStyles displayStyles;
    private final HeadlineTextStyles headlineStyles;
    private final TitleTextStyles titleStyles;
    private final SubheadingTextStyles subheadingStyles;
    private final LeadTextStyles leadStyles;
    private final BodyTextStyles bodyStyles;
    private final SmallTextStyles smallStyles;
    private final CaptionTextStyles captionStyles;
    private final OverlineTextStyles overlineStyles;
    private final DerivedTextStyles derivedStyles;
    /**
     * Filled from fontFamily plus thirteen chosen styles. The constructor shows which group feeds
     * each position.
     */
    private final L2_2 typography;

    public AppTypography() {
        this.fontFamily = j_2.a(r_2.b(l3.c_2.c, C_2.b.d(), 0, 0, 12, null), r_2.b(l3.c_2.b, C_2.b.c(), 0, 0, 12, null), r_2.b(l3.c_2.a, C_2.b.a(), 0, 0, 12, null));
        // Must follow the fontFamily assignment, because it passes that family in.
        this.defaultTextStyle = new e1_2(0L, 0L, null, null, null, this.fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
        // Each group constructor reads defaultTextStyle and fontFamily through the static
        // accessors, so the group lines must stay below the two assignments above.
        this.displayStyles = new DisplayTextStyles();
        this.headlineStyles = new HeadlineTextStyles();
        this.titleStyles = new TitleTextStyles();
        this.subheadingStyles = new SubheadingTextStyles();
        this.leadStyles = new LeadTextStyles();
        this.bodyStyles = new BodyTextStyles();
        this.smallStyles = new SmallTextStyles();
        this.captionStyles = new CaptionTextStyles();
        this.overlineStyles = new OverlineTextStyles();
        // Built last among the groups. Its field initializers call getBodyStyles, getSmallStyles
        // and getCaptionStyles, which return the fields set above. Constructed any earlier, it
        // would capture null.
        this.derivedStyles = new DerivedTextStyles();
        // Arguments are positional, in this order: fontFamily; display tertiary twice; headline,
        // title, subheading and lead tertiary; lead secondary; body tertiary; body primary; small
        // primary; the derived alternate body style, which is body secondary; caption primary; and
        // overline primary. Reordering them changes which slot each style fills.
        this.typography = new L2_2(this.fontFamily, this.displayStyles.getTertiaryStyle(), this.displayStyles.getTertiaryStyle(), this.headlineStyles.getTertiaryStyle(), this.titleStyles.getTertiaryStyle(), this.subheadingStyles.getTertiaryStyle(), this.leadStyles.getTertiaryStyle(), this.leadStyles.getSecondaryStyle(), this.bodyStyles.getTertiaryStyle(), this.bodyStyles.getPrimaryStyle(), this.smallStyles.getPrimaryStyle(), this.derivedStyles.getAlternateBodyStyle(), this.captionStyles.getPrimaryStyle(), this.overlineStyles.getPrimaryStyle());
    }

    /**
     * Static accessor that takes the instance explicitly. The inner groups call it with
     * AppTypography.this to read the private default style.
     */
    public static final e1_2 getDefaultTextStyle(AppTypography typography) {
        return typography.defaultTextStyle;
    }

    public static final h_2 getFontFamily(AppTypography typography) {
        return typography.fontFamily;
    }

    /**
     * Returns the object built at the end of the constructor, the same one on every call.
     */
    public final L2_2 getTypography() {
        return this.typography;
    }

    public final BodyTextStyles getBodyStyles() {
        return this.bodyStyles;
    }

    public final SmallTextStyles getSmallStyles() {
        return this.smallStyles;
    }

    public final DerivedTextStyles getDerivedStyles() {
        return this.derivedStyles;
    }

    public final CaptionTextStyles getCaptionStyles() {
        return this.captionStyles;
    }

    public final OverlineTextStyles getOverlineStyles() {
        return this.overlineStyles;
    }

    public final HeadlineTextStyles getHeadlineStyles() {
        return this.headlineStyles;
    }

    public final TitleTextStyles getTitleStyles() {
        return this.titleStyles;
    }

    public final SubheadingTextStyles getSubheadingStyles() {
        return this.subheadingStyles;
    }

    public final LeadTextStyles getLeadStyles() {
        return this.leadStyles;
    }

    /**
     * An inner class, so it can only be created with an enclosing AppTypography whose fontFamily
     * and defaultTextStyle are already set. Its variants are primary, secondary and tertiary; body
     * tertiary and body primary fill Material slots, and secondary is reused by DerivedTextStyles.
     */
    public final class BodyTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 secondaryStyle;
        private final e1_2 tertiaryStyle;

        public BodyTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            // Copies the default style, passing this group's pair 16 and 20 through x_2.g and
            // setting the family. Every group makes the same call with its own pair: small 14/18,
            // caption 12/16, overline 10/14, display 48/56, headline 32/40, title 24/28,
            // subheading 20/24 and lead 18/24.
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(16), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(20), null, null, null, 0, 0, null, 16646109, null);
            // Variants copy baseStyle rather than the default, so they keep its pair and family.
            // Only the third argument is replaced: C_2.b.d() for primary, c() for secondary and
            // a() for tertiary.
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.secondaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }

        public final e1_2 getSecondaryStyle() {
            return this.secondaryStyle;
        }

        public final e1_2 getPrimaryStyle() {
            return this.primaryStyle;
        }
    }

    /**
     * Same layout as BodyTextStyles with the pair 14 and 18. Its primary fills a Material slot,
     * and its secondary is read by DerivedTextStyles.
     */
    public final class SmallTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 secondaryStyle;
        private final e1_2 tertiaryStyle;

        public SmallTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(14), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(18), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.secondaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getSecondaryStyle() {
            return this.secondaryStyle;
        }

        public final e1_2 getPrimaryStyle() {
            return this.primaryStyle;
        }
    }

    /** Styles reused from the other groups. */
    public final class DerivedTextStyles {
        /**
         * Reads the same object that BodyTextStyles holds as its secondary style. This class
         * builds no new style.
         */
        private final e1_2 bodySecondaryStyle = AppTypography.this.getBodyStyles().getSecondaryStyle();
        private final e1_2 smallSecondaryStyle = AppTypography.this.getSmallStyles().getSecondaryStyle();
        /**
         * Caption secondary, which getCaptionSecondaryStyle returns.
         */
        private final e1_2 captionSecondaryStyle = AppTypography.this.getCaptionStyles().getSecondaryStyle();
        /**
         * The same reference as bodySecondaryStyle, so the Material slot fed from it receives body
         * secondary. Field initializers run top to bottom, so this line must stay below the one it
         * copies.
         */
        private final e1_2 alternateBodyStyle = bodySecondaryStyle;

        public final e1_2 getAlternateBodyStyle() {
            return this.alternateBodyStyle;
        }

        public final e1_2 getCaptionSecondaryStyle() {
            return this.captionSecondaryStyle;
        }
    }

    /**
     * Same layout as BodyTextStyles with the pair 12 and 16. All three variants are built; primary
     * fills a Material slot, and secondary is also reachable through DerivedTextStyles.
     */
    public final class CaptionTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 secondaryStyle;
        private final e1_2 tertiaryStyle;

        public CaptionTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(12), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(16), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.secondaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }

        public final e1_2 getSecondaryStyle() {
            return this.secondaryStyle;
        }

        public final e1_2 getPrimaryStyle() {
            return this.primaryStyle;
        }
    }

    /**
     * Same layout with the pair 10 and 14. Its primary fills the last Material slot.
     */
    public final class OverlineTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 secondaryStyle;
        private final e1_2 tertiaryStyle;

        public OverlineTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(10), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(14), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.secondaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }

        public final e1_2 getPrimaryStyle() {
            return this.primaryStyle;
        }
    }

    /**
     * Builds only primary and tertiary variants from the pair 48 and 56. Its tertiary fills two
     * Material slots.
     */
    public final class DisplayTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 tertiaryStyle;

        public DisplayTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(48), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(56), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }
    }

    /**
     * Builds only primary and tertiary variants from the pair 32 and 40. Its tertiary fills one
     * Material slot.
     */
    public final class HeadlineTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 tertiaryStyle;

        public HeadlineTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(32), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(40), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }
    }

    /**
     * Builds only primary and tertiary variants from the pair 24 and 28. Its tertiary fills one
     * Material slot.
     */
    public final class TitleTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 tertiaryStyle;

        public TitleTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(24), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(28), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }

        public final e1_2 getPrimaryStyle() {
            return this.primaryStyle;
        }
    }

    /**
     * Builds all three variants from the pair 20 and 24. Its tertiary fills one Material slot.
     */
    public final class SubheadingTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 secondaryStyle;
        private final e1_2 tertiaryStyle;

        public SubheadingTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(20), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(24), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.secondaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }

        public final e1_2 getPrimaryStyle() {
            return this.primaryStyle;
        }
    }

    /**
     * Builds all three variants from the pair 18 and 24. Both its tertiary and its secondary fill
     * Material slots, next to each other.
     */
    public final class LeadTextStyles {
        private final e1_2 baseStyle;
        private final e1_2 primaryStyle;
        private final e1_2 secondaryStyle;
        private final e1_2 tertiaryStyle;

        public LeadTextStyles() {
            e1_2 defaultStyle = AppTypography.getDefaultTextStyle(AppTypography.this);
            h_2 family = AppTypography.getFontFamily(AppTypography.this);
            this.baseStyle = e1_2.c(defaultStyle, 0L, x_2.g(18), null, null, null, family, null, 0L, null, null, null, 0L, null, null,
                    null, 0, 0, x_2.g(24), null, null, null, 0, 0, null, 16646109, null);
            this.primaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.d(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.secondaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.c(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
            this.tertiaryStyle = e1_2.c(this.baseStyle, 0L, 0L, C_2.b.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777211, null);
        }

        public final e1_2 getTertiaryStyle() {
            return this.tertiaryStyle;
        }

        public final e1_2 getSecondaryStyle() {
            return this.secondaryStyle;
        }

        public final e1_2 getPrimaryStyle() {
            return this.primaryStyle;
        }
    }
}
