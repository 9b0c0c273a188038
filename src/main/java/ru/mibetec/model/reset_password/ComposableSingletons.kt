/*
 * Holds three composable lambdas: two label-only button contents and a preview that renders
 * ResetPasswordView with fixed sample data. All three share one pattern: when the masked change
 * flags match the tested value and the composer can skip, the previous output is reused; otherwise
 * the content is emitted, wrapped in trace start and end calls only while a trace is being
 * recorded. Each lambda is built once by composableLambdaInstance under its own numeric key and
 * reused on every access.
 */
package ru.mibetec.model.reset_password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import localization.Strings

import resources.StringResolver

internal object `ComposableSingletons$ResetPasswordLayoutKt` {
    /**
     * Content of the first button: a single text label.
     */
    val buttonPreview: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(556779227, false, { button: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 16) && composer.skipping) {
            // Skipping keeps the label from being rebuilt when nothing it depends on has changed.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace label names the lambda and its source position, so recorded traces
                // point back to the layout code; traceEventEnd below closes it under the same
                // check.
                traceEventStart(556779227, changed, -1, "ru.mibetec.model.reset_password.ComposableSingletons\$ResetPasswordLayoutKt.lambda-1.<anonymous> (ResetPasswordLayout.kt:150)")
            }
            // The label is resolved from Strings.submit through StringResolver with the current
            // composer; only the text and composer carry values, and the rest of the arguments are
            // fixed.
            Text(StringResolver.resolve(Strings.submit, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })

    /**
     * Content of the second button: a single text label.
     */
    val secondButtonPreview: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(-1677832406, false, { button: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1677832406, changed, -1, "ru.mibetec.model.reset_password.ComposableSingletons\$ResetPasswordLayoutKt.lambda-2.<anonymous> (ResetPasswordLayout.kt:164)")
            }
            // Same pattern as the first button, but the label comes from Strings.secondButton.
            Text(StringResolver.resolve(Strings.secondButton, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })

    /**
     * Preview of the view with a sample phone number and no-op callbacks.
     */
    val fieldPreview: Function2<Composer, Int, Any?> = composableLambdaInstance(-1361492801, false, { composer: Composer, changed: Int ->
        if ((changed and 0xB == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1361492801, changed, -1, "ru.mibetec.model.reset_password.ComposableSingletons\$ResetPasswordLayoutKt.lambda-3.<anonymous> (ResetPasswordLayout.kt:183)")
            }
            // The state uses an empty first value and a sample phone number; all four callbacks do
            // nothing, so interacting with the preview has no effect.
            ResetPasswordView(ResetPasswordViewState("", "+919876543210"), {
            }, {
            }, { _, _ ->
            }, {
            }, composer, 28080)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })
}
