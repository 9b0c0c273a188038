/*
 * Shows the region list and forwards user actions to SelectRegionPresenter: row taps, back presses
 * and country button taps. The presenter drives the screen back through the RegionSelectionView
 * methods here, which update the list, set texts, show errors, navigate or finish. The adapter
 * exists only between onViewCreated and onDestroyView, and presenter calls that touch the list
 * must arrive in that window. When the onboarding survey returns, its result is handed to the host
 * activity, which then finishes.
 */
package com.zenberel.delivery.client.ui.select_region

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import buildinfo.AppConfig
import app.res.DimenIds
import recycler.BaseViewItem
import com.zenberel.delivery.client.databinding.SelectRegionFragmentBinding
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding

class SelectRegionFragment : BaseMoxyFragment<SelectRegionPresenter>(), RegionSelectionView {
    /**
     * requireArguments throws if the fragment was created without the bundle that newInstance
     * provides.
     */
    val shouldBlockNavigationBack by lazy { requireArguments().getBoolean(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK) }
    val shouldSkipOnboarding by lazy { requireArguments().getBoolean(EXTRA_SHOULD_SKIP_ONBOARDING) }
    override val presenter: SelectRegionPresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(SelectRegionFragmentBinding::inflate)
    private var adapter: RegionAdapter? = null

    /**
     * Registered when the fragment is constructed, which the Activity Result API requires before
     * the fragment starts. On RESULT_OK the survey's result data becomes the host activity's
     * result. The activity finishes whatever the result code is.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireActivity().setResult(Activity.RESULT_OK, result.data)
            }
            exit()
        }

    /**
     * Always reports the press as handled, leaving it to the presenter whether to exit or do
     * something else.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The unchecked cast assumes the presenter sends only BaseViewItem elements. The !! throws if
     * this is called while no view exists.
     */
    override fun displayRegions(regions: List<Any?>) {
        adapter!!.setRegions(regions as List<BaseViewItem>)
    }

    /**
     * Rebinds one row. This suits cases where an item was changed in place, which setRegions' diff
     * would not detect.
     */
    override fun updateListItem(position: Int) {
        adapter!!.notifyItemChanged(position)
    }

    /**
     * The title text goes into emptyText, while titleText, which is also the country button, gets
     * the country text.
     */
    override fun setTitle(text: String) {
        binding.emptyText.text = text
    }

    override fun setCountryButtonText(text: String) {
        binding.titleText.text = text
    }

    override fun exit() {
        requireActivity().finish()
    }

    /**
     * Requires the host to be a FragmentStackActivity. The country screen is pushed on top, so
     * returning from it comes back here.
     */
    override fun openCountrySelectionScreen() {
        (activity as FragmentStackActivity).pushFragment(SelectCountryFragment.newInstance(false))
    }

    /**
     * Launched through resultLauncher so that the survey's result reaches the callback that
     * finishes this screen.
     */
    override fun showOnboardingSurvey() {
        val intent = Intent(requireActivity(), OnboardingSurveyActivity::class.java)
        resultLauncher.launch(intent)
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showRegularOnboarding() {
        OnBoardingActivity.start(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLayout {
        return binding.root
    }

    /**
     * The adapter is dropped together with the view, so list calls after this point hit the !!
     * checks above.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = RegionAdapter { presenter.onRegionClicked(it) }
        this.adapter = adapter

        binding.apply {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            // With no item animator, row changes such as selection or loading appear at once,
            // without animation.
            list.itemAnimator = null

            backButton.setOnClickListener { handleBackClick(it) }
            backButton.visibility = if (shouldBlockNavigationBack) View.GONE else View.VISIBLE

            titleText.setOnClickListener { handleContinueClick(it) }
            titleText.visibility = if (AppConfig.isMultiCountry()) View.VISIBLE else View.GONE

            // The title is shifted when the back button is hidden
            val leftMargin = if (shouldBlockNavigationBack) {
                resources.getDimension(DimenIds.titleLeftMargin).toInt()
            } else {
                0
            }

            // The cast assumes the parent layout gives emptyText margin layout params. setMargins
            // also sets the top, right and bottom margins to 0. Reassigning layoutParams makes the
            // change take effect.
            val params = emptyText.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(leftMargin, 0, 0, 0)
            emptyText.layoutParams = params
        }
    }

    /**
     * Goes through the activity's back handling rather than calling the presenter directly.
     */
    private fun handleBackClick(view: View) = requireActivity().onBackPressed()

    private fun handleContinueClick(view: View) = presenter.onCountryClicked()

    companion object {
        private const val EXTRA_SHOULD_BLOCK_NAVIGATION_BACK = "should_block_navigation_back"
        private const val EXTRA_SHOULD_SKIP_ONBOARDING = "should_skip_onboarding"

        // The keys must match the ones read lazily at the top of the class. The host activity
        // keeps its own copies with the same strings.
        fun newInstance(shouldBlockNavigationBack: Boolean, shouldSkipOnboarding: Boolean): SelectRegionFragment {
            val fragment = SelectRegionFragment()
            val args = Bundle().apply {
                putBoolean(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK, shouldBlockNavigationBack)
                putBoolean(EXTRA_SHOULD_SKIP_ONBOARDING, shouldSkipOnboarding)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
