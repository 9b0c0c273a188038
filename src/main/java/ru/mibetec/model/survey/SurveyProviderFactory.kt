/*
 * Wires a SurveyProvider with a SurveyApi from the ApiFactory, the SurveyAnswerDao from the
 * database and the auth provider. The provider subscribes to auth state in its init block, so
 * every call adds another auth-state subscription.
 */
package ru.mibetec.model.survey

import app.model.room.AppDatabase
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.survey.remote.SurveyApi
import app.survey.storage.SurveyAnswerDao

class SurveyProviderFactory {

    fun createSurveyProvider(
        apiBuilder: ApiFactory,
        database: AppDatabase,
        authProvider: AuthProviderContract
    ): SurveyProviderContract {
        return SurveyProvider(
            api = apiBuilder.createApi(SurveyApi::class.java),
            answersDao = database.getService(SurveyAnswerDao::class.java),
            authProvider = authProvider
        )
    }

}
