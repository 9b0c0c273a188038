/*
 * Declares lookups of text by resource id, translation name or error code, with positional or
 * named arguments. findTranslation alone returns a nullable value; every other method returns
 * text.
 */
package strings

import java.util.Locale

/**
 * Texts of the app: backend translations first, then string resources (see StatusFormatter).
 */
interface StringProvider {
    val locale: Locale

    fun findTranslation(translationName: String): String?

    fun getString(id: Int): String

    fun getFormattedString(id: Int, vararg formatArgs: String): String

    fun getFormattedNamed(id: Int, namedArguments: Map<String, String>): String

    fun getHtmlFormatted(id: Int, namedArguments: Map<String, CharSequence>): CharSequence

    fun getErrorMessage(errorCode: String): String

    fun getParameterErrorMessage(parameterErrorCode: String): String
}
