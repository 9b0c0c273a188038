/*
 * Given a raw resource id, returns its whole content as one String.
 */
package app.translations

/** Reads the app's raw resources as text. */
interface AppResources {
    fun readRawResource(id: Int): String
}
