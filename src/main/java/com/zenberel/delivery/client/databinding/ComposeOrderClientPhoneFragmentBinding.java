/*
 * Wraps an inflated client-phone layout whose root is a LinearLayout, and exposes its input layout
 * and phone edit text as fields. inflate produces the view, adds it to a parent on request, and
 * passes it to bind. If the root is any other type, bind's cast throws ClassCastException.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binding for the compose_order_client_phone_fragment layout. */
public final class ComposeOrderClientPhoneFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final CustomTextInputLayout inputLayout;
    public final BaseEditText phoneEditText;

    private ComposeOrderClientPhoneFragmentBinding(LinearLayout root) {
        this.root = root;
        // Each lookup runs once at construction; a missing id leaves its field null with no error
        // here.
        inputLayout = root.findViewById(R.id.client_phone_input_layout);
        phoneEditText = root.findViewById(R.id.client_phone_edit_text);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderClientPhoneFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params until someone adds it to a container.
        return inflate(inflater, null, false);
    }

    public static ComposeOrderClientPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_client_phone_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderClientPhoneFragmentBinding bind(View root) {
        return new ComposeOrderClientPhoneFragmentBinding((LinearLayout) root);
    }
}
