/*
 * Looks up an API error code's message by its raw code.
 */
package app.ui

import ru.mibetec.base.model.network.error.ApiErrorCode
import strings.StringProvider

fun ApiErrorCode.getErrorMessage(strings: StringProvider): String = strings.getErrorMessage(rawCode)
