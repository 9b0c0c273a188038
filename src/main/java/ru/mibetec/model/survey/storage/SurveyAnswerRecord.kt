/*
 * Pairs a question id with an integer for its selected answer.
 */
package ru.mibetec.model.survey.storage

data class SurveyAnswerRecord(

    val questionId: Int,

    val selectedAnswer: Int
)
