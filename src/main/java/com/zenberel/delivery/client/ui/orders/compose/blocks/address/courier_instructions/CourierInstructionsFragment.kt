/*
 * Bottom-sheet dialog that edits courier instructions for one address, chosen by an index in its
 * arguments, and passes every user action to a Moxy presenter. The presenter drives the screen
 * back through the view-interface overrides, which change visibility, checked and activated
 * states, texts, errors and snackbars on the bound layout. Create it only through show(), which
 * stores the index and sets the listener before the dialog appears. On open the panel is
 * collapsed, then expanded after a short timer, and leaving the expanded position reports done to
 * the presenter. A layout listener keeps the header's elevation in step with scrolling.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenberel.delivery.client.databinding.FragmentCourierInstructionsBottomSheetBinding
import currency.input.CurrencyInputWatcher
import javax.inject.Provider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.joda.time.Duration
import app.res.ColorIds
import app.res.IntegerIds
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.viewBinding
import base.BaseBottomSheetFragment
import androidx.core.content.res.ResourcesCompat

class CourierInstructionsFragment : BaseBottomSheetFragment(), CourierInstructionsView {
    companion object {
        private const val ELEVATION_DP = 8
        private const val ADDRESS_INDEX_KEY = "address_index"

        /**
         * The parent must implement CourierInstructionsListener, or the cast throws
         * ClassCastException before anything is shown; the sheet is added to the parent's
         * childFragmentManager, so it is a child of that fragment.
         */
        fun show(parent: Fragment, tag: String, addressIndex: Int): CourierInstructionsFragment {
            val fragment = CourierInstructionsFragment()
            fragment.arguments = Bundle().apply { putInt(ADDRESS_INDEX_KEY, addressIndex) }
            fragment.listener = parent as CourierInstructionsListener
            fragment.show(parent.childFragmentManager, tag)
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<CourierInstructionsPresenter>

    @Inject
    lateinit var currencyFormatter: CurrencyFormatUtils

    /**
     * Assigned only in show(); if the fragment is created any other way, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CourierInstructionsListener

    private var snackbar: SnackbarPlus? = null
    /**
     * Set while a deduplicated error snackbar from showHint is on screen, so further calls with
     * forbidDuplicates true are dropped until it is dismissed.
     */
    private var errorShown = false

    /**
     * Lazy, so resources are read only once the fragment is attached and a view first needs the
     * color.
     */
    private val disabledColor by lazy { ResourcesCompat.getColor(resources, ColorIds.disabledColor, null) }
    private val presenter by moxyPresenter { presenterProvider.get() }
    /**
     * Reads the value stored by show(); requireArguments throws if no arguments bundle was set,
     * and a missing key yields 0.
     */
    val addressIndex by lazy { requireArguments().getInt(ADDRESS_INDEX_KEY) }
    private val disposables = CompositeDisposable()
    private val binding: FragmentCourierInstructionsBottomSheetBinding by viewBinding(FragmentCourierInstructionsBottomSheetBinding::inflate)

    override fun getTheme(): Int {
        return IntegerIds.bottomSheetTheme
    }

    /**
     * Back presses go to the presenter instead of the dialog's default dismissal, so the presenter
     * decides whether the sheet closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : AppCompatDialog(requireContext(), theme) {
        override fun onBackPressed() {
            presenter.onBackPressed()
        }
    }

    /**
     * The panel starts collapsed here so the timer in onViewCreated can move it to expanded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root.apply {
        binding.bottomPanel.moveToCollapsed(false)
        // Runs after every layout pass: the header loses its shadow only while constraintLayout2
        // lies fully inside the visible scroll rect. Example: visible rect 0..800 and
        // constraintLayout2 at y 100 with height 200 gives 100..300, which fits, so elevation is
        // 0; once the rect top passes 100, the header gets 8 dp converted to pixels.
        viewTreeObserver.addOnGlobalLayoutListener {
            val scrollBounds = Rect()
            binding.scrollView.getDrawingRect(scrollBounds)
            val offsetViewBoundsTop = binding.constraintLayout2.y
            val offsetViewBoundsBottom = offsetViewBoundsTop + binding.constraintLayout2.height
            if (scrollBounds.top <= offsetViewBoundsTop && scrollBounds.bottom >= offsetViewBoundsBottom) {
                binding.constraintLayout.elevation = 0f
            } else {
                binding.constraintLayout.elevation = DisplayUtils.dpToPx(requireActivity(), ELEVATION_DP).toFloat()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen on each start, leaving the panel inside
        // to handle its own position.
        dialog?.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the background only asks the presenter to refresh.
        binding.root.setOnClickListener { presenter.refreshView() }
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) presenter.onDoneClicked()
        }
        // Re-enables the bottom panel 300 ms after view creation on the main thread; the
        // subscription is added to disposables so onDestroyView cancels it if the view goes away
        // first.
        Single.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.bottomPanel.moveToExpanded(true) }
            .addTo(disposables)
        // The click listener fires only for user taps, while the checked-change listener also
        // fires when isChecked is set in code (resetInstructions, showEmptyState). On a tap,
        // CompoundButton toggles the state first, so enableCod or disableCod runs before
        // onCodCheckedChanged.
        binding.checkBox2.setOnClickListener {
            presenter.onCodCheckedChanged(binding.checkBox2.isChecked)
        }
        binding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) presenter.enableCod() else presenter.disableCod()
        }
        // The watcher formats currency input; while editText3 reports settingText, the presenter
        // is skipped, so only user edits reach onAmountChanged.
        binding.editText3.addTextChangedListener(CurrencyInputWatcher(currencyFormatter) {
            if (!binding.editText3.settingText) {
                presenter.onAmountChanged(it)
            }
        })
        binding.instructionsEditText.onTextChangedByUser = { presenter.setNote(it) }
        binding.editText.onTextChangedByUser = { presenter.onTextChanged(it) }
        // Only gaining focus triggers the pending alert; losing focus does nothing.
        binding.editText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.showPendingAlert() }
        binding.button.setOnClickListener { presenter.saveNote() }
        binding.bottomPanel.canChildScrollUpCallback = { _, event ->
            canChildScrollUp(event)
        }
    }

    /**
     * Returns true only when the touch is inside the scroll view and it can still scroll toward
     * its top; at scroll position 0 it returns false, so the panel can take the drag.
     */
    private fun canChildScrollUp(event: MotionEvent): Boolean {
        val scrollView = binding.scrollView
        return isEventInsideView(event, scrollView) && binding.scrollView.canScrollVertically(-1)
    }

    //
    // CourierInstructionsView
    //

    override fun disableSaveButton() {
        binding.checkBox.isChecked = false
        binding.buyoutContainer.isActivated = false
    }

    override fun enableSaveButton() {
        binding.codFeeContainer.hide()
    }

    override fun hideWarning() {
        binding.buyoutContainer.hide()
    }

    override fun showWarning(text: String) {
        binding.inputLayout.placeholderText = text
    }

    override fun resetInstructions() {
        binding.checkBox2.isChecked = true
        binding.codContainer.isActivated = true
    }

    override fun showNoInstructions() {
        binding.codContainer.hide()
    }

    override fun clearInstructions() {
        binding.codContainer.show()
    }

    override fun hideEmptyState() {
        binding.cardNumberInputLayout.hide()
    }

    override fun showEmptyState() {
        binding.checkBox2.isChecked = false
        binding.codContainer.isActivated = false
    }

    override fun showPlaceholder(text: String) {
        binding.inputLayout?.hint = text
    }

    /**
     * With forbidDuplicates true, at most one snackbar shows at a time, for 5000 ms, inside
     * frameLayout4, and onDismissed clears errorShown. Otherwise every call shows a new snackbar
     * on the root view; requireView throws if the view is already gone.
     */
    override fun showHint(text: String, forbidDuplicates: Boolean) {
        if (forbidDuplicates) {
            if (!errorShown) {
                errorShown = true
                SnackbarPlus.makeInLayout(requireActivity(), SnackbarPlus.Style.ERROR, text, binding.frameLayout4)
                    .also {
                        it.onDismissed = { errorShown = false }
                        it.duration = Duration(5000)
                    }.show()
            }
        } else {
            SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, text, binding.frameLayout4).show()
        }
    }

    override fun closeScreen() {
        binding.takingContainer.hide()
    }

    override fun finishScreen() {
        binding.bottomPanel.moveToCollapsed(true)
    }

    override fun hideError() {
        binding.checkBox3.isChecked = false
        binding.takingContainer.isActivated = false
    }

    override fun showAlert(text: String, buttonText: String) {
        // Skips the alert once the view is destroyed; the snackbar is kept in a field so
        // showLoading can dismiss it, and only the latest one is referenced.
        if (view == null) return
        snackbar = SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text)
        snackbar?.action = SnackbarPlus.Action(buttonText) {
            presenter.onHintRequested()
        }
        snackbar?.show()
    }

    override fun hideKeyboard() {
        binding.specialWarningContainer.hide()
    }

    override fun showKeyboard() {
        // TYPE_NULL keeps the soft keyboard from editing the field, and the touch handler below
        // sends every tap to the presenter's hint.
        binding.instructionsEditText.inputType = InputType.TYPE_NULL
        binding.instructionsEditText.setDisabledTouch { presenter.showInstructionsHint() }
    }

    override fun showMessage(text: String) {
        binding.textView3.text = text
    }

    override fun showHelperText(text: String) {
        // Sets the text only when it differs, so an identical value does not reset the cursor;
        // after setting, the cursor moves to the end.
        if (binding.instructionsEditText.text?.toString() != text) {
            binding.instructionsEditText.setText(text)
            binding.instructionsEditText.setSelection(text.length)
        }
    }

    override fun showInstructionsText(error: String?) {
        // Null, empty or whitespace-only input clears the error and turns the error display off;
        // any other text is shown as the error.
        if (error.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = error
            binding.inputLayout.isErrorEnabled = true
        }
    }

    override fun navigateBack() {
        binding.moneyAmountInputLayout.hide()
    }

    override fun showLoading() {
        // Dismisses and forgets the snackbar last created by showAlert; a no-op when none is held.
        snackbar?.dismiss()
        snackbar = null
    }

    override fun showErrorMessage(text: String) {
        binding.codFeeContainer.show()
        binding.textView.text = text
    }

    override fun showTitle(text: String) {
        binding.checkBox2.text = text
    }

    override fun hideProgress() {
        // Closes the whole bottom sheet.
        this.dismiss()
    }

    override fun showSubtitle(text: String) {
        binding.button.text = text
    }

    //
    // impl
    //

    private fun TextView.setDisabledTouch(action: () -> Unit) {
        setTextColor(disabledColor)
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                action()
                if (this !is CheckBox) {
                    v.performClick()
                }
            }
            true
        }
    }

    /**
     * Each of these function objects holds the fragment and forwards to the presenter's
     * showInstructionsHint when invoked.
     */
    private class DisableTaking(private val fragment: CourierInstructionsFragment) : () -> Unit {
        override fun invoke() = fragment.presenter.showInstructionsHint()
    }

    private class DisableBuyout(private val fragment: CourierInstructionsFragment) : () -> Unit {
        override fun invoke() = fragment.presenter.showInstructionsHint()
    }

    private class DisableBuyoutInsufficientBalance(private val fragment: CourierInstructionsFragment) : () -> Unit {
        override fun invoke() = fragment.presenter.showInstructionsHint()
    }

    private class DisableCardNumberInput(private val fragment: CourierInstructionsFragment) : () -> Unit {
        override fun invoke() = fragment.presenter.showInstructionsHint()
    }

    private class DisableMoneyAmountInput(private val fragment: CourierInstructionsFragment) : () -> Unit {
        override fun invoke() = fragment.presenter.showInstructionsHint()
    }
}
