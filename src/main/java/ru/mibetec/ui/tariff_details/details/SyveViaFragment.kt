/*
 * Bottom-sheet dialog that pages through order form types with a ViewPager2, one
 * SyveViaPageFragment per type. newInstance packs the selected type, the available types (as
 * labels) and a flag into arguments and shows the sheet at once; lazy properties read them back.
 * Page swipes, button clicks and any move of the panel away from expanded are forwarded to the
 * presenter. The page count and per-page types come from the presenter. The panel starts collapsed
 * in onCreateView and is expanded with animation 300 ms after the view is created.
 */
package ru.mibetec.ui.tariff_details.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseBottomSheetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.ui.tariff_details.databinding.FragmentSyveViaBottomSheetBinding
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import java.util.concurrent.TimeUnit

class SyveViaFragment : BaseBottomSheetFragment(), SyveViaView {

    @Inject lateinit var presenterProvider: Provider<SyveViaPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentSyveViaBottomSheetBinding::inflate)

    /**
     * Both the argument and the fromLabel result are forced non-null, so a missing key or an
     * unknown label throws on first access.
     */
    val formType by lazy { OrderFormType.fromLabel(requireArguments().getString(SELECTED_FORM_TYPE)!!)!! }
    val availableFormTypes by lazy { requireArguments().getStringArrayList(AVAILABLE_FORM_TYPES)!!.map { OrderFormType.fromLabel(it)!! } }
    val showSelectButton by lazy { requireArguments().getBoolean(SHOW_SELECT_BUTTON) }

    private val disposables = CompositeDisposable()

    companion object {
        private const val SELECTED_FORM_TYPE = "selectedFormType"
        private const val AVAILABLE_FORM_TYPES = "availableFormTypes"
        private const val SHOW_SELECT_BUTTON = "showSelectButtonKey"

        fun newInstance(
            parent: Fragment,
            selectedFormType: OrderFormType,
            availableFormTypes: List<OrderFormType>,
            showSelectButton: Boolean,
            tag: String
        ): SyveViaFragment {
            return SyveViaFragment().apply {
                arguments = Bundle().apply {
                    putString(SELECTED_FORM_TYPE, selectedFormType.label)
                    // Bundle stores string lists only as ArrayList, so the labels are copied into
                    // one.
                    putStringArrayList(AVAILABLE_FORM_TYPES, arrayListOf<String>().apply { addAll(availableFormTypes.map { it.label }) })
                    putBoolean(SHOW_SELECT_BUTTON, showSelectButton)
                }
                // Arguments are assigned inside apply before show is called, so they exist when
                // the sheet's lifecycle starts.
                show(parent.childFragmentManager, tag)
            }
        }
    }

    override fun showSelectionButton() {
        binding.tabLayout.show()
        binding.confirmButton.show()
    }

    override fun hideSelectionButton() {
        binding.tabLayout.hide()
        binding.confirmButton.hide()
    }

    override fun exit() {
        dismiss()
    }

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    override fun getTheme(): Int {
        return R.style.SyveViaBottomSheetTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent fragment must implement SyveViaNavigator, or this cast throws; the listener
        // is set again each time the view is created.
        presenter.listener = parentFragment as SyveViaNavigator
        return binding.root.apply {
            // Starts collapsed without animation; the delayed call in onViewCreated later expands
            // it.
            binding.bottomPanel.moveToCollapsed(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes a pending expand timer, so it cannot touch the binding after the view
        // is gone.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isNestedScrollingEnabled = true
        // Any position other than EXPANDED, such as a drag down, is treated as cancel. The
        // callback is assigned only after the initial collapse in onCreateView.
        binding.bottomPanel.onPositionChangedCallback = { position, velocity ->
            if (position != BottomPanel.Position.EXPANDED) presenter.onCancelClick()
        }
        binding.confirmButton.setOnClickListener {
            presenter.onConfirmClick()
        }
        binding.cancelButton.setOnClickListener {
            presenter.onCancelClick()
        }
        // The panel asks this callback whether the content under the touch can still scroll up.
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canChildScrollUp(event)
        }
        // Expand the panel with animation shortly after the view is shown
        Single.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ -> binding.bottomPanel.moveToExpanded(true) }
            .addTo(disposables)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            presenter.selectPosition(position)
        }
    }

    /**
     * Returns true when the current page fragment or its scroll view is not found. For a touch
     * inside the scroll view it returns whether that view can scroll up (direction -1). For any
     * other touch it returns false.
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        // ViewPager2 tags its page fragments as "f" + position
        val currentVisiblePage = childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? SyveViaPageFragment
        val scrollView = currentVisiblePage?.binding?.containerView
        return if (scrollView != null) {
            if (isEventInsideView(event, scrollView)) {
                scrollView.canScrollVertically(-1)
            } else {
                isEventInsideView(event, binding.viewPager)
                false
            }
        } else {
            true
        }
    }

    override fun initPages() {
        // The adapter is created only once; later calls only refresh it.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                // Count and page types are read from the presenter each time the adapter asks, so
                // they follow its current data.
                override fun getItemCount() = presenter.getDetailsCount()
                override fun createFragment(position: Int) = SyveViaPageFragment.newInstance(presenter.getFormTypeAt(position))
            }
            // Jumps to the presenter's selected page without a smooth scroll.
            binding.viewPager.setCurrentItem(presenter.getSelectedPosition(), false)

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            }.attach()
        }
        // Runs on every call, including the first, so pages are rebound from the presenter's
        // current data.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }
}
