/*
 * Runs the notification center screen as a Moxy view. The presenter drives it through
 * NotificationCenterView callbacks, and the fragment reports user actions back through
 * onBackClicked and selectCategory. initPages builds one ViewPager2 page per presenter category
 * and links each page to a tab whose custom view is a SectionHeaderBinding layout. Tab styling,
 * unread dividers and selection all work by rebinding those same custom views. The collapsing
 * toolbar carries the title, and the title state stops the app bar from being dragged.
 */
package ru.mibetec.client.ui.notification_center

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.addScrollListenerTo
import ru.mibetec.base.utils.getRecyclerView
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.notification_center.databinding.FragmentNotificationCenterBinding
import notification.binding.SectionHeaderBinding
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment
import com.zenberel.delivery.client.ui.BaseFragment

class NotificationCenterFragment : BaseFragment(), NotificationCenterView {

    /**
     * The presenter is obtained from presenterProvider only when first needed, so
     * presenterProvider must already be injected by then.
     */
    val presenter: NotificationCenterPresenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<NotificationCenterPresenter>

    private val binding by viewBinding(FragmentNotificationCenterBinding::inflate)

    /**
     * This is read fresh on each access. The casts throw unless the app bar's layout params are
     * CoordinatorLayout params carrying an AppBarLayout.Behavior.
     */
    private val appBarBehavior: AppBarLayout.Behavior
        get() {
            val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
            return params.behavior as AppBarLayout.Behavior
        }

    companion object {
        /**
         * Each id is written only when non-null, so a null id leaves its key absent rather than
         * storing a placeholder. For example, newInstance(parent, 5L, null) yields arguments
         * holding only notificationId = 5.
         */
        fun newInstance(
            parent: NotificationActionListener,
            notificationId: Long?,
            categoryId: String?
        ) = NotificationCenterFragment().apply {
            arguments = Bundle().apply {
                notificationId?.let {
                    putLong("notificationId", it)
                }
                categoryId?.let {
                    putString("categoryId", it)
                }
            }
        }
    }

    /**
     * Запрещает перетаскивание AppBarLayout
     */
    internal class NonDraggableCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            requireContext(), NotificationCenterDrawableIds.icon
        )
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackClicked()
        }
        setHasOptionsMenu(true)
        // Every page change is forwarded to the presenter as a category index, whether it comes
        // from a swipe or from selectPage.
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    presenter.selectCategory(position)
                }
            }
        )
        binding.viewPager.getRecyclerView().addScrollListenerTo()
        // инициализация заголовка — шрифты
        val typeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.notification_center_title
        )
        binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(NotificationCenterStyleIds.buttonStyle)
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
        // A null ripple color removes the touch ripple from tabs, leaving the styles applied in
        // selectTab to show which tab is selected.
        binding.tabLayout.setTabRippleColor(null)
    }

    /**
     * TabLayoutMediator calls this for each position. The divider starts hidden, so a tab shows no
     * unread mark until highlightUnreadTab shows it.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabLayout: SectionHeaderBinding = SectionHeaderBinding.inflate(layoutInflater)
        tabLayout.titleText.text = presenter.getCategoryTitle(position)
        tabLayout.divider.hide()
        tab.customView = tabLayout.root
    }

    /*View*/

    override fun initPages(shouldShowCategories: Boolean) {
        // The item count is read from the presenter on every call. Each page fragment is created
        // with the category at its position plus the shared shouldShowCategories flag.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = presenter.categoryCount
            override fun createFragment(position: Int) =
                NotificationCenterPageFragment.newInstance(
                    presenter.getCategory(position),
                    shouldShowCategories
                )
        }

        // Attaching builds the tabs from the adapter assigned just above, so the adapter must be
        // set first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager,
            { tab, position -> configureTab(tab, position) }
        ).attach()
    }

    override fun showTabs() {
        binding.tabLayout.visibility = View.VISIBLE
    }

    override fun hideTabs() {
        binding.tabLayout.visibility = View.GONE
    }

    override fun exit() {
        requireActivity().onBackPressed()
    }

    override fun highlightUnreadTab(position: Int) {
        // The lookup is skipped silently for an out-of-range position or a tab without a custom
        // view. The layout is rebound each time because the tab stores only its root view.
        binding.tabLayout.getTabAt(position)?.customView?.run {
            val section = SectionHeaderBinding.bind(this)
            section.divider.show()
        }
    }

    override fun removeHighlightFromTab(position: Int) {
        binding.tabLayout.getTabAt(position)?.customView?.run {
            val section = SectionHeaderBinding.bind(this)
            section.divider.hide()
        }
    }

    /**
     * Every tab is reset to the unselected style before one is styled, so at most one tab looks
     * selected. With three tabs, selectTab(1) restyles tabs 0, 1 and 2 as unselected and then tab
     * 1 as selected. selectTab(5) leaves all three unselected.
     */
    override fun selectTab(position: Int) {
        val count: Int = binding.tabLayout.tabCount
        for (i in 0 until count) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.customView?.let { applyUnselectedTabStyle(it) }
        }
        binding.tabLayout.getTabAt(position)?.customView?.let { applySelectedTabStyle(it) }
    }

    private fun applySelectedTabStyle(content: View) {
        val tab = SectionHeaderBinding.bind(content)
        // фон
        content.setBackgroundResource(NotificationCenterDrawableIds.background)
        // стили текста
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tab.titleText.setTextAppearance(NotificationCenterStyleIds.titleStyle)
        } else {
            tab.titleText.setTextAppearance(requireContext(), NotificationCenterStyleIds.titleStyle)
        }
        tab.titleText.setTextColor(
            ContextCompat.getColor(requireContext(), NotificationCenterColorIds.lightGray)
        )
    }

    private fun applyUnselectedTabStyle(content: View) {
        val tab = SectionHeaderBinding.bind(content)
        // фон
        tab.root.background = null
        // стили текста
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tab.titleText.setTextAppearance(NotificationCenterStyleIds.captionStyle)
        } else {
            tab.titleText.setTextAppearance(requireContext(), NotificationCenterStyleIds.captionStyle)
        }
        tab.titleText.setTextColor(
            ContextCompat.getColor(requireContext(), NotificationCenterColorIds.darkGray)
        )
    }

    /**
     * When the position actually changes, this fires onPageSelected, which reports the category
     * back to the presenter.
     */
    override fun selectPage(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    override fun openNotificationDetails(id: Long) {
        NotificationDetailsFragment.newInstance(this, "NotificationDetailsFragment", id)
    }

    override fun setTitle(text: String) {
        binding.collapsingToolbar.title = text
    }

    override fun setNoConnectionCaption(text: String) {
        binding.titleText.text = text
    }

    override fun showLoadingProgress() {
        binding.progressBar.show()
    }

    override fun hideLoadingProgress() {
        binding.progressBar.hide()
    }

    override fun showNoConnection() {
        binding.noInternetContainer.show()
    }

    override fun hideNoConnection() {
        binding.noInternetContainer.hide()
    }

    override fun showTitleState() {
        // The app bar expands at once without animation, and then dragging is blocked so the user
        // cannot collapse it by dragging the bar itself.
        binding.appBar.setExpanded(true, false)
        appBarBehavior.setDragCallback(NonDraggableCallback())
    }

    override fun hideTitleState() {
        // Removing the callback returns dragging to the behavior's default rules.
        appBarBehavior.setDragCallback(null)
    }
}
