/*
 * Represents one survey answer, converted from its DTO and passed between Android components as a
 * Parcelable.
 */
package ru.mibetec.model.survey.local

import answerdto.SurveyAnswerDto
import android.os.Parcel
import android.os.Parcelable

data class SurveyAnswer(
    val id: Int,
    val code: String?,
    val title: String,
    val descriptionHtml: String?,
    val imageBase64: String?
): Parcelable {
    
    /**
     * Throws if the DTO lacks an id or a title; the other fields may stay null.
     */
    constructor(dto: SurveyAnswerDto) : this(
        id = dto.id!!,
        code = dto.code,
        title = dto.title!!,
        descriptionHtml = dto.descriptionHtml,
        imageBase64 = dto.imageBase64
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly, since Parcel reads are positional.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(code)
            writeString(title)
            writeString(descriptionHtml)
            writeString(imageBase64)
        }
    }

    companion object CREATOR : Parcelable.Creator<SurveyAnswer> {
        override fun createFromParcel(parcel: Parcel): SurveyAnswer {
            // Reads in write order; title is asserted non-null because it was written from a
            // non-null field.
            return SurveyAnswer(
                id = parcel.readInt(),
                code = parcel.readString(),
                title = parcel.readString()!!,
                descriptionHtml = parcel.readString(),
                imageBase64 = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SurveyAnswer?> {
            return arrayOfNulls(size)
        }
    }

}
