/*
 * Renders the address selection screen and forwards the user's input to AddressSelectionPresenter.
 * The presenter writes every field through the view commands, while user edits travel back through
 * text and checkbox listeners; the settingText flag keeps the presenter's own writes from being
 * reported back as edits. Suggestions, recent addresses and saved client addresses share one
 * RecyclerView, and each row type calls its own presenter callback.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.databinding.FragmentAddressSelectionBinding
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.clientAddressListDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.recentAddressDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion.addressSuggestionDelegate
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.brivavan.AddressSelectionType
import ru.mibetec.model.brivavan.local.AddressSelection
import ru.mibetec.model.brivavan.local.AddressSelectionParameters

/**
 * Address selection screen: a search field with the suggestion list, the address details and a
 * confirm button. The chosen address goes to the hosting AddressSelectionResultView. The map
 * commands (setMapToAddress, setMapPinState, map alphas) have no map view here yet.
 */
class AddressSelectionFragment : BaseMoxyFragment<AddressSelectionPresenter>(), AddressSelectionView {

    companion object {
        private const val PARAMETERS_KEY = "parameters"

        fun newInstance(parameters: AddressSelectionParameters) = AddressSelectionFragment().apply {
            arguments = Bundle().apply { putParcelable(PARAMETERS_KEY, parameters) }
        }
    }

    val parameters: AddressSelectionParameters by lazy {
        // Resolved on first access only; requireArguments throws IllegalStateException when no
        // arguments were set, and the !! throws when the bundle lacks the key, so the fragment
        // must come from newInstance.
        requireArguments().getParcelable<AddressSelectionParameters>(PARAMETERS_KEY)!!
    }

    /**
     * Moxy runs the lambda only when it holds no presenter for this fragment, so a presenter kept
     * across recreation is reused instead of being built again.
     */
    override val presenter: AddressSelectionPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentAddressSelectionBinding::inflate)

    /**
     * Created with the fragment rather than with its view, so the same adapter is reattached when
     * the view is rebuilt; each delegate renders one row type and sends its clicks to the matching
     * presenter callback.
     */
    private val adapter = ListDelegationAdapter<List<AdapterItem>>(
        addressSuggestionDelegate { presenter.onSuggestionClicked(it) },
        recentAddressDelegate { presenter.onRecentAddressClicked(it) },
        clientAddressListDelegate { presenter.onClientAddressClicked(it) },
    )

    // Text set by the presenter is not echoed back to it as user input.
    private var settingText = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resultsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsRecyclerView.adapter = adapter
        // Listeners ignore changes while settingText is true; for example setFloor("2") fills the
        // floor field without calling onFloorChanged, so the presenter is not told about a value
        // it set itself.
        binding.addressEditText.doAfterTextChanged { if (!settingText) presenter.onAddressTextChanged(it.toString()) }
        binding.entranceEditText.doAfterTextChanged { if (!settingText) presenter.onEntranceChanged(it.toString()) }
        binding.floorEditText.doAfterTextChanged { if (!settingText) presenter.onFloorChanged(it.toString()) }
        binding.apartmentEditText.doAfterTextChanged { if (!settingText) presenter.onApartmentChanged(it.toString()) }
        binding.instructionsEditText.doAfterTextChanged {
            if (!settingText) presenter.onInvisibleMileInstructionsChanged(it.toString())
        }
        // The checkbox listener checks the same flag, which setApartmentNumberAvailable sets
        // around its programmatic change.
        binding.apartmentAvailableCheckBox.setOnCheckedChangeListener { _, checked ->
            if (!settingText) presenter.onApartmentNumberAvailableChanged(checked)
        }
        binding.confirmButton.setOnClickListener { presenter.onConfirmClicked() }
    }

    private fun EditText.setTextSilently(text: String) {
        // Equal text is left alone, so the cursor and selection stay where the user put them when
        // the presenter resends an unchanged value.
        if (this.text.toString() == text) return
        settingText = true
        setText(text)
        // Puts the cursor at the end of the new text, for example position 7 after writing "Main
        // St".
        setSelection(text.length)
        settingText = false
    }

    override fun setScreenTitle(title: String) {
        requireActivity().title = title
    }

    override fun setConfirmButtonAlpha(alpha: Float) {
        // Alpha only changes how the button looks; a faded button still takes clicks unless
        // setConfirmButtonState has disabled it.
        binding.confirmButton.alpha = alpha
    }

    override fun setConfirmButtonTitle(title: String) {
        binding.confirmButton.text = title
    }

    override fun setConfirmButtonState(shouldEnable: Boolean) {
        binding.confirmButton.isEnabled = shouldEnable
    }

    override fun setDoneButtonAlpha(alpha: Float, fast: Boolean) {
        // The done commands drive the same confirmButton as the confirm commands, so whichever
        // call comes last decides its alpha and title.
        binding.confirmButton.alpha = alpha
    }

    override fun setDoneButtonTitle(title: String) {
        binding.confirmButton.text = title
    }

    override fun expandBottomPanel(expand: Boolean) {}

    override fun collapseBottomPanelToMiddle(collapse: Boolean) {}

    override fun collapseBottomPanelCompletely(collapse: Boolean) {}

    override fun setMapControlAlpha(alpha: Float) {}

    override fun setMapButtonTitle(title: String) {}

    override fun setFloorTitle(title: String) {
        // Field titles are shown as hints, which an EditText displays only while it is empty.
        binding.floorEditText.hint = title
    }

    override fun setFloor(floor: String) {
        binding.floorEditText.setTextSilently(floor)
    }

    override fun setApartmentTitle(title: String) {
        binding.apartmentEditText.hint = title
    }

    override fun setApartment(apartment: String) {
        binding.apartmentEditText.setTextSilently(apartment)
    }

    override fun setInvisibleMileInstructionsHint(hint: String) {
        binding.instructionsEditText.hint = hint
    }

    override fun setInvisibleMileInstructions(instructions: String) {
        binding.instructionsEditText.setTextSilently(instructions)
    }

    override fun setApartmentNumberAvailableHint(hint: String) {
        binding.apartmentAvailableCheckBox.text = hint
    }

    override fun setApartmentNumberAvailableVisibility(visible: Boolean) {
        if (visible) binding.apartmentAvailableCheckBox.show() else binding.apartmentAvailableCheckBox.hide()
    }

    override fun setApartmentNumberAvailable(checking: Boolean) {
        // Reuses settingText so that a programmatic check change does not call
        // onApartmentNumberAvailableChanged.
        settingText = true
        binding.apartmentAvailableCheckBox.isChecked = checking
        settingText = false
    }

    override fun showKeyboard() {
        // Focus is requested first because the soft keyboard opens for the focused input view.
        binding.addressEditText.requestFocus()
        inputMethodManager().showSoftInput(binding.addressEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun showKeyboardDelayed() {
        // Posting waits until the field's pending work has run; the view check skips the call if
        // the fragment's view was destroyed in the meantime.
        binding.addressEditText.post { if (view != null) showKeyboard() }
    }

    override fun clearKeyboardFocus() {
        binding.addressEditText.clearFocus()
    }

    override fun hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun requestLocationPermissions() {}

    override fun showDeniedLocationPermissionDialog() {}

    override fun showAddressRelatedError(error: String) {
        // Address errors and general text errors share errorTextView, so a later message replaces
        // an earlier one.
        binding.errorTextView.text = error
        binding.errorTextView.show()
    }

    override fun clearAddressRelatedError() {
        // Both clear methods hide the same view; clearing either kind removes any error that is
        // showing, whichever method showed it.
        binding.errorTextView.hide()
    }

    override fun showGeneralMapError(error: String) {}

    override fun showGeneralTextError(error: String) {
        showAddressRelatedError(error)
    }

    override fun setSearchResultsAlpha(alpha: Float) {
        binding.resultsRecyclerView.alpha = alpha
    }

    override fun clearGeneralError() {
        binding.errorTextView.hide()
    }

    override fun setAddressHint(hint: String) {
        binding.addressEditText.hint = hint
    }

    override fun setAddressDetailsAlpha(alpha: Float) {
        binding.detailsLayout.alpha = alpha
    }

    override fun setMapPinState(state: MapPinState) {}

    override fun setEntranceTitle(entranceTitle: String) {
        binding.entranceEditText.hint = entranceTitle
    }

    override fun setEntrance(entrance: String) {
        binding.entranceEditText.setTextSilently(entrance)
    }

    override fun setMapToAddress(latitude: Double, longitude: Double, zoom: Float, fast: Boolean) {}

    override fun returnFailure() {
        // Finishes the activity without handing any address to AddressSelectionResultView.
        requireActivity().finish()
    }

    /**
     * The host activity must implement AddressSelectionResultView, or the cast throws
     * ClassCastException. Parameters are renamed on the way: quickSelectionButtonVisibility
     * becomes index, isFlatEnabled becomes apartmentNumberAvailable, flat becomes apartmentNumber,
     * hint becomes invisibleMileNavigationInstructions and requestApartmentNumber becomes
     * isExactAddress. AddressSelectionPresenter passes its address index, its instructions text
     * and found != null into those slots.
     */
    override fun returnSuccess(
        address: String, geoLocation: GeoLocation?, entrance: String?, floor: String?, isFlatEnabled: Boolean?,
        flat: String?, hint: String?, quickSelectionButtonVisibility: Int, addressType: AddressSelectionType,
        requestApartmentNumber: Boolean?, suggestionSource: AddressSuggestionsSource?, contactName: String?,
        phoneNumber: String?, notes: String?,
    ) {
        (requireActivity() as AddressSelectionResultView).onAddressSelected(
            AddressSelection(
                index = quickSelectionButtonVisibility,
                selectedType = addressType,
                address = address,
                entranceNumber = entrance,
                floorNumber = floor,
                apartmentNumberAvailable = isFlatEnabled,
                apartmentNumber = flat,
                invisibleMileNavigationInstructions = hint,
                location = geoLocation,
                isExactAddress = requestApartmentNumber,
                suggestionProvider = suggestionSource,
                contactName = contactName,
                phoneNumber = phoneNumber,
                note = notes,
            )
        )
    }

    override fun showSearchResults(results: List<*>) {
        // Elements that are not AdapterItem are dropped, so a list of three rows plus one other
        // object shows three rows.
        adapter.items = results.filterIsInstance<AdapterItem>()
        // Rebinds every row, since the whole list is replaced without computing a difference.
        adapter.notifyDataSetChanged()
    }

    override fun setAddressText(text: String) {
        // The write is silent, so no onAddressTextChanged follows; a presenter that needs a search
        // for the new text must call it itself.
        binding.addressEditText.setTextSilently(text)
    }

    private fun inputMethodManager() =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
