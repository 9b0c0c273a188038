package ru.mibetec.model.tariff_details

import app.tariff.dto.StubUiComponentsDto
import app.tariff.dto.SyveViaDto
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

class SyveViaDtoDeserializer : JsonDeserializer<SyveViaDto> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): SyveViaDto {

    val obj = json.asJsonObject

    // "ui_components" may come either as an array (first item is used) or as a single object
    val uiValues = obj["ui_components"] ?: JsonNull.INSTANCE
    // An empty array gives null, as does a missing key or a value of any other JSON kind.
    val uiDto = when {
      uiValues.isJsonArray -> uiValues.asJsonArray
        .takeIf { it.size() > 0 }
        ?.let { context.deserialize<StubUiComponentsDto>(it[0], StubUiComponentsDto::class.java) }
      uiValues.isJsonObject -> context.deserialize<StubUiComponentsDto>(uiValues, StubUiComponentsDto::class.java)
      else -> null
    }

    // This plain Gson has no adapter registered, so it never re-enters this deserializer; the
    // stubUiComponents it parses is replaced by the value chosen above.
    return Gson().fromJson(obj, SyveViaDto::class.java)
      .copy(uiComponents = uiDto)
  }
}
