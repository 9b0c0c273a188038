/*
 * Renders and edits one address block of the order-compose form: the address, entrance, floor and
 * apartment, phone, contact person, client order id, delivery interval, courier instructions and
 * the contactless switch. The Moxy presenter pushes a whole ComposeOrderAddressViewModel into
 * displayViewModel, which rebinds every section from scratch. User input goes the other way
 * through listeners wired once in onViewCreated. Results come back from the contact picker, the
 * address selection screen, the time pickers and the courier instructions sheet through the
 * callback interfaces and onActivityResult. A contact result can arrive before onStart, so it is
 * queued in pendingActions and replayed when the fragment starts.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import settings.PermissionRouterHolder
import app.res.ColorIds
import app.res.ResourceIds
import app.res.StringIds
import com.zenberel.delivery.client.databinding.ComposeOrderAddressFragmentBinding
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.talledor.base.permissions.PermissionListener
import com.talledor.base.permissions.PermissionsRationale
import com.talledor.base.permissions.PermissionsReport
import com.talledor.base.permissions.PermissionManager
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsListener
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionResultView
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer
import phone.PhoneFormatUtils
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import javax.inject.Inject
import ru.mibetec.base.formatter.phone.local.PhoneChangeListener
import ru.mibetec.base.formatter.phone.local.bind
import ru.mibetec.base.ui.alerts.AlertMessageBuilder
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertConfig
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.brivavan.local.AddressSelection
import ru.mibetec.model.brivavan.local.AddressSelectionParameters
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval
import ru.mibetec.model.brivavan.remote.AddressParameter

/**
 * Moxy view for a single ComposeOrderBlock.Address. It also listens to the time pickers and the
 * courier instructions sheet that it opens as child fragments, so their callbacks land here and
 * are handed to the presenter.
 */
class ComposeOrderAddressFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Address>(),
    ComposeOrderAddressView,
    AddressSelectionResultView,
    TimePickerFragment.TimePickerListener,
    SameDayTimePickerFragment.TimePickerListener,
    CourierInstructionsListener {
    /**
     * The request codes tell apart the two activity results handled in onActivityResult. The tags
     * are how findTimePicker and findSameDayTimePicker find the open pickers among the child
     * fragments.
     */
    companion object Factory {
        private const val REQUEST_CONTACT = 101
        private const val REQUEST_ADDRESS_SELECTION = 156
        private const val TIME_PICKER_FRAGMENT_TAG = "time_picker"
        private const val SAME_DAY_TIME_PICKER_FRAGMENT_TAG = "same_day_time_picker"
        private const val COURIER_INSTRUCTIONS_FRAGMENT_TAG = "CourierInstructionsFragment"

        /**
         * Stores the block in the fragment arguments through the base class helper, so the block
         * (and its index, used for tags and the instructions sheet) is still there after the
         * fragment is recreated.
         */
        fun create(block: ComposeOrderBlock.Address): ComposeOrderAddressFragment {
            return ComposeOrderAddressFragment().apply {
                arguments = ComposeOrderBlockFragment.createArguments(block)
            }
        }
    }

    @Inject
    lateinit var systemSettingsNavigation: PermissionRouterHolder

    @Inject
    lateinit var presenterProvider: Provider<ComposeOrderAddressPresenter>

    @Inject
    lateinit var phoneFormatUtils: PhoneFormatUtils

    /**
     * Moxy keeps the presenter across configuration changes, so presenterProvider.get() runs only
     * when Moxy needs a new instance, not on every view recreation.
     */
    private val presenter: ComposeOrderAddressPresenter by moxyPresenter { presenterProvider.get() }
    private val enabledTextColor by lazy { ResourcesCompat.getColor(resources, ColorIds.textEnabled, null) }
    /**
     * Lazy because resources need an attached fragment. Every bind method uses it to grey out
     * fields that editableFields marks as locked.
     */
    val disabledTextColor: Int by lazy { ResourcesCompat.getColor(resources, ColorIds.textDisabled, null) }
    /**
     * Holds only the contact-permission explanation dialog, so
     * hideContactPermissionDeniedExplanation can dismiss it later. The delete confirmation dialog
     * is not kept here.
     */
    private var dialog: Dialog? = null

    /**
     * Attached to phoneEditText in onViewCreated. Each change sends the formatted number to the
     * presenter, and when the formatter reports isLast it also calls resetPhone after setPhone.
     */
    private val phoneFormatListener = object : PhoneChangeListener {
        override fun onPhoneChanged(isLast: Boolean, normalizedPhoneNumber: String, formattedPhoneNumber: String) {
            presenter.setPhone(formattedPhoneNumber)
            if (isLast) {
                presenter.resetPhone()
            }
        }
    }
    /**
     * True while a forbidDuplicates error snackbar is on screen. It is cleared from that
     * snackbar's onDismissed callback.
     */
    private var errorSnackbarShown = false
    private val binding by viewBinding(ComposeOrderAddressFragmentBinding::inflate)
    /**
     * Actions that reached runWhenStarted before onStart. They run in the order added and are then
     * cleared.
     */
    private val pendingActions = mutableListOf<Runnable>()
    private var isStarted = false

    /**
     * Logged by loadContactPhone with no cause when neither lookup returns a number.
     */
    private class CannotLoadPhoneException(cause: Throwable? = null) : RuntimeException(cause)

    /**
     * Each call rebinds every section from the full view model, so the order matters only where
     * one binder overwrites another's view. bindAddress runs after bindAdditionalDetails and
     * decides the final visibility of additionalDetailsContainer.
     */
    override fun displayViewModel(viewModel: ComposeOrderAddressViewModel) {
        bindAdditionalDetails(viewModel)
        bindAddressInput(viewModel)
        bindAddressDetails(viewModel)
        bindCourierInstructions(viewModel)
        bindEta(viewModel)
        bindPhone(viewModel)
        bindInvisibleMileInstructions(viewModel)
        bindDeliveryInterval(viewModel)
        bindAddress(viewModel)
        bindContactless(viewModel)
        bindRemoveAddress(viewModel)
    }

    /**
     * The snackbar is anchored to this fragment's view but laid out in the activity's content
     * frame, so it spans the screen and not just this block. It stays for 5000 ms.
     */
    override fun showInfo(text: String) {
        val rootView = requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content)
        SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.NEUTRAL, text, rootView).apply {
            duration = Duration(5000L)
            show()
        }
    }

    /**
     * With forbidDuplicates, a second error that comes while the first snackbar is still visible
     * is dropped. For example, two validation errors in a row show only the first, and the next
     * one shows once onDismissed clears the flag. Without the flag, every message gets its own
     * short snackbar on this view.
     */
    override fun displayErrorMessage(errorMessage: String, forbidDuplicates: Boolean) {
        if (forbidDuplicates) {
            if (!errorSnackbarShown) {
                errorSnackbarShown = true
                val rootView = requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content)
                SnackbarPlus.makeOnViewInLayout(requireView(), SnackbarPlus.Style.ERROR, errorMessage, rootView).apply {
                    onDismissed = { errorSnackbarShown = false }
                    duration = Duration(5000L)
                    show()
                }
            }
        } else {
            SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, errorMessage).show()
        }
    }

    /**
     * Public so the block's visibility can be set from the presenter-driven bind as well. The flag
     * is read again on each displayViewModel through bindAddress.
     */
    fun setAdditionalDetailsVisible(isVisible: Boolean) {
        binding.additionalDetailsContainer.isVisible = isVisible
    }

    /**
     * Called both by AddressSelectionResultView and by onActivityResult after unpacking the
     * parcelable. Either way the selection goes straight to the presenter.
     */
    override fun onAddressSelected(selection: AddressSelection) {
        presenter.onAddressSelected(selection)
    }

    override fun onCancelled() {
        presenter.applyPendingInstructions()
    }

    override fun onConfirmed() {
        presenter.onTimeSelectionCancelled()
    }

    /**
     * The rationale token is always allowed to proceed, so no explanation is shown before the
     * system prompt. The permanently-denied flag lets the presenter choose between asking again
     * and pointing to system settings.
     */
    override fun requestLocationPermission() {
        PermissionManager.requestPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            object : PermissionListener {
                // A grant makes the presenter try to get the current location again.
                override fun onGranted() {
                    presenter.retryLocation()
                }

                override fun onResult(result: PermissionsReport) {
                    presenter.onLocationPermissionResult(result.hasPermanentlyDenied())
                }

                override fun onRationale(token: PermissionsRationale) = token.proceed()
            }
        )
    }

    /**
     * Asks for READ_CONTACTS with the same listener pattern as the location request: grant and
     * result are each sent to a presenter method, and the rationale proceeds at once.
     */
    override fun requestReadContactsPermission() {
        PermissionManager.requestPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS,
            object : PermissionListener {
                override fun onGranted() {
                    presenter.clearAddress()
                }

                override fun onResult(result: PermissionsReport) {
                    presenter.showLocationDeniedDialog(result.hasPermanentlyDenied())
                }

                override fun onRationale(token: PermissionsRationale) {
                    token.proceed()
                }
            }
        )
    }

    /**
     * Picks from phone-number rows, not whole contacts, so the returned Uri points to a single
     * phone data row. The readers below query that row.
     */
    override fun openContactPicker() {
        val contactIntent = Intent(Intent.ACTION_PICK).apply {
            data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        }
        startActivityForResult(contactIntent, REQUEST_CONTACT)
    }

    /**
     * The result comes back to onActivityResult under REQUEST_ADDRESS_SELECTION, with the
     * selection stored in the "address_selection" extra.
     */
    override fun openAddressSelectionScreen(addressSelectionParameters: AddressSelectionParameters) {
        AddressSelectionActivity.start(
            this,
            REQUEST_ADDRESS_SELECTION,
            addressSelectionParameters
        )
    }

    /**
     * Standard picker callback. A null date or times are passed through as they are, and the
     * presenter decides what an empty interval means.
     */
    override fun onIntervalSelected(date: LocalDate?, start: LocalTime?, end: LocalTime?, addressPosition: Int) {
        presenter.setDeliveryInterval(date, start, end)
    }

    /**
     * Same-day picker callback. It sends the chosen interval object to the presenter instead of
     * separate date and time parts.
     */
    override fun onDeliveryIntervalSelected(interval: SameDayDeliveryInterval, addressPosition: Int) {
        presenter.setSameDayInterval(interval)
    }

    override fun onDateItemSelected(addressPosition: Int) {
        presenter.onPickerClosed()
    }

    override fun onStartItemSelected(addressPosition: Int) {
        presenter.applyRestrictedInterval()
    }

    override fun onSelectionConfirmed(addressPosition: Int) {
        presenter.onPickerClosed()
    }

    /**
     * Cancelable warning dialog with no title. Only the danger-styled primary button calls the
     * presenter. The flat button has a null action, so it and outside taps just close the dialog.
     */
    override fun showDeleteAddressConfirmationDialog() {
        val dialogBuilder = AlertMessageBuilder(requireContext()).apply {
            setCancelable(true)
            setAlertType(AlertConfig.Warning)
            setMessageRes(StringIds.deleteAddressMessage)
            setTitle(null)
            setPrimaryButtonResStyled(
                StringIds.deleteAddressConfirm,
                AlertMessageOption.Style.DANGER
            ) { _, _ -> presenter.selectFirstAvailableSameDayTime() }
            setFlatButtonResStyled(
                StringIds.deleteAddressCancel,
                AlertMessageOption.Style.NEUTRAL,
                null,
            )
        }
        DAlertDialog(requireContext(), dialogBuilder.build()).show()
    }

    /**
     * Built from presenter-provided strings, unlike the delete dialog, which uses resource ids. It
     * is kept in dialog so the presenter can close it through
     * hideContactPermissionDeniedExplanation.
     */
    override fun showContactPermissionDeniedExplanation(
        text: String,
        okText: String,
        cancelText: String,
    ) {
        val dialogBuilder = AlertMessageBuilder(requireContext()).apply {
            setCancelable(true)
            setMessage(text)
            setTitle(null)
            setFlatButtonText(cancelText) { _, _ -> presenter.hideAddressError() }
            setPrimaryButtonText(okText) { _, _ -> presenter.resetAddressView() }
        }

        dialog = DAlertDialog(requireContext(), dialogBuilder.build()).also { it.show() }
    }

    override fun hideContactPermissionDeniedExplanation() {
        // Dismissing an already-dismissed dialog or a null one does nothing, so this can be called
        // more than once.
        dialog?.dismiss()
        dialog = null
    }

    override fun showPhoneNumberSelectionError(errorMessage: String) {
        SnackbarPlus.makeOnView(requireView(), SnackbarPlus.Style.ERROR, errorMessage).show()
    }

    /**
     * The picker is a child fragment shown under TIME_PICKER_FRAGMENT_TAG, so findTimePicker can
     * reach it later to push limits and errors.
     */
    override fun openTimePicker(parameters: TimePickerFragment.Parameters) {
        TimePickerFragment.show(this, parameters, TIME_PICKER_FRAGMENT_TAG)
    }

    override fun openSameDayTimePicker(parameters: SameDayTimePickerFragment.Parameters) {
        SameDayTimePickerFragment.show(this, parameters, SAME_DAY_TIME_PICKER_FRAGMENT_TAG)
    }

    /**
     * Does nothing when no standard picker is open, because findTimePicker then returns null.
     */
    override fun updateTimePickerMinRequiredTime(minRequiredTimeStart: LocalDateTime?, minRequiredTime: LocalDateTime?) {
        findTimePicker()?.updateMinRequiredTime(minRequiredTimeStart, minRequiredTime)
    }

    override fun showCourierInstructionsSettings() {
        // Clears focus from whichever view in the activity holds it, such as one of this form's
        // text fields, before the sheet opens.
        requireActivity().currentFocus?.clearFocus()
        // Passes block.index, so the sheet's result can be tied to this address block.
        CourierInstructionsFragment.show(this, COURIER_INSTRUCTIONS_FRAGMENT_TAG, block.index)
    }

    private fun findTimePicker(): TimePickerFragment? {
        // Returns null when the fragment is not added, because childFragmentManager throws before
        // attachment. The cast gives null if something else uses the tag.
        return if (isAdded) childFragmentManager.findFragmentByTag(TIME_PICKER_FRAGMENT_TAG) as? TimePickerFragment else null
    }

    private fun findSameDayTimePicker(): SameDayTimePickerFragment? {
        return if (isAdded) {
            childFragmentManager.findFragmentByTag(SAME_DAY_TIME_PICKER_FRAGMENT_TAG) as? SameDayTimePickerFragment
        } else {
            null
        }
    }

    /**
     * The router holder opens the app's system settings from this fragment. The presenter calls
     * this after a permanent denial.
     */
    override fun openPermissionSettings() {
        systemSettingsNavigation.openSystemSettings(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created by the viewBinding delegate, so the container passed in here is
        // ignored.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports expansion changes to the presenter so the next displayViewModel restores the
        // same state through setExpanded. onStateChanging is ignored on purpose: only the final
        // state matters.
        binding.pointContainer.setOnStateChangedListener(object : ExpandableContainer.StateListener {
            override fun onStateChanging(isExpanded: Boolean) = Unit

            override fun onStateChanged(isExpanded: Boolean) {
                presenter.setInstructionsExpanded(isExpanded)
            }
        })

        // Hides the input underline and removes all four compound drawables, since 0 means no
        // drawable. The address field is a tap target that opens search, not a typed input.
        binding.addressInputLayout.setInputLineVisible(false)
        binding.addressEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.addressEditText.setOnClickListener { presenter.onAddressSearchClick() }
        // Tapping the entrance/floor/apartment summary and the map button both go to the same
        // presenter action.
        binding.addressDetailsContainer.setOnClickListener { presenter.onMapAddressClick() }
        binding.currentPositionButton.setOnClickListener { presenter.onLocationButtonClick() }
        binding.chooseOnMapButton.setOnClickListener { presenter.onMapAddressClick() }

        // User edits stream to the presenter as they happen. Completion triggers the presenter's
        // close handling.
        binding.invisibleMileNavigationInstructionsEditText.onTextChangedByUser = {
            presenter.setAddressText(it)
        }
        binding.invisibleMileNavigationInstructionsEditText.onTextInputComplete = {
            presenter.onAddressSelectionClosed()
        }
        // Attaches the shared phone formatter with phoneFormatListener, so all phone edits pass
        // through the formatter before reaching the presenter.
        phoneFormatUtils.bind(binding.phoneEditText, listener = phoneFormatListener)
        binding.selectFromContactsButton.setOnClickListener { presenter.hideAddressSuggestions() }

        // The container and its icon share one action. bindDeliveryInterval replaces both
        // listeners when the interval is locked.
        binding.dateTimeContainer.setOnClickListener { presenter.showTimePicker() }
        binding.dateTimeIcon.setOnClickListener { presenter.showTimePicker() }

        // Same as pointContainer, but for the additional details section, through
        // setAddressExpanded.
        binding.additionalDetailsContainer.setOnStateChangedListener(object : ExpandableContainer.StateListener {
            override fun onStateChanging(isExpanded: Boolean) = Unit

            override fun onStateChanged(isExpanded: Boolean) {
                presenter.setAddressExpanded(isExpanded)
            }
        })

        binding.contactPersonEditText.onTextChangedByUser = { presenter.setContactPerson(it) }
        binding.contactPersonEditText.onTextInputComplete = { presenter.onContactsClosed() }

        binding.clientOrderIdEditText.onTextChangedByUser = { presenter.setClientOrderId(it) }
        binding.clientOrderIdEditText.onTextInputComplete = { presenter.onContactsOpened() }

        binding.removeAddressButton.setOnClickListener { presenter.showDeleteAddressConfirmation() }
        // Throttled so repeated taps on the header do not open the instructions sheet more than
        // once. When instructions are not editable, bindCourierInstructions replaces this with a
        // plain listener.
        binding.courierInstructionsHeader.setThrottledClickListener {
            presenter.courierInstructionsHeaderClick()
        }
        binding.contactlessDeliverySwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setContactlessDelivery(isChecked)
        }
        // Runs last, after every view exists, and uses block.index so several address blocks on
        // one screen get different tags.
        applyTestTags()
    }

    private fun bindAdditionalDetails(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        pointContainer.setExpanded(viewModel.isExpanded)
        // Shows the block's position as a number, for example 2 for the second point.
        pointNumberView.text = viewModel.position.toString()
        pointHeaderView.text = viewModel.pointHeaderText
    }

    private fun bindAddressInput(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        addressInputLayout.hint = viewModel.addressHint

        // The error is shown only when it is not blank. A null, empty or whitespace-only error
        // clears it and turns off the error slot.
        addressEditText.setPlainText(viewModel.address)
        if (!viewModel.addressError.isNullOrBlank()) {
            addressInputLayout.error = viewModel.addressError
            addressInputLayout.isErrorEnabled = true
        } else {
            addressInputLayout.error = null
            addressInputLayout.isErrorEnabled = false
        }
        // Right padding becomes left padding plus 48 dp, which keeps room at the end of the field
        // for the location and map buttons. For example, 16 dp on the left gives 64 dp on the
        // right.
        addressEditText.setPadding(
            addressEditText.paddingLeft,
            addressEditText.paddingTop,
            addressEditText.paddingLeft + 48.dpToPx(),
            addressEditText.paddingBottom
        )

        // Reset on every bind: the location button is hidden, and the map button is shown with its
        // icon. The locked branch below may hide both.
        currentPositionButton.visibility = View.GONE
        chooseOnMapButton.visibility = View.VISIBLE
        chooseOnMapButton.setImageResource(ResourceIds.chooseOnMapIcon)

        // Three cases: null editableFields means no restriction data and nothing changes; true
        // keeps the field as set above; false greys the text, hides both buttons and swaps the
        // click action for the unavailable message.
        when (viewModel.editableFields?.contains(AddressParameter.ADDRESS)) {
            null -> Unit
            true -> {
                // Editable
                return@with
            }
            false -> {
                // Locked
                addressEditText.setTextColor(disabledTextColor)
                currentPositionButton.isVisible = false
                chooseOnMapButton.isVisible = false
                addressEditText.setOnClickListener {
                    presenter.showActionUnavailableError()
                }
            }
        }
    }

    private fun bindAddressDetails(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        // The container is hidden only when all three parts are null or blank. For example, with
        // only the floor set to "3", it is shown and each part is handed to setTextOrHide.
        if (viewModel.entranceNumberText.isNullOrBlank() &&
            viewModel.floorNumberText.isNullOrBlank() &&
            viewModel.apartmentNumberText.isNullOrBlank()
        ) {
            addressDetailsContainer.visibility = View.GONE
            return@with
        }
        addressDetailsContainer.visibility = View.VISIBLE
        entranceView.setTextOrHide(viewModel.entranceNumberText)
        floorView.setTextOrHide(viewModel.floorNumberText)
        apartmentView.setTextOrHide(viewModel.apartmentNumberText)
    }

    private fun bindEta(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        // A null ETA hides the block. An empty string also hides it, through isVisible, but still
        // sets the text. For example, "15 min" shows the block with that text.
        if (viewModel.etaText == null) {
            etaCl.hide()
        } else {
            etaCl.isVisible = viewModel.etaText.isNotEmpty()
            etaTextView.text = viewModel.etaText
        }
    }

    private fun bindPhone(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        binding.phoneInputLayout.hint = viewModel.phoneHint

        binding.phoneEditText.setPlainText(viewModel.contactPhone)
        if (!viewModel.contactPhoneError.isNullOrBlank()) {
            binding.phoneInputLayout.error = viewModel.contactPhoneError
            binding.phoneInputLayout.isErrorEnabled = true
        } else {
            binding.phoneInputLayout.error = null
            binding.phoneInputLayout.isErrorEnabled = false
        }

        // The contacts button follows only the view model flag and is not changed by the phone
        // lock below.
        binding.selectFromContactsButton.visibility =
            if (viewModel.isSelectPhoneFromContractEnabled) View.VISIBLE else View.GONE

        // Same three-way rule as the address: null changes nothing, true leaves the field as it
        // is, and false greys the text and sends taps to the unavailable message.
        when (viewModel.editableFields?.contains(AddressParameter.PHONE)) {
            null -> Unit
            true -> {
                // Editable
                return@with
            }
            false -> {
                // Locked
                binding.phoneEditText.setTextColor(disabledTextColor)
                binding.phoneEditText.setOnClickListener {
                    presenter.showActionUnavailableError()
                }
            }
        }
    }

    private fun bindInvisibleMileInstructions(viewModel: ComposeOrderAddressViewModel) {
        // When hidden, the method returns before setting text, hint or error, so those keep their
        // last values until the field is shown again.
        if (viewModel.isInvisibleMileNavigationInstructionsHidden) {
            binding.invisibleMileNavigationInstructionsInputLayout.hide()
            return
        }
        binding.invisibleMileNavigationInstructionsInputLayout.show()

        binding.invisibleMileNavigationInstructionsEditText.setPlainText(viewModel.invisibleMileNavigationInstructions)
        binding.invisibleMileNavigationInstructionsInputLayout.hint = viewModel.invisibleMileNavigationInstructionsHint
        if (!viewModel.invisibleMileNavigationInstructionsError.isNullOrBlank()) {
            binding.invisibleMileNavigationInstructionsInputLayout.error =
                viewModel.invisibleMileNavigationInstructionsError
            binding.invisibleMileNavigationInstructionsInputLayout.isErrorEnabled = true
        } else {
            binding.invisibleMileNavigationInstructionsInputLayout.error = null
            binding.invisibleMileNavigationInstructionsInputLayout.isErrorEnabled = false
        }
        // Not focusable in touch mode, so a tap opens map selection instead of the keyboard. The
        // locked branch keeps that and only changes the color and the tap action.
        binding.invisibleMileNavigationInstructionsEditText.apply {
            isFocusableInTouchMode = false
            setOnClickListener { presenter.openMapSelection() }
        }

        // Here return leaves the whole method. It is the last step either way, so nothing is
        // skipped.
        when (viewModel.editableFields?.contains(AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS)) {
            null -> Unit
            true -> {
                // Editable
                return
            }
            false -> {
                // Locked
                binding.invisibleMileNavigationInstructionsEditText.apply {
                    setTextColor(disabledTextColor)
                    isFocusableInTouchMode = false
                    setOnClickListener { presenter.showActionUnavailableError() }
                }
            }
        }
    }

    private fun bindAddress(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        // The container is made visible here, but setAdditionalDetailsVisible at the end has the
        // final say, using isAdditionalDetailsVisible.
        additionalDetailsTitleView.text = viewModel.additionalServicesLabel
        additionalDetailsContainer.visibility = View.VISIBLE
        additionalDetailsContainer.setExpanded(viewModel.isAdditionalDetailsExpanded)

        bindContactPerson(viewModel)
        bindClientOrderId(viewModel)

        setAdditionalDetailsVisible(viewModel.isAdditionalDetailsVisible)
    }

    private fun bindContactPerson(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        // The contact person field appears only once a contact phone is set. With an empty phone,
        // the method returns before setting hint, text or error.
        if (viewModel.contactPhone.isEmpty()) {
            contactPersonInputLayout.isVisible = false
            return@with
        }

        contactPersonInputLayout.isVisible = true
        contactPersonInputLayout.hint = viewModel.contactPersonHint
        contactPersonEditText.setPlainText(viewModel.contactPersonName)
        if (!viewModel.contactPersonNameError.isNullOrBlank()) {
            contactPersonInputLayout.error = viewModel.contactPersonNameError
            contactPersonInputLayout.isErrorEnabled = true
        } else {
            contactPersonInputLayout.error = null
            contactPersonInputLayout.isErrorEnabled = false
        }

        // Same editable/locked rule as the other fields, keyed on CONTACT_PERSON.
        when (viewModel.editableFields?.contains(AddressParameter.CONTACT_PERSON)) {
            null -> Unit
            true -> {
                // Editable
                return@with
            }
            false -> {
                // Locked
                contactPersonEditText.setTextColor(disabledTextColor)
                contactPersonEditText.setOnClickListener {
                    presenter.showActionUnavailableError()
                }
            }
        }
    }

    private fun bindClientOrderId(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        clientOrderIdInputLayout.hint = viewModel.clientOrderHint
        clientOrderIdEditText.setPlainText(viewModel.clientOrderId)
        if (!viewModel.clientOrderIdError.isNullOrBlank()) {
            clientOrderIdInputLayout.error = viewModel.clientOrderIdError
            clientOrderIdInputLayout.isErrorEnabled = true
        } else {
            clientOrderIdInputLayout.error = null
            clientOrderIdInputLayout.isErrorEnabled = false
        }

        // Same editable/locked rule, keyed on CLIENT_ORDER_ID. Unlike the contact person, this
        // field is always bound.
        when (viewModel.editableFields?.contains(AddressParameter.CLIENT_ORDER_ID)) {
            null -> Unit
            true -> {
                // Editable
                return@with
            }
            false -> {
                // Locked
                clientOrderIdEditText.setTextColor(disabledTextColor)
                clientOrderIdEditText.setOnClickListener {
                    presenter.showActionUnavailableError()
                }
            }
        }
    }

    private fun bindContactless(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        // Setting isChecked here also fires the checked-change listener from onViewCreated, so the
        // presenter receives the value it already sent.
        contactlessDeliveryContainer.isVisible = viewModel.shouldShowContactlessDelivery
        contactlessDeliveryLabelView.text = viewModel.contactlessDeliveryLabel
        contactlessDeliverySwitch.isChecked = viewModel.isContactlessDelivery

        // When locked, the label is greyed. The touch listener reports the unavailable message and
        // returns false, so the touch is not consumed by the listener.
        when (viewModel.editableFields?.contains(AddressParameter.IS_CONTACTLESS_DELIVERY)) {
            null -> Unit
            true -> {
                // Editable
                return@with
            }
            false -> {
                // Locked
                contactlessDeliveryLabelView.setTextColor(disabledTextColor)
                contactlessDeliverySwitch.setOnTouchListener { _, _ ->
                    contactlessDeliverySwitch.isClickable = false
                    presenter.showActionUnavailableError()
                    false
                }
            }
        }
    }

    private fun bindCourierInstructions(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        courierInstructionsTitleView.text = viewModel.courierInstructionsTitle
        courierInstructionErrorView.setTextOrHide(viewModel.courierInstructionsError)

        // Two modes. With a blank note and no money amount, only the description is shown, and it
        // is hidden while an error is present. Otherwise the details rows are shown: money and
        // card are colorized, and a blank note becomes null.
        if (viewModel.note.isBlank() && viewModel.courierInstructionsMoneyAmount == null) {
            courierInstructionsDetails.hide()
            courierInstructionsDescription.setTextOrHide(viewModel.courierInstructionsDescription)
            courierInstructionsDescription.isVisible = viewModel.courierInstructionsError.isNullOrBlank()
        } else {
            // Highlight uses the accent color and plain text uses the enabled color, for the
            // labeled money and card lines.
            val phraseColorizer = PhraseColorizer(
                highlightColor = ResourcesCompat.getColor(resources, ColorIds.textAccent, null),
                primaryColor = ResourcesCompat.getColor(resources, ColorIds.textEnabled, null)
            )

            val comment = viewModel.note.ifBlank { null }
            val moneyAmount = viewModel.courierInstructionsMoneyAmount?.let(phraseColorizer::colorizeLabeledText)
            val cardNumber = viewModel.courierInstructionsCardNumber?.let(phraseColorizer::colorizeLabeledText)

            courierInstructionsDetails.show()
            courierInstructionsDescription.hide()
            courierInstructionMoneyAmountView.setTextOrHide(moneyAmount)
            courierInstructionCardNumberView.setTextOrHide(cardNumber)
            courierInstructionCommentView.setTextOrHide(comment)

            // This first sets the delete control visibility from isMoneyOperationEditable. The
            // lines after the if/else then set it again from isCourierInstructionsEditable, which
            // is the value that stays.
            if (viewModel.isMoneyOperationEditable) {
                courierInstructionDeleteView.show()
                courierInstructionsDeleteClickArea.show()
            } else {
                courierInstructionDeleteView.hide()
                courierInstructionsDeleteClickArea.hide()
            }

            courierInstructionDeleteView.text = viewModel.courierInstructionDeleteText
            courierInstructionDeleteView.setOnClickListener { presenter.clearAddressFields() }
            courierInstructionsDeleteClickArea.setOnClickListener { presenter.clearAddressFields() }
        }

        courierInstructionDeleteView.isVisible = viewModel.isCourierInstructionsEditable
        courierInstructionsDeleteClickArea.isVisible = viewModel.isCourierInstructionsEditable

        // When instructions are not editable, the throttled header action is replaced by the
        // unavailable message. It is not restored here if the view model later allows editing.
        if (!viewModel.isCourierInstructionsEditable) {
            courierInstructionsHeader.setOnClickListener { presenter.showActionUnavailableError() }
        }
    }

    private fun bindDeliveryInterval(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        dateTimeHintView.text = viewModel.datePickerHint

        // With date selection hidden, both the container and the error are gone. With it visible,
        // the error row shows only for a non-blank timeError.
        if (viewModel.isDateSelectionVisible) {
            dateTimeContainer.visibility = View.VISIBLE
            dateTimeTextView.text = viewModel.dateTimeText

            if (viewModel.timeError.isNullOrBlank()) {
                timeErrorView.visibility = View.GONE
            } else {
                timeErrorView.visibility = View.VISIBLE
                timeErrorView.text = viewModel.timeError
            }

            // The same error, null included, goes to any open picker, so a picker shown above the
            // form shows the presenter's validation too.
            findTimePicker()?.showPresenterError(viewModel.timeError)
            findSameDayTimePicker()?.showErrorMessage(viewModel.timeError)
        } else {
            dateTimeContainer.visibility = View.GONE
            timeErrorView.visibility = View.GONE
        }

        val editableFields = viewModel.editableFields
        // Locked only when editableFields exists and contains neither interval end. For example,
        // {DELIVERY_INTERVAL_START} keeps the picker usable, while an empty set locks it.
        if (editableFields != null &&
            !editableFields.contains(AddressParameter.DELIVERY_INTERVAL_START) &&
            !editableFields.contains(AddressParameter.DELIVERY_INTERVAL_END)
        ) {
            // Locked
            dateTimeTextView.setTextColor(disabledTextColor)
            dateTimeContainer.setOnClickListener {
                presenter.showActionUnavailableError()
            }
            dateTimeIcon.setOnClickListener {
                presenter.showActionUnavailableError()
            }
        }
    }

    private fun bindRemoveAddress(viewModel: ComposeOrderAddressViewModel) = with(binding) {
        removeAddressButton.text = viewModel.removeAddressButtonText
        removeAddressFl.isVisible = viewModel.isDeleteButtonVisible
    }

    /**
     * Runs the action at once after onStart has run. Before that it is queued, and onStart replays
     * it.
     */
    private fun runWhenStarted(action: Runnable) {
        if (isStarted) {
            action.run()
        } else {
            this.pendingActions.add(action)
        }
    }

    override fun onStart() {
        super.onStart()

        // Pending actions run before isStarted is set, so an action queued from inside one of them
        // would be added to the list and then removed by clear.
        this.pendingActions.forEach { it.run() }
        this.pendingActions.clear()
        isStarted = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The phone is read right away while the result Intent is at hand, but the presenter
            // call is deferred through runWhenStarted. A missing Uri or a failed lookup makes the
            // presenter show the phone hint.
            requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK -> {
                val phone = data?.data?.let { loadContactPhone(it) }

                runWhenStarted(Runnable {
                    if (phone != null) {
                        presenter.onPhoneEntered(phone)
                    } else {
                        presenter.showPhoneHint()
                    }
                })
            }
            // The chosen address comes back as a parcelable under "address_selection" and takes
            // the same path as a direct AddressSelectionResultView callback.
            requestCode == REQUEST_ADDRESS_SELECTION && resultCode == Activity.RESULT_OK -> {
                onAddressSelected(
                    data!!.extras!!.getParcelable<Parcelable>("address_selection")!! as AddressSelection
                )
            }
        }
    }

    private fun loadContactPhone(uri: Uri): String? {
        // Tries the picked row's NUMBER column first, then the contact's lookup key. A thrown
        // exception and a null result both move on to the next step. If both give nothing, a
        // CannotLoadPhoneException is logged and null is returned.
        return runCatching { readPhoneFromDataColumn(uri) }
            .getOrNull()
            ?: runCatching { readPhoneFromLookup(uri) }
                .getOrNull()
            ?: run {
                CrashReporter.logException(CannotLoadPhoneException())
                null
            }
    }

    private fun readPhoneFromDataColumn(uri: Uri): String? {
        val contactCursor = requireContext().contentResolver.query(
            uri,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            null,
            null,
            null,
        )
        contactCursor?.use {
            // An empty cursor gives null, and so does a null cursor. A missing column makes
            // getColumnIndexOrThrow throw, which loadContactPhone's runCatching catches.
            if (!it.moveToFirst()) return null
            val phoneIndex = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // This path returns the number normalized by phoneFormatUtils.
            return phoneFormatUtils.normalize(it.getString(phoneIndex))
        }
        return null
    }

    private fun readPhoneFromLookup(uri: Uri): String? {
        var lookupKey: String? = null
        // First query: reads the picked row's LOOKUP_KEY. No row or a null key ends with null
        // before the second query runs.
        requireContext().contentResolver.query(
            uri,
            arrayOf(ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY),
            null,
            null,
            null
        )?.use {
            if (it.moveToFirst()) {
                val lookup = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY)
                lookupKey = it.getString(lookup)
            }
        }

        if (lookupKey == null) return null

        // Second query: all phone rows with that lookup key and no sort order. The first row the
        // provider returns is used, so a contact with several numbers yields whichever comes
        // first.
        requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY} = ?",
            arrayOf(lookupKey),
            null,
        )?.use {
            if (it.moveToFirst()) {
                val phoneData = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                return it.getString(phoneData)
            }
        }
        return null
    }

    private fun applyTestTags() {
        // For example, block.index 1 gives tags such as "address1_phone" and "address1_delete", so
        // several address blocks on one screen can be told apart.
        val prefix = "address${block.index}_"

        binding.addressEditText.tag = "${prefix}address"
        binding.entranceView.tag = "${prefix}entrance"
        binding.floorView.tag = "${prefix}floor"
        binding.apartmentView.tag = "${prefix}apartment"
        binding.phoneEditText.tag = "${prefix}phone"
        binding.dateTimeContainer.tag = "${prefix}dateTime"
        binding.dateTimeTextView.tag = "${prefix}date"
        binding.additionalDetailsContainer.tag = "${prefix}additional"
        binding.contactPersonEditText.tag = "${prefix}contactPerson"
        binding.clientOrderIdEditText.tag = "${prefix}clientOrderId"
        binding.removeAddressButton.tag = "${prefix}delete"
    }

    override fun openPermissionJustificationDialog() {
        // Shows LocationPermissionFragment for the ORDER_FORM caller inside a wrap-height bottom
        // panel. It uses childFragmentManager, so the panel belongs to this block's fragment.
        TrivialBottomPanelFlowFragment.newInstance(
            {
                FragmentScreen {
                    LocationPermissionFragment.newInstance(CallerType.ORDER_FORM)
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        ).show(childFragmentManager, "locationPermissionFragment")
    }
}
