/*
 * Defines how the login presenter gets its restore-password and registration screens, and the four
 * results the restore-password screen can send back through onResult.
 */
package com.zenberel.delivery.client.login_ui.person

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen

interface ScreenFactoryContract {
    fun createRestorePasswordScreen(phoneNumber: String?,isOtpBasedLogin: Boolean, onResult: (Result) -> Unit): Screen
    fun createRegistrationScreen(phone: String?): ActivityScreen

    sealed class Result {
        data object Cancelled : Result()
        class PhoneEntered(val phone: String) : Result()
        class PhoneConfirmed(val phone: String) : Result()
        data object NavigateToRegistration : Result()
    }
}
