package orderdetail

import android.content.Context
import android.content.Intent

/** Intents that open an order's details (the legacy or the tracking screen, as the factory decides). */
interface DetailOrderIntentFactory {
    /** [trackMode] opens the order's messages over the details; [createOtpOnOpen] lets the screen show its prompts. */
    fun create(context: Context, orderId: Long, trackMode: Boolean, createOtpOnOpen: Boolean): Intent

    /** The details of an order opened from its push. */
    fun create(context: Context, orderId: Long, pushId: String): Intent
}
