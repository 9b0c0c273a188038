/*
 * Shows the authorized user's profile as a passive view driven by AuthorizedProfilePresenter.
 * onViewCreated wires list item clicks, the edit button, retry and pull-to-refresh to the
 * presenter. The presenter answers through the view methods, which fill the collapsing toolbar,
 * the balance card, the item list and the retry warning, or start other activities. The presenter
 * is attached in onResume and dropped in onPause, so it reaches the view only while the fragment
 * is resumed. Terms, privacy, referral and subscription pages all open through openWebProfilePage
 * with a title resource and a URL.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.ProfileFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import profile.ProfileItemViewModel
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import profile.ProfileItemsAdapter
import res.FontIds
import app.res.IntegerIds
import app.res.StringIds
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hideKeyboard
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.viewBinding

class ProfileFragment : BaseFragment(), AuthorizedProfileView {
    /**
     * Assigned from outside this class and must be set before onViewCreated, because the adapter's
     * bound reference reads it at once; if it is unset, the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AuthorizedProfilePresenter

    /** Адаптер для списка */
    private lateinit var adapter: ProfileItemsAdapter

    /** Binding для фрагмента */
    private val binding by viewBinding(ProfileFragmentBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter::onItemClicked binds the presenter instance held at this moment, so a later
        // reassignment of presenter does not reach the adapter; each created view gets a new
        // adapter.
        adapter = ProfileItemsAdapter(presenter::onItemClicked)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        binding.actionButton.setOnClickListener { presenter.onEditClicked() }
        // The top-up button opens TopUpBalanceActivity directly, without going through the
        // presenter.
        binding.balanceAddButton.setOnClickListener { openTopUp() }
        // The retry button shown by showWarning reloads through the presenter's initial load path.
        binding.retryButton.setOnClickListener { presenter.onViewCreated() }

        // The spinner travels from 0 dp to 48 dp, with scaling on.
        binding.refreshLayout.setProgressViewOffset(true, 0.dpToPx(), 48.dpToPx())
        // Pull-to-refresh and the retry button both rerun presenter.onViewCreated; the spinner
        // keeps turning until showContent or hideRefreshing clears isRefreshing.
        binding.refreshLayout.setOnRefreshListener { presenter.onViewCreated() }

        // для подключения кастомного шрифта
        val customTypeface = ResourcesCompat.getFont(requireContext(), FontIds.custom)
        binding.collapsingToolbar.setExpandedTitleTypeface(customTypeface)
        // The typeface is set after the text appearance, so it is the last one applied to the
        // collapsed title.
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(IntegerIds.collapsed_title_appearance)
        binding.collapsingToolbar.setCollapsedTitleTypeface(customTypeface)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Paired with dropView in onPause, so each resume attaches this view again and a paused
        // fragment is detached.
        presenter.takeView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.dropView()
    }

    /**
     * The name becomes the collapsing toolbar title and the contact goes into emptyText.
     */
    override fun showUserInfo(userTitle: String, userContact: String) {
        binding.collapsingToolbar.title = userTitle
        binding.emptyText.text = userContact
    }

    override fun openSelectRegion() {
        SelectRegionActivity.start(requireContext(), false, true)
    }

    override fun openPersonalData() {
        val intent = Intent(activity, ProfileActivity::class.java)
        // ProfileActivity turns this ordinal back into the enum with entries, so it shows
        // ProfileEditFragment.
        intent.putExtra(ProfileActivity.getFragmentTypeKey(), ProfileActivity.ProfileFragmentType.PERSONAL_DATA.ordinal)
        startActivity(intent)
    }


    override fun openTestUtils() {
        TestUtilsActivity.start(requireContext())
    }

    override fun openTermsPage(url: String) = openWebProfilePage(StringIds.terms_title, url)

    override fun openPrivacyPage(url: String) = openWebProfilePage(StringIds.privacy_title, url)

    /** A web page in WebProfileActivity under the given title. */
    private fun openWebProfilePage(titleId: Int, url: String) {
        val intent = Intent(requireContext(), WebProfileActivity::class.java)
        // WebProfileActivity receives the resolved title string rather than the resource id; both
        // keys are literal strings that the reading side has to match exactly.
        intent.putExtra("TITLE_EXTRA_EXTRA", resources.getString(titleId))
        intent.putExtra("URL_EXTRA", url)
        requireContext().startActivity(intent)
    }

    override fun showItems(items: List<ProfileItemViewModel>) {
        adapter.setItems(items)
    }

    override fun disableRefresh() {
        // Turning the layout off stops the pull gesture until enableRefresh turns it back on.
        binding.refreshLayout.isEnabled = false
    }

    override fun enableRefresh() {
        binding.refreshLayout.isEnabled = true
    }

    override fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * The warning is only the retry button made visible; its label comes from showWarningText.
     */
    override fun showWarning() {
        binding.retryButton.visibility = View.VISIBLE
    }

    override fun hideWarning() {
        binding.retryButton.visibility = View.GONE
    }

    override fun showWarningText(text: String) {
        binding.retryButton.text = text
    }

    /**
     * Also hides the progress shown by showBalanceLoading, and puts the current balance into
     * hintText. With availableBalance "80", titleText and subtitleText both show and the subtitle
     * reads "80"; with null, both rows are hidden. titleText gets its own text from
     * showAvailableBalance.
     */
    override fun showBalance(currentBalance: String, availableBalance: String?) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.balanceProgress.visibility = View.GONE
        binding.hintText.text = currentBalance
        if (availableBalance != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = availableBalance
        } else {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
        }
    }

    override fun hideBalance() {
        binding.contentLayout.visibility = View.GONE
    }

    override fun blockTouches() {
        // The footer's blockTouches flag is set here and cleared by unblockTouches.
        binding.footer.blockTouches = true
    }

    override fun unblockTouches() {
        binding.footer.blockTouches = false
    }

    override fun showSubtitle(text: String) {
        // The presenter's subtitle becomes the edit button's label, and showTitle below writes
        // into statusText.
        binding.actionButton.text = text
    }

    override fun showTitle(text: String) {
        binding.statusText.text = text
    }

    override fun showAvailableBalance(text: String) {
        binding.titleText.text = text
    }

    override fun showLogoutConfirmation(title: String, text: String, positiveText: String, negativeText: String) {
        // Only the positive option calls presenter.onLogoutClicked; the neutral option carries no
        // callback.
        alert(
            title = title,
            message = text,
            positiveOption = AlertMessageOption(title = positiveText, style = AlertMessageOption.Style.PRIMARY) { presenter.onLogoutClicked() },
            neutralOption = AlertMessageOption(title = negativeText, style = AlertMessageOption.Style.FLAT)
        )
    }

    override fun openNotificationSettings() {
        ClientNotificationSettingsActivity.start(requireContext())
    }

    override fun openAbout() {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    override fun openNotificationCenter() {
        NotificationCenterActivity.start(requireContext())
    }

    override fun openStatistics() {
        val intent = Intent(context, StatisticsActivity::class.java)
        requireContext().startActivity(intent)
    }

    override fun openTopUp() {
        val intent = Intent(requireContext(), TopUpBalanceActivity::class.java)
        requireContext().startActivity(intent)
    }

    override fun openPaymentMethods() {
        requireContext().startActivity(Intent(context, PaymentMethodsProfileActivity::class.java))
    }

    override fun showBalanceLoading() {
        // Shows the balance card with its progress visible; showBalance hides the progress again.
        binding.contentLayout.visibility = View.VISIBLE
        binding.balanceProgress.visibility = View.VISIBLE
    }

    override fun setBalanceTitle(text: String) {
        binding.balanceTitle.text = text
    }

    override fun setBalanceSubtitle(text: String) {
        binding.balanceSubtitle.text = text
    }

    override fun setBalanceFooter(text: String) {
        // Setting footer text also makes the footer visible; hideBalanceAction hides it again
        // together with the add button.
        binding.balanceFooter.text = text
        binding.balanceFooter.visibility = View.VISIBLE
    }

    override fun showBalanceAddButton() {
        binding.balanceAddButton.visibility = View.VISIBLE
    }

    override fun hideBalanceAddButton() {
        binding.balanceAddButton.visibility = View.GONE
    }

    override fun hideBalanceAction() {
        binding.balanceAddButton.visibility = View.GONE
        binding.balanceFooter.visibility = View.GONE
    }

    /**
     * Loading is the refresh spinner; showContent stops it.
     */
    override fun showLoading() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun showContent() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun hideKeyboard() {
        requireContext().hideKeyboard(binding.root)
    }

    override fun openReferralProgram(url: String) = openWebProfilePage(StringIds.referralProgramTitle, url)

    override fun openSubscriptionPlan(url: String) = openWebProfilePage(StringIds.subscriptionPlanTitle, url)

    override fun closeScreen() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    companion object {
        /** Вернуть фрагмент */
        fun create() = ProfileFragment()
    }

    override fun getScreenName() = "profile_screen"
}
