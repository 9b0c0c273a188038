// Stand-in for Sharp (com.pixplicity.sharp, SVG drawables; not served by any registry): the SVG text is
// parsed and drawn by AndroidSVG (served), with only the members the app calls.
package com.pixplicity.sharp;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public final class Sharp {
    private final SVG svg;

    private Sharp(SVG svg) {
        this.svg = svg;
    }

    public static Sharp loadString(String svgText) {
        try {
            return new Sharp(SVG.getFromString(svgText));
        } catch (SVGParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Drawable getDrawable() {
        return new PictureDrawable(svg.renderToPicture());
    }
}
