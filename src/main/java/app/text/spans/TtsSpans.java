/*
 * Converts a text TTS annotation into an Android TtsSpan; only the i1_2 kind is handled, read
 * verbatim from its a() text.
 */
package app.text.spans;

import android.text.style.TtsSpan;

import androidx.compose.ui.text.g1_2;
import androidx.compose.ui.text.i1_2;

import kotlin.NoWhenBranchMatchedException;

public abstract class TtsSpans {
    public static final TtsSpan toTtsSpan(g1_2 ttsAnnotation) {
        if (ttsAnnotation instanceof i1_2) {
            return toVerbatimTtsSpan((i1_2) ttsAnnotation);
        }
        // Any other annotation kind has no branch and fails here.
        throw new NoWhenBranchMatchedException();
    }

    public static final TtsSpan toVerbatimTtsSpan(i1_2 verbatim) {
        return new TtsSpan.VerbatimBuilder(verbatim.a()).build();
    }
}
