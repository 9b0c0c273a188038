/*
 * Inflates the courier instructions sheet, a FrameLayout holding a bottom panel, a scrolling form
 * and a footer with a save button, and exposes about twenty children as fields. The form pairs
 * container views with their inputs: the note layout and field, one group with checkBox2,
 * editText3 and editText, single checkboxes in two more groups, a fee text and a warning text. The
 * constructor resolves everything once by id.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/** Binding for the courier instructions sheet of an address (fragment_courier_instructions_bottom_sheet). */
public final class FragmentCourierInstructionsBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BottomPanel bottomPanel;
    /**
     * frameLayout4 is bound to the snackbar layout id.
     */
    public final FrameLayout frameLayout4;
    public final ScrollView scrollView;
    public final TextInputLayout inputLayout;
    public final BaseEditText instructionsEditText;
    /**
     * The containers here are typed as plain View, so only View methods such as setVisibility are
     * available without a cast.
     */
    public final View codContainer;
    public final CheckBox checkBox2;
    public final View moneyAmountInputLayout;
    public final BaseEditText editText3;
    public final View cardNumberInputLayout;
    public final BaseEditText editText;
    public final View codFeeContainer;
    public final TextView textView;
    public final View takingContainer;
    public final CheckBox checkBox3;
    public final View buyoutContainer;
    public final CheckBox checkBox;
    public final View specialWarningContainer;
    public final TextView textView3;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout;
    public final Button button;

    /**
     * findViewById leaves a field null for any id the layout lacks. None of the twenty-two lookups
     * are checked.
     */
    private FragmentCourierInstructionsBottomSheetBinding(FrameLayout rootView) {
        this.rootView = rootView;
        bottomPanel = rootView.findViewById(R.id.courier_instructions_bottom_panel);
        frameLayout4 = rootView.findViewById(R.id.courier_instructions_snackbar_layout);
        scrollView = rootView.findViewById(R.id.courier_instructions_scroll);
        inputLayout = rootView.findViewById(R.id.courier_instructions_note_layout);
        instructionsEditText = rootView.findViewById(R.id.courier_instructions_note);
        codContainer = rootView.findViewById(R.id.courier_instructions_cod);
        checkBox2 = rootView.findViewById(R.id.courier_instructions_cod_check);
        moneyAmountInputLayout = rootView.findViewById(R.id.courier_instructions_money_amount_layout);
        editText3 = rootView.findViewById(R.id.courier_instructions_money_amount);
        cardNumberInputLayout = rootView.findViewById(R.id.courier_instructions_card_number_layout);
        editText = rootView.findViewById(R.id.courier_instructions_card_number);
        codFeeContainer = rootView.findViewById(R.id.courier_instructions_cod_fee);
        textView = rootView.findViewById(R.id.courier_instructions_cod_fee_text);
        takingContainer = rootView.findViewById(R.id.courier_instructions_taking);
        checkBox3 = rootView.findViewById(R.id.courier_instructions_taking_check);
        buyoutContainer = rootView.findViewById(R.id.courier_instructions_buyout);
        checkBox = rootView.findViewById(R.id.courier_instructions_buyout_check);
        specialWarningContainer = rootView.findViewById(R.id.courier_instructions_special_warning);
        textView3 = rootView.findViewById(R.id.courier_instructions_message);
        constraintLayout2 = rootView.findViewById(R.id.courier_instructions_offset);
        constraintLayout = rootView.findViewById(R.id.courier_instructions_footer);
        button = rootView.findViewById(R.id.courier_instructions_save);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only entry point: there is no bind or one-argument inflate, so callers always
     * pass a parent and the attach flag. The parent is used for layout params. attachToParent true
     * with a null parent throws at addView.
     */
    public static FragmentCourierInstructionsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_courier_instructions_bottom_sheet, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a FrameLayout for this cast.
        return new FragmentCourierInstructionsBottomSheetBinding((FrameLayout) root);
    }
}
