/*
 * Interpolates two text styles, passing span styles and paragraph styles separately to M0_2.f with
 * one fraction.
 */
package app.graphics.lerp;

import androidx.compose.ui.text.M0_2;

public abstract class TextStyleLerpKt {
    public static final TextStyle lerp(TextStyle textStyle, TextStyle textStyle2, float f10) {
        return new TextStyle(
                M0_2.f(textStyle.getSpanStyle(), textStyle2.getSpanStyle(), f10),
                M0_2.f(textStyle.getParagraphStyle(), textStyle2.getParagraphStyle(), f10),
                null
        );
    }
}
