package ru.mibetec.client.model.shared.survey

/**
 * Тип клиента.
 *
 * [surveyCode] Код для апи опроса.
 * [analyticsValue] Значение для аналитики.
 * */
enum class UserType(
    val surveyCode: String?,
    val analyticsValue: String?,
) {
    PERSON(surveyCode = "personal", analyticsValue = "personal"),
    BUSINESS(surveyCode = "business", analyticsValue = "business"),
    UNKNOWN(surveyCode = null, analyticsValue = null),
    ;

    companion object
    {
        const val QUESTION_CODE = "for_what"

        /** Возвращает тип клиента на основе кода из апи. Если тип неизвестен, возвращает UserType.UNKNOWN,
         *  при неопределенном surveyCode возвращает null.
         * */
        @JvmStatic
        fun fromSurveyAnswerCode(surveyCode: String?): UserType? {
            // A null code gives null rather than UNKNOWN; any non-null code that matches no
            // surveyCode gives UNKNOWN.
            return surveyCode?.let { code ->
                UserType.entries.find { it.surveyCode == code } ?: UNKNOWN
            }
        }

    }
}
