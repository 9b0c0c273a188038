/*
 * View binding for compose_order_address_fragment: inflate, the only entry, inflates the layout,
 * and the private constructor looks up each child by its coa_ id into a public final field. Unlike
 * the bindings that check their views, nothing here is verified: a missing id leaves its field
 * null, and this shows up only when that field is used. The fields are set once, so a fresh
 * inflation needs a fresh binding.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer;

import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binding for one address block of the order form (compose_order_address_fragment). */
public final class ComposeOrderAddressFragmentBinding implements ViewBinding {
    /**
     * The root is private; callers reach it only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * ExpandableContainer is the project's own view class; the view at coa_point_container must be
     * one, or the assignment throws ClassCastException.
     */
    public final ExpandableContainer pointContainer;
    public final TextView pointNumberView;
    public final TextView pointHeaderView;
    /**
     * Each input comes as a pair: the CustomTextInputLayout from an id ending in _layout, and the
     * BaseEditText from the same id without that ending, such as coa_address_layout and
     * coa_address.
     */
    public final CustomTextInputLayout addressInputLayout;
    public final BaseEditText addressEditText;
    public final ImageView currentPositionButton;
    public final ImageView chooseOnMapButton;
    public final LinearLayout addressDetailsContainer;
    public final TextView entranceView;
    public final TextView floorView;
    public final TextView apartmentView;
    /**
     * Field names and ids differ here: etaCl binds coa_eta. Renaming a field leaves the binding as
     * it is; to bind a different view, change the R.id.
     */
    public final LinearLayout etaCl;
    public final TextView etaTextView;
    /**
     * Another case of names differing from their ids: these two bind
     * coa_navigation_instructions_layout and coa_navigation_instructions.
     */
    public final CustomTextInputLayout invisibleMileNavigationInstructionsInputLayout;
    public final BaseEditText invisibleMileNavigationInstructionsEditText;
    public final CustomTextInputLayout phoneInputLayout;
    public final BaseEditText phoneEditText;
    public final ImageView selectFromContactsButton;
    /**
     * The date-time fields are separate lookups; none depends on another being found, so their
     * order does not matter.
     */
    public final TextView dateTimeHintView;
    public final LinearLayout dateTimeContainer;
    public final TextView dateTimeTextView;
    public final ImageView dateTimeIcon;
    public final TextView timeErrorView;
    public final LinearLayout courierInstructionsHeader;
    public final TextView courierInstructionsTitleView;
    public final TextView courierInstructionErrorView;
    public final TextView courierInstructionsDescription;
    public final LinearLayout courierInstructionsDetails;
    public final TextView courierInstructionMoneyAmountView;
    public final TextView courierInstructionCardNumberView;
    public final TextView courierInstructionCommentView;
    public final TextView courierInstructionDeleteView;
    /**
     * Typed as a plain View, so any view class at coa_courier_instructions_delete_area fits
     * without a cast failure.
     */
    public final View courierInstructionsDeleteClickArea;
    public final LinearLayout contactlessDeliveryContainer;
    public final TextView contactlessDeliveryLabelView;
    /**
     * SwitchCompat comes from androidx appcompat; a platform Switch at that id would throw
     * ClassCastException here.
     */
    public final SwitchCompat contactlessDeliverySwitch;
    /**
     * The second ExpandableContainer, from coa_additional_details; the contact person and client
     * order id fields below follow the same layout-plus-edit-text pairing.
     */
    public final ExpandableContainer additionalDetailsContainer;
    public final TextView additionalDetailsTitleView;
    public final CustomTextInputLayout contactPersonInputLayout;
    public final BaseEditText contactPersonEditText;
    public final CustomTextInputLayout clientOrderIdInputLayout;
    public final BaseEditText clientOrderIdEditText;
    /**
     * removeAddressFl binds coa_remove_address_frame, again a name that differs from its id.
     */
    public final FrameLayout removeAddressFl;
    public final Button removeAddressButton;

    /**
     * Private, so inflate is the only way in; there is no bind for an existing view.
     */
    private ComposeOrderAddressFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the whole subtree, so views nested in the expandable containers
        // are found from the root as well. When an id is absent it returns null, and the field
        // stays null with no error raised here.
        pointContainer = rootView.findViewById(R.id.coa_point_container);
        pointNumberView = rootView.findViewById(R.id.coa_point_number);
        pointHeaderView = rootView.findViewById(R.id.coa_point_header);
        addressInputLayout = rootView.findViewById(R.id.coa_address_layout);
        addressEditText = rootView.findViewById(R.id.coa_address);
        currentPositionButton = rootView.findViewById(R.id.coa_current_position);
        chooseOnMapButton = rootView.findViewById(R.id.coa_choose_on_map);
        addressDetailsContainer = rootView.findViewById(R.id.coa_address_details);
        entranceView = rootView.findViewById(R.id.coa_entrance);
        floorView = rootView.findViewById(R.id.coa_floor);
        apartmentView = rootView.findViewById(R.id.coa_apartment);
        etaCl = rootView.findViewById(R.id.coa_eta);
        etaTextView = rootView.findViewById(R.id.coa_eta_text);
        invisibleMileNavigationInstructionsInputLayout = rootView.findViewById(R.id.coa_navigation_instructions_layout);
        invisibleMileNavigationInstructionsEditText = rootView.findViewById(R.id.coa_navigation_instructions);
        phoneInputLayout = rootView.findViewById(R.id.coa_phone_layout);
        phoneEditText = rootView.findViewById(R.id.coa_phone);
        selectFromContactsButton = rootView.findViewById(R.id.coa_select_from_contacts);
        dateTimeHintView = rootView.findViewById(R.id.coa_date_time_hint);
        dateTimeContainer = rootView.findViewById(R.id.coa_date_time);
        dateTimeTextView = rootView.findViewById(R.id.coa_date_time_text);
        dateTimeIcon = rootView.findViewById(R.id.coa_date_time_icon);
        timeErrorView = rootView.findViewById(R.id.coa_time_error);
        courierInstructionsHeader = rootView.findViewById(R.id.coa_courier_instructions_header);
        courierInstructionsTitleView = rootView.findViewById(R.id.coa_courier_instructions_title);
        courierInstructionErrorView = rootView.findViewById(R.id.coa_courier_instructions_error);
        courierInstructionsDescription = rootView.findViewById(R.id.coa_courier_instructions_description);
        courierInstructionsDetails = rootView.findViewById(R.id.coa_courier_instructions_details);
        courierInstructionMoneyAmountView = rootView.findViewById(R.id.coa_courier_instructions_money_amount);
        courierInstructionCardNumberView = rootView.findViewById(R.id.coa_courier_instructions_card_number);
        courierInstructionCommentView = rootView.findViewById(R.id.coa_courier_instructions_comment);
        courierInstructionDeleteView = rootView.findViewById(R.id.coa_courier_instructions_delete);
        courierInstructionsDeleteClickArea = rootView.findViewById(R.id.coa_courier_instructions_delete_area);
        contactlessDeliveryContainer = rootView.findViewById(R.id.coa_contactless);
        contactlessDeliveryLabelView = rootView.findViewById(R.id.coa_contactless_label);
        contactlessDeliverySwitch = rootView.findViewById(R.id.coa_contactless_switch);
        additionalDetailsContainer = rootView.findViewById(R.id.coa_additional_details);
        additionalDetailsTitleView = rootView.findViewById(R.id.coa_additional_details_title);
        contactPersonInputLayout = rootView.findViewById(R.id.coa_contact_person_layout);
        contactPersonEditText = rootView.findViewById(R.id.coa_contact_person);
        clientOrderIdInputLayout = rootView.findViewById(R.id.coa_client_order_id_layout);
        clientOrderIdEditText = rootView.findViewById(R.id.coa_client_order_id);
        removeAddressFl = rootView.findViewById(R.id.coa_remove_address_frame);
        removeAddressButton = rootView.findViewById(R.id.coa_remove_address);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same inflate pattern as the other bindings: unattached, then added by hand, so a null parent
     * with attachToParent true throws NullPointerException.
     */
    public static ComposeOrderAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_address_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // A root that is not a LinearLayout throws ClassCastException before any lookup.
        return new ComposeOrderAddressFragmentBinding((LinearLayout) root);
    }
}
