/*
 * Hosts the phone number validation fragment and hands its outcome back to the starting screen.
 * createIntent packs the phone number and the add-card flag, and onCreate passes them to the first
 * fragment. finishWithPhoneNumber returns RESULT_OK with the number and card flag.
 * finishWithPaymentError and back press return RESULT_CANCELED with a payment-error flag.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.res.LayoutIds
import app.res.ResourceIds2
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentStackActivity

class PhoneNumberValidationActivity : FragmentStackActivity() {
    /**
     * Must match the container id given to setupEdgeToEdge in onCreate.
     */
    override val containerId = ResourceIds2.fragment_stack

    fun finishWithPhoneNumber(phoneNumber: String, isCardAdded: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
        intent.putExtra(EXTRA_IS_CARD_ADDED, isCardAdded)
        // The EXTRA_PHONE_NUMBER key is used both for the incoming request and for the returned
        // number.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun finishWithPaymentError(isPaymentError: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_IS_PAYMENT_ERROR, isPaymentError)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_fragment_stack)
        setupEdgeToEdge(findViewById(ResourceIds2.fragment_stack))

        // On recreation the fragment manager restores the stack itself, so pushing again would add
        // a duplicate fragment.
        if (savedInstanceState == null) {
            pushFragment(
                PhoneNumberValidationFragment.newInstance(
                    phoneNumber = intent.extras!!.getString(EXTRA_PHONE_NUMBER, null),
                    shouldAddCard = intent.extras!!.getBoolean(EXTRA_SHOULD_ADD_CARD, false)
                ),
                animation = FragmentAnimation.NONE
            )
        }
    }

    /**
     * Back finishes the whole activity instead of popping a fragment. The false flag separates a
     * user cancel from finishWithPaymentError(true).
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(EXTRA_IS_PAYMENT_ERROR, false)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    companion object {
        private const val EXTRA_PHONE_NUMBER = "phone_number"
        private const val EXTRA_IS_CARD_ADDED = "is_card_added"
        private const val EXTRA_IS_PAYMENT_ERROR = "is_payment_error"
        private const val EXTRA_SHOULD_ADD_CARD = "should_add_card"

        fun createIntent(context: Context, phoneNumber: String, shouldAddCard: Boolean): Intent {
            val intent = Intent(context, PhoneNumberValidationActivity::class.java)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            intent.putExtra(EXTRA_SHOULD_ADD_CARD, shouldAddCard)
            return intent
        }
    }
}
