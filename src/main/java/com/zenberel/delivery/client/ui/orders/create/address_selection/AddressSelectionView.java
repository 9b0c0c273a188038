/*
 * Declares the screen operations that an address-selection presenter drives on its view through
 * Moxy's MvpView. These cover titles, button alpha and enabled state, bottom-panel positions, and
 * the floor, apartment and entrance fields. They also cover keyboard and location-permission
 * handling, error display, map position and pin state, and search results. returnFailure and
 * returnSuccess report the outcome, the latter carrying the chosen address with its location,
 * details, type, suggestion source and contact data. DefaultImpls lets callers of returnSuccess
 * leave optional arguments out by passing a bit mask.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.brivavan.AddressSelectionType;

public interface AddressSelectionView extends MvpView {

    void setScreenTitle(String title);

    void setConfirmButtonAlpha(float alpha);

    void setConfirmButtonTitle(String title);

    void setConfirmButtonState(boolean shouldEnable);

    void setDoneButtonAlpha(float alpha, boolean fast);

    void setDoneButtonTitle(String title);

    void expandBottomPanel(boolean expand);

    void collapseBottomPanelToMiddle(boolean collapse);

    void collapseBottomPanelCompletely(boolean collapse);

    void setMapControlAlpha(float alpha);

    void setMapButtonTitle(String title);

    void setFloorTitle(String title);

    void setFloor(String floor);

    void setApartmentTitle(String title);

    void setApartment(String apartment);

    void setInvisibleMileInstructionsHint(String hint);

    void setInvisibleMileInstructions(String instructions);

    void setApartmentNumberAvailableHint(String hint);

    void setApartmentNumberAvailableVisibility(boolean visible);

    void setApartmentNumberAvailable(boolean checking);

    void showKeyboard();

    void showKeyboardDelayed();

    void clearKeyboardFocus();

    void hideKeyboard();

    void requestLocationPermissions();

    void showDeniedLocationPermissionDialog();

    void showAddressRelatedError(String error);

    void clearAddressRelatedError();

    void showGeneralMapError(String error);

    void showGeneralTextError(String error);

    void setSearchResultsAlpha(float alpha);

    void clearGeneralError();

    void setAddressHint(String hint);

    void setAddressDetailsAlpha(float alpha);

    void setMapPinState(MapPinState state);

    void setEntranceTitle(String entranceTitle);

    void setEntrance(String entrance);

    void setMapToAddress(double latitude, double longitude, float zoom, boolean fast);

    void returnFailure();

    /**
     * Every one of the fourteen arguments except quickSelectionButtonVisibility is a reference
     * type, so DefaultImpls can pass null for it.
     */
    void returnSuccess(String address, GeoLocation geoLocation, String entrance, String floor,
                       Boolean isFlatEnabled, String flat, String hint, int quickSelectionButtonVisibility,
                       AddressSelectionType addressType, Boolean requestApartmentNumber,
                       AddressSuggestionsSource suggestionSource, String contactName, String phoneNumber,
                       String notes);

    /**
     * Takes a raw List, so the element type is not checked at this boundary.
     */
    void showSearchResults(List results);

    void setAddressText(String text);

    /**
     * Static helper for calling returnSuccess with some arguments omitted; bit n of defaultsMask
     * refers to the argument at position n, counting address as position 0.
     */
    abstract class DefaultImpls {
        // Passes null for every optional argument whose bit is set in defaultsMask.
        public static void returnSuccess$default(AddressSelectionView view, String address, GeoLocation geoLocation,
                                                 String entrance, String floor, Boolean isFlatEnabled, String flat,
                                                 String hint, int quickSelectionButtonVisibility,
                                                 AddressSelectionType addressType, Boolean requestApartmentNumber,
                                                 AddressSuggestionsSource suggestionSource, String contactName,
                                                 String phoneNumber, String notes, int defaultsMask,
                                                 Object superCallMarker) {
            // A non-null superCallMarker makes the call fail with UnsupportedOperationException
            // before the view is touched, so callers pass null.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: returnSuccess");
            }
            // Only bits 0x2 to 0x40 and 0x200 to 0x2000 are tested, so address,
            // quickSelectionButtonVisibility and addressType always reach the view unchanged.
            // Example: mask 0x6 sends null for geoLocation and entrance and keeps everything else.
            view.returnSuccess(address, (defaultsMask & 2) != 0 ? null : geoLocation,
                    (defaultsMask & 4) != 0 ? null : entrance, (defaultsMask & 8) != 0 ? null : floor,
                    (defaultsMask & 0x10) != 0 ? null : isFlatEnabled, (defaultsMask & 0x20) != 0 ? null : flat,
                    (defaultsMask & 0x40) != 0 ? null : hint, quickSelectionButtonVisibility, addressType,
                    (defaultsMask & 0x200) != 0 ? null : requestApartmentNumber,
                    (defaultsMask & 0x400) != 0 ? null : suggestionSource,
                    (defaultsMask & 0x800) != 0 ? null : contactName,
                    (defaultsMask & 0x1000) != 0 ? null : phoneNumber,
                    (defaultsMask & 0x2000) != 0 ? null : notes);
        }
    }
}
