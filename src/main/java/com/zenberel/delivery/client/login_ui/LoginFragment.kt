/*
 * Login screen with a toolbar, two text tabs and a two-page pager that holds the person and store
 * login fragments. User actions go to LoginPresenter, which calls back through the LoginFlowView
 * methods here to restyle tabs, switch pages and set texts. A tab click asks the presenter for
 * both tab styling and a page change, while a swipe only reports the new position so that the
 * presenter restyles the tabs. Index 0 is person and 1 is store, in the adapter, the page setters
 * and the page callback alike.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentLoginBinding
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding

class LoginFragment : BaseMoxyFragment<LoginPresenter>(), LoginFlowView {
    companion object {
        fun create(): LoginFragment {
            return LoginFragment()
        }
    }

    private val binding by viewBinding(FragmentLoginBinding::inflate)

    /**
     * Marks a tab as chosen with the filled half-rounded background, medium text style and the
     * selected color; the color is set after the appearance so that a color in the style does not
     * override it.
     */
    private fun styleSelectedTab(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_round_rect_left_half_rounded_filled)
        // API 23 added the one-argument setTextAppearance, and older devices need the Context
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.TextS14Medium)
        } else {
            textView.setTextAppearance(requireContext(), R.style.TextS14Medium)
        }
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.selected_tab_color))
    }

    private fun styleUnselectedTab(textView: TextView) {
        // Clearing the background undoes the shape set by styleSelectedTab.
        textView.background = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(R.style.TextS14Normal)
        } else {
            textView.setTextAppearance(requireContext(), R.style.TextS14Normal)
        }
        textView.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.unselected_tab_color))
    }

    private fun onBackClick(view: View) {
        presenter.goBack()
    }

    private fun onPersonTabClick(view: View) {
        presenter.showPersonPage()
    }

    private fun onStoreTabClick(view: View) {
        presenter.showStorePage()
    }

    override fun selectPersonTab() {
        styleSelectedTab(binding.tabPersonTextView)
    }

    /**
     * Back goes through the same router exit as the toolbar arrow.
     */
    override fun onBackPressed(): Boolean {
        presenter.goBack()
        return true
    }

    override fun unselectStoreTab() {
        styleUnselectedTab(binding.tabStoreTextView)
    }

    override fun unselectPersonTab() {
        styleUnselectedTab(binding.tabPersonTextView)
    }

    override fun setTitle(text: String) {
        binding.toolbar.title = text
    }

    override fun selectStoreTab() {
        styleSelectedTab(binding.tabStoreTextView)
    }

    override fun selectPersonPage() {
        binding.pager.currentItem = 0
    }

    override fun setStoreTabText(text: String) {
        binding.tabStoreTextView.text = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_back_white
        )
        binding.toolbar.setNavigationOnClickListener { view -> onBackClick(view) }
        // With only two pages, this keeps both fragments alive while swiping.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            // Any position other than 0 or 1 throws, which cannot happen while getItemCount
            // returns 2.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        LoginPersonFragment.create()
                    }
                    1 -> {
                        LoginStoreFragment.create()
                    }
                    else -> throw IllegalStateException("Wrong index")
                }
            }
        }
        // Keeps the tab styling in sync when the page is swiped
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Calls only the tab-styling methods, so a currentItem change made from a tab
                // click does not start another page change.
                when (position) {
                    0 -> presenter.showPersonTab()
                    1 -> presenter.showStoreTab()
                }
            }
        })
        binding.tabPersonTextView.setOnClickListener { view -> onPersonTabClick(view) }
        binding.tabStoreTextView.setOnClickListener { view -> onStoreTabClick(view) }
        binding.tabs.setTabRippleColor(null)
    }

    override fun setPersonTabText(text: String) {
        binding.tabPersonTextView.text = text
    }

    override fun selectStorePage() {
        binding.pager.currentItem = 1
    }

    /**
     * Moxy keeps this presenter across configuration changes; the cast fails if the provider
     * yields another type.
     */
    override val presenter: LoginPresenter by moxyPresenter {
        presenterProvider.get() as LoginPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        return binding.root
    }
}
