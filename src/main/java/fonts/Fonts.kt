/*
 * Loads a font resource through ResourcesCompat. The result is nullable, so callers must handle a
 * font that did not load.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources. */
object Fonts {
    fun getFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
