package com.zenberel.delivery.client.ui.orders.create.address_selection;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.utils.GeoLocation;
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource;
import ru.mibetec.model.brivavan.AddressSelectionType;

/**
 * Moxy view contract for the address selection screen. The presenter drives the map, the form
 * fields and the suggestion list through it.
 */
public interface AddressSelectionView extends MvpView {

    void hideKeyboard();

    void showPlaceholder(String placeholderText);

    /**
     * Uses a raw List type, so the element type is not checked at compile time.
     */
    void showSuggestions(List addressSuggestions);

    void showPostalCode(String postalCode);

    /**
     * Delivers the final address back to the caller. The boxed Boolean parameters and the string
     * fields may be null, as the default-argument helper below shows.
     */
    void returnSuccess(String address, GeoLocation geoLocation, String entrance, String floor,
                       Boolean isFlatEnabled, String flat, String hint, int quickSelectionButtonVisibility,
                       AddressSelectionType addressType, Boolean requestApartmentNumber,
                       AddressSuggestionsSource suggestionSource, String contactName, String phoneNumber,
                       String notes);

    void showEntranceHint(String hint);

    void showEntrance(String entrance);

    void showEmptyState();

    void hideSuggestions();

    void clearSuggestions();

    void setFlatFieldEnabled(boolean isEnabled);

    void showFlatHint(String hint);

    void showStreet(String street);

    void showApartment(String appartment);

    void showComment(String comment);

    void showContactInfo(String contactInfo);

    void showNotes(String additionalNotes);

    void showRegion(String region);

    void setSubmitEnabled(boolean isEnabled);

    void setSearchEnabled(boolean isEnabled);

    void showCityName(String cityName);

    void showTitle(String title);

    void moveMapCamera(float zoom, boolean animate);

    void setMapPinState(MapPinState state);

    void showHouseHint(String hint);

    void showLandmark(String landmark);

    void showPhoneHint(String hint);

    void showFloor(String floor);

    void setLoadingIndicator(boolean isVisible);

    void setSaveButtonEnabled(boolean isEnabled);

    void moveMapTo(double latitude, double longitude, float zoom, boolean shouldAnimate);

    void setMapZoom(float zoom);

    void setMapTilt(float tilt);

    void setMapBearing(float bearing);

    void dismissMap();

    void hideMapPin();

    void clearAddressInput();

    void showAddressError(String errorMessage);

    void setMapHeading(float angle);

    void showProgress();

    void hideProgress();

    void setPinVisible(boolean isVisible);

    /**
     * Helper for calling returnSuccess with default arguments. Each bit in defaultsMask marks a
     * parameter left to its default, and that parameter is passed as null.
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
            // A non-null superCallMarker signals a super call with defaults, which this path
            // refuses with an UnsupportedOperationException.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: returnSuccess");
            }
            // The bit value is 1 shifted left by the parameter index. For example, 0x200 is bit 9,
            // which corresponds to requestApartmentNumber. Bits 0, 7 and 8 are never checked, so
            // address, quickSelectionButtonVisibility and addressType are always passed unchanged.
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
