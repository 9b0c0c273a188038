/*
 * Shows a full-screen bottom-sheet dialog with three wheel lists for date, start time and end
 * time, driven by a moxy presenter through the TimePickerView callbacks. The caller's Parameters
 * travel in the arguments bundle. On every start they are replayed into the presenter together
 * with the initial validation error. Each wheel reports the centered index back to the presenter.
 * Confirm, Back, a tap outside the panel and collapsing the panel each map to a different
 * presenter call. The parent fragment must implement TimePickerListener, and it can push new
 * errors or minimum times while the dialog is open.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.content.Context
import android.content.DialogInterface

import androidx.fragment.app.Fragment

import databinding.TimePickerFragmentBinding

import com.zenberel.delivery.client.R

import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView

import javax.inject.Inject

import moxy.ktx.moxyPresenter

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

import javax.inject.Provider

import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.viewBinding

import base.BaseBottomSheetFragment
import ui.timepicker.dates.DateViewModel

class TimePickerFragment : BaseBottomSheetFragment(), TimePickerView {

    /**
     * Written to the parcel by hand, so the field order in writeToParcel and createFromParcel must
     * stay identical. The Joda values go through Java serialization, and a null is written as a
     * null serializable.
     */
    data class Parameters(
        val date: LocalDate?,
        val defaultStart: LocalTime?,
        val defaultEnd: LocalTime?,
        val previousPointDate: LocalDate?,
        val previousPointStart: LocalTime?,
        val previousPointEnd: LocalTime?,
        val addressPosition: Int,
        val error: String?,
        val minRequiredTimeStart: LocalDateTime?,
        val minRequiredTime: LocalDateTime?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Parameters> {
                // Reads the fields in exactly the order writeToParcel writes them. addressPosition
                // is the only field read as a primitive int, and error the only string.
                override fun createFromParcel(source: Parcel) = Parameters(
                    source.readSerializable() as LocalDate?,
                    source.readSerializable() as LocalTime?,
                    source.readSerializable() as LocalTime?,
                    source.readSerializable() as LocalDate?,
                    source.readSerializable() as LocalTime?,
                    source.readSerializable() as LocalTime?,
                    source.readInt(),
                    source.readString(),
                    source.readSerializable() as LocalDateTime?,
                    source.readSerializable() as LocalDateTime?
                )

                override fun newArray(size: Int) = arrayOfNulls<Parameters?>(size)
            }
        }

        /**
         * The parcel holds no file descriptors, so the flags are 0.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeSerializable(date)
                writeSerializable(defaultStart)
                writeSerializable(defaultEnd)
                writeSerializable(previousPointDate)
                writeSerializable(previousPointStart)
                writeSerializable(previousPointEnd)
                writeInt(addressPosition)
                writeString(error)
                writeSerializable(minRequiredTimeStart)
                writeSerializable(minRequiredTime)
            }
        }
    }

    /**
     * Must be injected before onCreate, where the presenter is first touched and moxy asks this
     * provider for an instance.
     */
    @Inject
    lateinit var presenterProvider: Provider<TimePickerPresenter>

    /**
     * Implemented by the fragment that shows the picker. onCreate hands it to the presenter.
     */
    interface TimePickerListener {
        fun onDateItemSelected(position: Int)
        fun onStartItemSelected(position: Int)
        fun onIntervalSelected(date: LocalDate?, start: LocalTime?, end: LocalTime?, addressPosition: Int)
    }

    companion object {
        fun show(
            parent: Fragment,
            parameters: Parameters,
            tag: String
        ): TimePickerFragment {
            return TimePickerFragment().apply {
                // The key must match the one the parameters property reads.
                arguments = Bundle().apply { putParcelable("parameters", parameters) }
                // The dialog is shown in the parent's child manager, so its parentFragment is the
                // parent that onCreate casts to the listener.
                show(parent.childFragmentManager, tag)
            }
        }
    }

    private val presenter by moxyPresenter { presenterProvider.get() }
    private val dateAdapter = TimePickerAdapter()
    private val startTimeAdapter = TimePickerAdapter()
    private val endTimeAdapter = TimePickerAdapter()
    /**
     * Read lazily on first use. It throws if the arguments or the "parameters" entry are missing.
     */
    val parameters: TimePickerFragment.Parameters by lazy { requireArguments().getParcelable<TimePickerFragment.Parameters>("parameters")!! }

    /**
     * Stays null until onViewCreated finds a context. vibrate then does nothing.
     */
    private var vibrator: Vibrator? = null

    private val binding by viewBinding(TimePickerFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the parent does not implement TimePickerListener.
        presenter.setListener(parentFragment as TimePickerListener)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, not only the first. The presenter receives the argument
        // values and then the original error, in that order, each time the dialog becomes visible.
        presenter.setInitialState(
            parameters.date,
            parameters.defaultStart,
            parameters.defaultEnd,
            parameters.previousPointDate,
            parameters.previousPointStart,
            parameters.previousPointEnd,
            parameters.addressPosition
        )
        presenter.onValidationResult(parameters.error)
        // Stretches the dialog window to full screen, so the content frame around the panel can
        // receive the taps that skip.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)

        // Other keys return false and keep the dialog's default handling.
        dialog?.setOnKeyListener(::onDialogKey)

        // The panel was collapsed without animation in onViewCreated. Expanding it 10 ms later on
        // the main thread makes it animate in.
        Handler(Looper.getMainLooper()).postDelayed({ expandPanel() }, 10)
    }

    /**
     * Lets the bottom panel ask whether a touch belongs to a child. A wheel answers true while it
     * can still scroll up (direction -1). For example, a touch on the start wheel resting on its
     * first item gives false. The footer always answers true, and anywhere else answers false.
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        return when {
            isEventInsideView(event, binding.dateRecyclerView) -> binding.dateRecyclerView.canScrollVertically(-1)
            isEventInsideView(event, binding.startTimeRecyclerView) -> binding.startTimeRecyclerView.canScrollVertically(-1)
            isEventInsideView(event, binding.endTimeRecyclerView) -> binding.endTimeRecyclerView.canScrollVertically(-1)
            isEventInsideView(event, binding.timePickerBottomPanelConstraintLayout) -> true
            else -> false
        }
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Returns true so the dialog does not dismiss itself. The presenter decides what Back
            // does.
            KeyEvent.KEYCODE_BACK -> {
                presenter.onConfirmClick()
                true
            }
            else -> false
        }
    }

    private fun expandPanel() {
        binding.bottomPanel.moveToExpanded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the position callback below is set, so this first collapse does not reach
        // onCloseClick.
        binding.bottomPanel.moveToCollapsed(false)

        context?.let { vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

        binding.dateRecyclerView.setAdapter(dateAdapter)
        binding.startTimeRecyclerView.setAdapter(startTimeAdapter)
        binding.endTimeRecyclerView.setAdapter(endTimeAdapter)

        // Each wheel reports the adapter index of the item that settles in the center, and the
        // presenter maps that index back to its own list.
        binding.dateRecyclerView.onItemCenteredListener = (object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.onDateSelected(position)
            }
        })

        binding.startTimeRecyclerView.onItemCenteredListener = (object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.onStartTimeSelected(position)
            }
        })

        binding.endTimeRecyclerView.onItemCenteredListener = (object : StickyRecyclerView.OnItemCenteredListener {
            override fun onItemCentered(position: Int) {
                presenter.onEndTimeSelected(position)
            }
        })

        binding.confirmButton.setOnClickListener(::onSubmitClicked)

        // Any position other than EXPANDED calls onCloseClick. The collapse started by an animated
        // dismiss therefore also ends here.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onCloseClick()
            }
        }

        binding.contentFrame.setOnClickListener(::onCancelClicked)
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canChildScrollUp(event)
        }
        // A listener that does nothing still makes the footer clickable, so taps on it do not fall
        // through to the content frame's skip handler.
        binding.timePickerBottomPanelConstraintLayout.setOnClickListener(::onFooterClicked)
    }

    /**
     * The confirm button confirms the selection unless the last validation reported an error, as
     * Back does.
     */
    private fun onSubmitClicked(view: View?) {
        presenter.onApplyClick()
    }

    private fun onCancelClicked(view: View?) {
        presenter.onSkipClick()
    }

    private fun onFooterClicked(view: View?) {
        // Consumes clicks on the bottom panel layout.
    }

    override fun setStartTimeTitle(text: String) {
        binding.thirdValue.text = text
    }

    override fun setViewModel(
        dateViewModelList: List<DateViewModel>?,
        startViewModelList: List<DateViewModel>?,
        endViewModelList: List<DateViewModel>?
    ) {
        // A null list leaves that wheel's items unchanged, so the presenter can refresh a single
        // column.
        dateViewModelList?.let { dateAdapter.items = it }
        startViewModelList?.let { startTimeAdapter.items = it }
        endViewModelList?.let { endTimeAdapter.items = it }
    }

    override fun setButtonState(isButtonActive: Boolean) {
        binding.confirmButton.isEnabled = isButtonActive
    }

    override fun setDateTitle(text: String) {
        binding.firstLabel.text = text
    }

    /**
     * The animated path only collapses the panel and does not call super.dismiss; the position
     * callback reports that collapse. The other path dismisses the dialog at once.
     */
    override fun dismiss(animated: Boolean) {
        if (animated) {
            binding.bottomPanel.moveToCollapsed(animated)
        } else {
            super.dismiss()
        }
    }

    override fun vibrate() {
        // From API 26 it uses a 1 ms one-shot at amplitude 150 on the 1 to 255 scale. Older
        // devices get the deprecated call that takes only a duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(1, 150))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(1)
        }
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    override fun setEndTimeTitle(text: String) {
        binding.secondLabel.text = text
    }

    override fun hideError() {
        binding.thirdLabel.text = null
        binding.thirdLabel.visibility = View.GONE
    }

    override fun getTheme(): Int = R.style.Theme_TimePicker

    /**
     * Lets the owning fragment push a new validation result while the dialog is open. A null error
     * goes through unchanged.
     */
    fun showPresenterError(error: String?) {
        presenter.onValidationResult(error)
    }

    /**
     * Forwards updated minimum times from the owner to the presenter after the dialog was created
     * with its original parameters.
     */
    fun updateMinRequiredTime(minRequiredTimeStart: LocalDateTime?, minRequiredTime: LocalDateTime?) {
        presenter.updateMinRequiredTime(minRequiredTimeStart, minRequiredTime)
    }

    override fun showError(errorText: String) {
        binding.thirdLabel.text = errorText
        binding.thirdLabel.visibility = View.VISIBLE
    }

    override fun setSelectedPositions(
        dateSelectedPosition: Int?,
        startSelectedPosition: Int?,
        finishSelectedPosition: Int?
    ) {
        // A null position leaves that wheel where it is.
        dateSelectedPosition?.let { binding.dateRecyclerView.selectPosition(it) }
        startSelectedPosition?.let { binding.startTimeRecyclerView.selectPosition(it) }
        finishSelectedPosition?.let { binding.endTimeRecyclerView.selectPosition(it) }
    }
}
