/*
 * The list stays null when the answer has no translations key. Gson sets the field by reflection.
 */
package ru.mibetec.base.translations.remote

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** The translations changed since the requested date. */
class TranslationsResponse : ApiResponse() {
    @SerializedName("translations")
    val translations: List<TranslationDto>? = null
}
