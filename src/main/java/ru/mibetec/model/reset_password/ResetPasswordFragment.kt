/*
 * Hosts the password reset screen: onCreate reads the phone number from the arguments, and the
 * Compose view renders the view model's state flow and forwards every user action to the view
 * model. One-off effects from the view model become snackbars or alerts. The nested builder is
 * Parcelable and carries only the phone number; when it builds the screen it calls newInstance,
 * which stores the number under the "PHONE" key that onCreate reads back.
 */
package ru.mibetec.model.reset_password

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState

import ru.mibetec.base.ui.base.BaseMvvmFragment
import ru.mibetec.base.ui.base.ScreenBuilder
import ru.mibetec.base.ui.snackbar.showSnackbar
import ru.mibetec.base.utils.showAlert

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Screen for resetting the password.
 */
class ResetPasswordFragment :
        BaseMvvmFragment<ResetPasswordViewModel, ResetPasswordViewModel.Effect>() {

    /**
     * Stays empty until onCreate runs, and also when the argument is missing or null.
     */
    var phone = ""
        private set

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        // Returns true so the press is reported as handled after the view model has been told to
        // go back.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
            createComposeView {
                // collectAsState recomposes the layout each time the view model emits a new state.
                ResetPasswordLayout(viewModel.statesFlow.collectAsState().value,
                        { viewModel.onPasswordChanged(it) },
                        { viewModel.onCodeChanged(it) },
                        { password, code -> viewModel.submit(password, code) },
                        { viewModel.onResendCodeClicked() },
                        { viewModel.goBack() })
            }

    override fun handleEffect(eff: ResetPasswordViewModel.Effect) {
        // Both effect types are covered, so every effect produces visible feedback.
        when (eff) {
            is ResetPasswordViewModel.Effect.ShowSnackbar -> this.showSnackbar(eff.message,
                    eff.style)
            is ResetPasswordViewModel.Effect.ShowAlert -> this.showAlert(eff.alert)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey("PHONE")) {
                // A null value is stored as an empty string, so phone is never null.
                phone = it.getString("PHONE") ?: ""
            }
        }
    }

    /**
     * Because it is Parcelable, the builder can be saved and restored with a Parcel; writeToParcel
     * and createFromParcel must keep the same single-string layout.
     */
    class ResetPasswordScreenBuilder(
        private val phoneNumber: String
    ) : ScreenBuilder {
        override fun build(): FragmentScreen =
                FragmentScreen(fragmentCreator = {
                    newInstance(phoneNumber)
                })

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phoneNumber)
        }

        class ScreenBuilderCreator : Parcelable.Creator<ResetPasswordScreenBuilder> {
            override fun createFromParcel(source: Parcel): ResetPasswordScreenBuilder {
                // The `!!` throws if the string read back is null; writeToParcel always writes the
                // non-null phoneNumber.
                return ResetPasswordScreenBuilder(phoneNumber = source.readString()!!)
            }

            override fun newArray(size: Int): Array<ResetPasswordScreenBuilder?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResetPasswordScreenBuilder> =
                    ScreenBuilderCreator()
        }
    }

    companion object {
        fun newInstance(phone: String) = ResetPasswordFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one checked in onCreate, or phone will stay empty.
                putString("PHONE", phone)
            }
        }
    }
}
