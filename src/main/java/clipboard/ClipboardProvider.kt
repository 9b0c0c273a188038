/*
 * Single-method interface; implementations decide how the text reaches the clipboard.
 */
package clipboard

/** Puts a text on the system clipboard. */
interface ClipboardProvider {
    fun copy(text: String)
}
