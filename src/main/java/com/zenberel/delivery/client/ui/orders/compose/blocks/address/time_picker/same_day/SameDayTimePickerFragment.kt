/*
 * Presents a full-screen bottom sheet for picking a same-day delivery date and time interval on
 * two wheel lists, with all selection logic handed to a Moxy presenter. Centering a wheel item,
 * tapping an item, the submit button and the back key each forward to the presenter. The presenter
 * answers through the view methods below, which fill the adapters, scroll the wheels, toggle the
 * progress indicators and show or hide the error text. Launching goes through show, which packs
 * Parameters into the arguments bundle that parameters later reads back.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.BaseBottomSheetFragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.SameDayTimePickerFragmentBinding
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView
import dates.DateItem
import intervals.IntervalItem
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval

class SameDayTimePickerFragment : BaseBottomSheetFragment(), SameDayTimePickerView {

    interface TimePickerListener {
        fun onSelectionConfirmed(addressPosition: Int)
        fun onDeliveryIntervalSelected(slot: SameDayDeliveryInterval, addressPosition: Int)
    }

    /**
     * The delegate builds the presenter from the injected provider, so presenterProvider must be
     * injected before the presenter is first requested.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<SameDayTimePickerPresenter>

    /**
     * Read once on first access: requireArguments throws if the fragment has no arguments, and the
     * non-null assertion throws if the key is missing, so the fragment must be created through
     * show.
     */
    val parameters by lazy { requireArguments().getParcelable<Parameters>(KEY_PARAMETERS)!! }

    /**
     * A tap selects by the item's date value, while the centering listener below selects by
     * position; both paths end in the presenter.
     */
    private val datesAdapter = SameDayDateAdapter {
        presenter.selectDate(it.date)
    }

    private val intervalsAdapter = SameDayIntervalAdapter {
        presenter.selectInterval(it.interval)
    }

    override fun getTheme(): Int {
        return R.style.PickerScreenBottomSheetDialog
    }

    private val binding by viewBinding(SameDayTimePickerFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window over the whole screen, so the BottomPanel rather than the
        // window decides the visible height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Back is consumed and routed to confirmSelection, just as the submit button is, instead
        // of closing the dialog directly; all other keys fall through.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                presenter.confirmSelection()
                true
            } else {
                false
            }
        }

        // Expand the panel shortly after the dialog is shown
        Handler(Looper.getMainLooper()).postDelayed(
            { binding.bottomPanel.moveToExpanded(true) },
            10
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panel starts collapsed without animation, and the delayed expand posted in onStart
        // (which runs after this) animates it open.
        binding.bottomPanel.moveToCollapsed(false)
        binding.dateRecyclerView.adapter = datesAdapter
        binding.timeRecyclerView.adapter = intervalsAdapter
        // Removing the item animator makes a replaced interval list show at once, with no change
        // animations on the wheel.
        binding.timeRecyclerView.itemAnimator = null

        binding.dateRecyclerView.onItemCenteredListener = (object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.selectDateAt(position)
            }
        })

        binding.timeRecyclerView.onItemCenteredListener = (object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.selectIntervalAt(position)
            }
        })

        binding.submitButton.setOnClickListener {
            presenter.confirmSelection()
        }

        // Any position other than EXPANDED stops selection loading, and that includes the collapse
        // started by an animated dismiss.
        binding.bottomPanel.onPositionChangedCallback = { newPosition, _ ->
            if (newPosition != BottomPanel.Position.EXPANDED) {
                presenter.stopSelectionLoading()
            }
        }
        // A tap on this frame is the only place in this class that starts selection loading.
        binding.secondFrame.setOnClickListener {
            presenter.startSelectionLoading()
        }

        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canChildScrollUp(event)
        }

        binding.timePickerBottomPanelConstraintLayout.setOnClickListener { // intentionally empty: the panel consumes clicks
        }
    }

    /**
     * Tells the BottomPanel whether a touch belongs to inner content. Over either wheel it reports
     * whether that wheel can still scroll up (direction -1), so a wheel already at its first item
     * gives false. Elsewhere inside the panel layout it is always true, and outside all three
     * views it is false.
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        return if (isEventInsideView(event, binding.dateRecyclerView)) {
            binding.dateRecyclerView.canScrollVertically(-1)
        } else if (isEventInsideView(event, binding.timeRecyclerView)) {
            binding.timeRecyclerView.canScrollVertically(-1)
        } else if (isEventInsideView(event, binding.timePickerBottomPanelConstraintLayout)) {
            true
        } else {
            false
        }
    }

    /**
     * title goes to secondLabel, dateTitle to titleText and intervalTitle to firstLabel.
     */
    override fun displayTitle(title: String, dateTitle: String, intervalTitle: String) = with(binding){
        secondLabel.text = title
        titleText.text = dateTitle
        firstLabel.text = intervalTitle
    }

    override fun displayDeliveryIntervalsLoading() {
        binding.secondProgress.visibility = View.VISIBLE
    }

    override fun hideDeliveryIntervalsLoading() {
        binding.secondProgress.visibility = View.GONE
    }

    override fun displayAvailableDatesLoading() {
        binding.firstProgress.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.subtitleText.visibility = View.GONE
    }

    override fun hideAvailableDatesLoading() {
        binding.firstProgress.visibility = View.GONE
    }

    override fun displayAvailableDates(dates: List<DateItem>) {
        datesAdapter.setItems(dates)

    }

    override fun displaySelectButtonText(text: String) {
        binding.submitButton.text = text
    }

    override fun displayError(errorText: String) {
        binding.subtitleText.text = errorText
        binding.subtitleText.visibility = View.VISIBLE
    }

    override fun displayAvailableDeliveryIntervals(intervals: List<IntervalItem>) {
        intervalsAdapter.setItems(intervals)
    }

    override fun changeSelectButtonState(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * position is an index into the list last passed to displayAvailableDates.
     */
    override fun selectDate(position: Int) {
        binding.dateRecyclerView.scrollToItem(position)
    }

    /**
     * position is an index into the list last passed to displayAvailableDeliveryIntervals.
     */
    override fun selectDeliveryInterval(position: Int) {
        binding.timeRecyclerView.scrollToItem(position)
    }

    /**
     * The host routes error text through the presenter, not straight to subtitleText, so the
     * presenter decides when displayError or hideError runs.
     */
    fun showErrorMessage(error: String?) {
        presenter.setErrorMessage(error)
    }

    /**
     * When animated is true, the panel is only told to collapse and super.dismiss is not called in
     * this branch; when it is false, the dialog closes at once.
     */
    override fun dismiss(animated: Boolean) {
        if (animated) {
            binding.bottomPanel.moveToCollapsed(animated)
        } else {
            super.dismiss()
        }
    }

    /**
     * Carried in the arguments bundle; defaultDeliverInterval and error may be null.
     */
    data class Parameters(
        val defaultDeliverInterval: SameDayDeliveryInterval?,
        val addressPosition: Int,
        val error: String?
    ) : Parcelable {

        /**
         * The interval is written with writeSerializable, so SameDayDeliveryInterval must be
         * Serializable. Fields are written in the order interval, int, string, and
         * createFromParcel must read them back in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(defaultDeliverInterval)
            parcel.writeInt(addressPosition)
            parcel.writeString(error)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Parameters> {
            override fun createFromParcel(parcel: Parcel): Parameters {
                return Parameters(
                    parcel.readSerializable() as SameDayDeliveryInterval?,
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Parameters?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        private const val KEY_PARAMETERS = "parameters"

        /**
         * Creates the fragment, attaches the parameters under KEY_PARAMETERS and shows it in the
         * parent's child fragment manager, which ties it to the parent's lifecycle. The fragment
         * is returned so the caller can keep a reference, for example to call showErrorMessage.
         */
        fun show(parent: Fragment, parameters: Parameters, tag: String): SameDayTimePickerFragment {
            return SameDayTimePickerFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putParcelable(KEY_PARAMETERS, parameters)
                }
                fragment.show(parent.childFragmentManager, tag)
            }
        }
    }
}
