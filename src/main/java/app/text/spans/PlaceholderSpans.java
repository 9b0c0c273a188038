/*
 * Applies placeholder spans to a Spannable. For each range in a list it first clears existing
 * spans of one type in that range. It then attaches a PlaceholderSpan built from the range's two
 * size values and their unit codes, the scaled density and an alignment code.
 */
package app.text.spans;

import android.text.Spannable;

import androidx.compose.ui.text.E_2;
import androidx.compose.ui.text.F_2;

import style.PlaceholderSpan;

import unit.Density;
import unit.TextUnit;
import unit.TextUnitType;

import java.util.List;

public abstract class PlaceholderSpans {
    /**
     * Maps each of the seven F_2 companion alignment constants to a code from 0 to 6 in the
     * checked order; any other value throws IllegalStateException.
     */
    private static final int mapVerticalAlign(int align) {
        F_2.a_2 companion = F_2.a;
        if (F_2.i(align, companion.a())) {
            return 0;
        } else if (F_2.i(align, companion.g())) {
            return 1;
        } else if (F_2.i(align, companion.b())) {
            return 2;
        } else if (F_2.i(align, companion.c())) {
            return 3;
        } else if (F_2.i(align, companion.f())) {
            return 4;
        } else if (F_2.i(align, companion.d())) {
            return 5;
        } else if (F_2.i(align, companion.e())) {
            return 6;
        }
        throw new IllegalStateException("Invalid PlaceholderVerticalAlign");
    }

    /**
     * Codes the unit type: sp gives 0, em gives 1, any other type gives 2.
     */
    private static final int mapTextDirection(long textUnit) {
        long type = TextUnit.getType(textUnit);
        TextUnitType.Companion companion = TextUnitType.Companion;
        return TextUnitType.isEqual(type, companion.getSp()) ? 0 : TextUnitType.isEqual(type, companion.getEm()) ? 1 : 2;
    }

    private static final void applyLineHeightSpan(Spannable spannable, E_2 placeholder, int start, int end, Density density) {
        Object[] spans = spannable.getSpans(start, end, androidx.emoji2.text.e_2.class);
        for (Object span : spans) {
            android.support.v4.media.session.b_2.a(span);
            spannable.removeSpan(span);
        }
        // The density argument is fontScale times density, so a scale of 1.5 at density 2.0 gives
        // 3.0.
        SpannableExtensions.setSpan(spannable, new PlaceholderSpan(TextUnit.getValue(placeholder.c()), mapTextDirection(placeholder.c()), TextUnit.getValue(placeholder.a()), mapTextDirection(placeholder.a()), density.getFontScale() * density.getDensity(), mapVerticalAlign(placeholder.b())), start, end);
    }

    public static final void applyLineHeightSpans(Spannable spannable, List list, Density density) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each element supplies the placeholder through a(), and the start and end offsets
            // through b() and c().
            androidx.compose.ui.text.e_2.d_2 range = (androidx.compose.ui.text.e_2.d_2) list.get(i);
            applyLineHeightSpan(spannable, (E_2) range.a(), range.b(), range.c(), density);
        }
    }
}
