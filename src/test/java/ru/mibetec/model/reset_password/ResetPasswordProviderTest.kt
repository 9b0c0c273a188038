/*
 * Checks the reset-password repository from ResetPasswordProviderFactory against the Backend held
 * by SignedInApis: an easy password is rejected with its error tied to the password parameter, and
 * a password the server generates passes the same validation.
 */
package ru.mibetec.model.reset_password

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.reset_password.local.ParameterError

@RunWith(RobolectricTestRunner::class)
class ResetPasswordProviderTest {

    private val apis = SignedInApis()
    private val provider: ResetPasswordRepository = ResetPasswordProviderFactory().create(apis)

    @After
    fun stop() = apis.backend.stop()

    @Test
    fun tooEasyPasswordIsNamedAndARandomOneOffered() {
        val easy = provider.validatePassword("aaaaaaaa", "").blockingGet()
        assertEquals(listOf("password"), easy.errors.map { it.rawParameterName })
        // single() also requires that the password parameter carries exactly one error entry.
        assertTrue(ParameterError.INVALID_PASSWORD_EASY in easy.errors.single().parameterErrors)

        val random = provider.generateRandomPassword().blockingGet().password
        // The generated password is fed back through validatePassword, which ties the two
        // endpoints together; an empty error list means it was accepted.
        assertTrue(provider.validatePassword(random, "").blockingGet().errors.isEmpty())
    }
}
