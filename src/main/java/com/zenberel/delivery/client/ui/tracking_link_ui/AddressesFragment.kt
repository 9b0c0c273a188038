/*
 * Shows a bottom sheet listing numbered addresses, driven by a Moxy presenter that gets its data
 * from the fragment arguments. The parent fragment must implement ItemSelectionListener, and the
 * presenter receives it when the view is created. The panel opens collapsed and expands after 300
 * ms. Any move away from expanded makes the presenter dismiss the sheet, so both a selection and a
 * tap on the content close it by collapsing.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FramePanelBinding
import javax.inject.Provider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.res.IntegerIds
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.viewBinding
import rx.Schedulers
import base.BaseBottomSheetFragment
import java.util.concurrent.TimeUnit

class AddressesFragment : BaseBottomSheetFragment(), AddressesView {
    companion object {
        // Параметры, передаваемые фрагменту.
        private const val addressesArg = "addresses"

        fun newInstance(
            parent: Fragment,
            tag: String,
            addresses: List<Pair<Int, String>>
        ): AddressesFragment {
            val fragment = AddressesFragment()
            val bundle = Bundle()
            // Wrapped in ArrayList so the bundle gets a Serializable list. The key must match the
            // literal that AddressesPresenterFactory reads back.
            bundle.putSerializable(addressesArg, ArrayList(addresses))
            fragment.arguments = bundle
            fragment.show(parent.childFragmentManager, tag)
            return fragment
        }
    }

    override fun getTheme(): Int {
        return IntegerIds.bottomSheetTheme
    }

    @Inject
    lateinit var presenterProvider: Provider<AddressesPresenter>

    /**
     * Built through the provider only when Moxy has no retained presenter for this view.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Clicks pass the row position to the presenter, which forwards it to the listener and
     * collapses the sheet.
     */
    val adapter by lazy { AddressesRVAdapter(onAddressSelected = { presenter.onAddressSelected(it) }) }
    private val disposables = CompositeDisposable()
    private val binding by viewBinding(FramePanelBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        val view = binding.root
        // Fails with an exception if the sheet has no parent fragment or the parent does not
        // implement ItemSelectionListener.
        val itemSelectionListener: ItemSelectionListener = parentFragment as ItemSelectionListener
        presenter.attachListener(itemSelectionListener)
        // Starts collapsed without animation. The position callback is not set yet, so this
        // collapse does not trigger exit.
        binding.bottomPanel.moveToCollapsed(false)

        return view
    }

    override fun setTitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun setText(text: String) {
        binding.titleView.text = text
    }

    override fun exit() {
        dismiss()
    }

    override fun setItems(items: List<AddressItemView>) {
        adapter.setItems(items)
    }

    override fun collapse() {
        binding.bottomPanel.moveToCollapsed(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the pending expand timer so it cannot reach the binding after the view is gone.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, once the dialog window exists, so the window fills the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set only after the initial collapse. Every later collapse, whether asked for by the
        // presenter or made by dragging, ends in exit() and dismiss().
        binding.bottomPanel.onPositionChangedCallback = { position, stablePosition ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onSheetCollapsed()
            }
        }
        // The panel asks this before handling a drag. It returns true while the list is not at its
        // top.
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canScrollUp(event)
        }

        // Address list.
        binding.itemsView.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsView.adapter = adapter

        // Expand the panel shortly after it is shown.
        Observable.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.main())
            .subscribe { binding.bottomPanel.moveToExpanded(true) }
            .addTo(disposables)

        binding.contentLayout.setOnClickListener {
            // A tap on the content collapses the sheet, which then closes through the position
            // callback.
            presenter.onRefreshClicked()
        }
    }

    private fun canScrollUp(event: MotionEvent): Boolean {
        // A direction of -1 checks upward scrolling. The event is ignored.
        return binding.itemsView.canScrollVertically(-1)
    }
}
