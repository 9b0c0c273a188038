/*
 * Represents a survey question with its possible answers and a mutable selected answer, and
 * parcels its nested answers inline.
 */
package ru.mibetec.model.survey.local

import surveydto.SurveyQuestionDto
import android.os.Parcel
import android.os.Parcelable

data class SurveyQuestion(
    val id: Int,
    val code: String?,
    val title: String,
    val possibleAnswers: List<SurveyAnswer>,
    val imageBase64: String?
): Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy; it is also
     * not written to the Parcel, so a restored question starts with no selection.
     */
    var selectedAnswer: SurveyAnswer? = null

    constructor(dto: SurveyQuestionDto) : this(
        id = dto.id!!,
        code = dto.code,
        title = dto.title!!,
        possibleAnswers = dto.possibleAnswers!!.map { SurveyAnswer(it) },
        imageBase64 = dto.imageBase64
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(code)
            writeString(title)
            // The answer count comes before the answers so the reader knows how many to read;
            // imageBase64 is written last.
            writeInt(possibleAnswers.size)
            possibleAnswers.forEach { it.writeToParcel(parcel, flags) }
            writeString(imageBase64)
        }
    }

    companion object CREATOR : Parcelable.Creator<SurveyQuestion> {
        override fun createFromParcel(parcel: Parcel): SurveyQuestion {
            return SurveyQuestion(
                id = parcel.readInt(),
                code = parcel.readString(),
                title = parcel.readString()!!,
                possibleAnswers = (1..parcel.readInt())
                    .map { SurveyAnswer.createFromParcel(parcel) },
                imageBase64 = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SurveyQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
