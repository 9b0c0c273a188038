package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binding for the compose_order_promo_code_fragment layout. */
public final class ComposeOrderPromoCodeFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CustomTextInputLayout inputLayout;
    public final FocusAwareEditText editText;
    public final TextView titleView;
    public final ProgressBar progressBar;

    private ComposeOrderPromoCodeFragmentBinding(ConstraintLayout root) {
        this.root = root;
        inputLayout = root.findViewById(R.id.promo_code_input_layout);
        editText = root.findViewById(R.id.promo_code_edit_text);
        titleView = root.findViewById(R.id.promo_code_action);
        progressBar = root.findViewById(R.id.promo_code_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ComposeOrderPromoCodeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderPromoCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_promo_code_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderPromoCodeFragmentBinding bind(View root) {
        return new ComposeOrderPromoCodeFragmentBinding((ConstraintLayout) root);
    }
}
