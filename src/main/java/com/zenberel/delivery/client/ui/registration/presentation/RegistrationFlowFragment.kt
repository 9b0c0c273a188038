/*
 * Hosts the registration steps as a flow fragment whose child screens go into the host container,
 * and serves as the view its presenter drives. Launch options travel in the arguments bundle built
 * by newInstance and are read back lazily. Both the system back button and the cancel button go to
 * the presenter, which sets the step text, toggles the progress bar and closes the screen through
 * the hosting RegistrationActivity.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.RegistrationFlowFragmentBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class RegistrationFlowFragment : BaseMoxyFlowFragment<RegistrationFlowPresenter>(), RegistrationFlowView {
    companion object {
        /**
         * The keys written here must match the ones the lazy properties below read back; null
         * strings are stored as they are.
         */
        fun newInstance(
            initialPhone: String?,
            customTitle: String?,
            customSubtitle: String?,
            fromLogin: Boolean

        ): RegistrationFlowFragment {
            val fragment = RegistrationFlowFragment()
            val arguments = Bundle()
            arguments.putString("initial_phone", initialPhone)
            arguments.putString("custom_title", customTitle)
            arguments.putString("custom_subtitle", customSubtitle)
            arguments.putBoolean("fromLogin", fromLogin)
            fragment.arguments = arguments
            return fragment
        }
    }

    val initialPhone by lazy { arguments?.getString("initial_phone") }
    val customTitle by lazy { arguments?.getString("custom_title") }
    val customSubtitle by lazy { arguments?.getString("custom_subtitle") }
    /**
     * Gives null when there are no arguments, and false when the key is missing.
     */
    val fromLogin by lazy { arguments?.getBoolean("fromLogin") }

    override val presenter: RegistrationFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(RegistrationFlowFragmentBinding::inflate)

    override val containerId: Int get() = R.id.host

    /**
     * Returns true so the system treats the back press as handled and the presenter's
     * onBackPressed is the only response.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun setStepsText(text: String) {
        binding.stepsView.text = text
    }

    override fun showProgress() {
        binding.progressBar.show()
    }

    override fun hideProgress() {
        binding.progressBar.hide()
    }

    /**
     * Casts the activity to RegistrationActivity, so this fragment only works inside that
     * activity; when registered, a null userName makes the !! throw.
     */
    override fun closeView(hasBeenRegistered: Boolean, userName: String?) {
        if (hasBeenRegistered) {
            (activity as RegistrationActivity).finishWithUserName(userName!!)
        } else {
            (activity as RegistrationActivity).finishWithCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { presenter.onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayout {
        // The root is a LinearLayout, which matches the narrowed return type of this override.
        return binding.root

    }
}
