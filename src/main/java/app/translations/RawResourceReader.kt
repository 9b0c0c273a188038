/*
 * Reads a raw resource fully into a String, closing the stream through use.
 */
package app.translations

import android.content.res.Resources
import ru.mibetec.base.utils.StreamUtils

class RawResourceReader(
    private val resources: Resources
) : AppResources {
    override fun readRawResource(id: Int): String =
        resources.openRawResource(id).use { inputStream -> StreamUtils.readAll(inputStream) }
}
