/*
 * Shows the profile screen for a user who is not signed in: a list of profile items plus login and
 * register buttons, with every decision left to the presenter. The presenter is attached in
 * onStart and detached in onStop, so it drives the view only while the screen is started. Clicks
 * go to the presenter, which blocks touches on the form container and then calls one of the open
 * methods to start another activity. Touches are unblocked again when the presenter is next
 * attached.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import databinding.UnauthorizedProfileFragmentBinding
import profile.ProfileItemViewModel
import javax.inject.Inject
import profile.ProfileItemsAdapter
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationOpened

class UnauthorizedProfileFragment : BaseFragment(), UnauthorizedProfileView {

    @Inject
    lateinit var presenter: UnauthorizedProfilePresenterContract

    private val binding by viewBinding(UnauthorizedProfileFragmentBinding::inflate)

    /**
     * Created in onViewCreated, which runs before onStart attaches the presenter, so showItems
     * never finds it uninitialized on that path.
     */
    private lateinit var adapter: ProfileItemsAdapter

    override fun getScreenName(): String = "unauthorized_profile"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.takeView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.dropView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ProfileItemsAdapter(presenter::onItemClicked)
        binding.itemsList.adapter = adapter
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        // The button named cancelButton starts login and submitButton starts registration; the
        // View argument passed to each handler is unused.
        binding.cancelButton.setOnClickListener(::onLoginClicked)
        binding.submitButton.setOnClickListener(::onRegisterClicked)
    }

    override fun blockTouches() {
        // Set while a navigation is in progress; cleared when the presenter reattaches, or just
        // before region selection opens.
        binding.formContainer.blockTouches = true
    }

    override fun unblockTouches() {
        binding.formContainer.blockTouches = false
    }

    override fun showItems(items: List<ProfileItemViewModel>) {
        adapter.setItems(items)
    }

    override fun openTestUtils() {
        TestUtilsActivity.start(requireContext())
    }

    override fun openAbout() {
        val intent = Intent(requireContext(), AboutActivity::class.java)
        startActivity(intent)
    }

    override fun openSelectRegion() {
        SelectRegionActivity.start(requireContext(), false, true)
    }

    override fun openLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    override fun openRegistration() {
        Analytics.track(RegistrationOpened.instance)
        val intent = Intent(requireContext(), RegistrationActivity::class.java)
        // Started from the host activity rather than this fragment, so the result for request code
        // 2 arrives in the activity's onActivityResult, not in this fragment.
        requireActivity().startActivityForResult(
            intent,
            2
        )
    }

    private fun onLoginClicked(view: View) {
        presenter.onLoginClicked()
    }

    private fun onRegisterClicked(view: View) {
        presenter.onRegisterClicked()
    }

    companion object {
        fun create(): UnauthorizedProfileFragment {
            return UnauthorizedProfileFragment()
        }
    }
}
