/*
 * Dagger module that supplies singletons for the auth UI. These are the credential storage in its
 * own "auth_ui" namespace, the error-text mapper and the OTP retriever. Because the retriever is a
 * singleton, the instance built here is the one injected into the SMS broadcast receiver.
 */
package ru.mibetec.client.ui.auth

import android.content.Context
import app.logging.logDefault
import strings.StringProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthTokenMapper
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.client.model.auth.local.CredentialsStorage
import ru.mibetec.model.appconfig.AppConfigRepository

@Module
class AuthUiModule {
    @Singleton
    @Provides
    fun provideAuthLocalStorage(storage: KeyValueStorage): CredentialsStorage {
        return AuthLocalStorage(storage.namespace("auth_ui"))
    }

    @Singleton
    @Provides
    fun provideAuthErrorTextProvider(strings: StringProvider) : AuthTokenMapper {
        return AuthErrorTextProvider(strings)
    }

    @Singleton
    @Provides
    fun otpRetriever(
        context: Context,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract
    ): OtpRetriever {
        val appHashHelper = AppHashHelper(context)
        // Logs the hashes computed for the installed signatures; these are the values an SMS must
        // end with to be delivered to this app.
        logDefault("AppHash") { "APP_HASH Our App Hash: ${appHashHelper.getAppHashes()}" }
        val smsRetrieverClient = SmsRetriever.getClient(context)
        // Constructing the retriever subscribes it to user changes right away, so SMS listening
        // starts on the first user emission.
        return AndroidOtpRetriever(smsRetrieverClient, authProvider, appConfigProvider)
    }

}
