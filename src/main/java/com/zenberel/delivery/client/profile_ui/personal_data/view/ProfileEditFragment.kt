/*
 * Hosts the profile editing screen in Compose and turns one-off effects from ProfileEditViewModel
 * into UI actions. onCreateView hands the view model and the phone transformation to
 * ProfileEditLayout. handleEffect shows snackbars for messages, opens ServiceActivity for password
 * restore and goes back. After account deletion it opens DeleteAccountActivity and finishes the
 * host activity.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountActivity
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel
import com.zenberel.delivery.client.ui.service.ServiceActivity
import ru.mibetec.base.ui.base.BaseMvvmFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.snackbar.showSnackbar

/**
 * Фрагмент с полями редактирования профиля.
 */
class ProfileEditFragment : BaseMvvmFragment<ProfileEditViewModel, ProfileEditViewModel.Effect>() {

    companion object {
        fun newInstance(): ProfileEditFragment = ProfileEditFragment()    }

    /**
     * Must be assigned before the composable content reads it, because reading an unset lateinit
     * property throws.
     */
    lateinit var phoneVisualTransformation: PhoneVisualTransformation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = createComposeView {
        ProfileEditLayout(viewModel, phoneVisualTransformation)
    }

    override fun handleEffect(eff: ProfileEditViewModel.Effect) {
        when (eff) {
            is ProfileEditViewModel.Effect.ShowErrorMessage ->
                showSnackbar(eff.text, SnackbarPlus.Style.ERROR)

            is ProfileEditViewModel.Effect.ShowSuccessMessage ->
                showSnackbar(eff.text, SnackbarPlus.Style.SUCCESS)

            is ProfileEditViewModel.Effect.NavigateRestorePassword -> Intent(
                context,
                ServiceActivity::class.java
            ).also {
                // The service type is passed as its enum ordinal, so reordering ServiceType's
                // constants changes which service the receiver sees.
                it.putExtra("SERVICE_TYPE", ServiceActivity.ServiceType.PERSON_RESTORE_PASSWORD.ordinal)
                it.putExtra("PHONE", eff.phone)
            }.also {
                requireActivity().startActivity(it)
            }

            // Goes through the dispatcher so that registered back callbacks get a chance to run
            // before the default handling.
            ProfileEditViewModel.Effect.NavigateBack ->
                requireActivity().onBackPressedDispatcher.onBackPressed()

            ProfileEditViewModel.Effect.AccountDeleted -> {
                DeleteAccountActivity.start(requireContext())
                // Finishing the current activity removes it from the back stack, so pressing back
                // on the delete screen does not return here.
                requireActivity().finish()
            }
        }
    }
}
