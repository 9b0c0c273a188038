/*
 * Holds a survey's questions, built from a DTO or a Parcel, and derives the user type and
 * completeness from whatever answers are selected on them.
 */
package ru.mibetec.model.survey.local

import surveydto.SurveyDto
import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.shared.survey.UserType

data class Survey(
    val questions: List<SurveyQuestion>
): Parcelable {

    /**
     * Looked up once at construction; the first question coded "for_what" wins, and the value is
     * null if there is none.
     */
    val forWhatQuestion: SurveyQuestion? = questions.firstOrNull { it.code == "for_what" }

    /**
     * Throws if the DTO has no question list.
     */
    constructor(dto: SurveyDto) : this(
        questions = dto.questions!!.map { SurveyQuestion(it) }
    )

    // Derived from the answer to the "for_what" question
    val userType: UserType?
        get() {
            // Recomputed on every read, so it follows later changes to the question's mutable
            // selectedAnswer.
            return UserType.fromSurveyAnswerCode(forWhatQuestion?.selectedAnswer?.code)
        }

    fun isComplete(): Boolean {
        // A PERSON survey counts as complete even with unanswered questions; otherwise every
        // question needs a selection, and an empty list is complete.
        if (userType == UserType.PERSON) return true

        questions.forEach { question ->
            if (question.selectedAnswer == null) {
                return false
            }
        }

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Survey> {
        override fun createFromParcel(parcel: Parcel): Survey {
            // A count of 0 gives the empty range 1..0, so no questions are read.
            return Survey((1..parcel.readInt()).map {
                SurveyQuestion.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<Survey?> {
            return arrayOfNulls(size)
        }
    }

}
