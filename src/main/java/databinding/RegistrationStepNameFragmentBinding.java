package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;

/** Binding for the registration's name step (title, description, name field, next button). */
public final class RegistrationStepNameFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView hintView;
    public final TextView titleView;
    public final TextInputLayout inputLayout;
    public final EditText inputField;
    public final View frame;
    public final ImageView iconView;
    public final View progressBar;

    private RegistrationStepNameFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        hintView = rootView.findViewById(R.id.registration_name_title);
        titleView = rootView.findViewById(R.id.registration_name_description);
        inputLayout = rootView.findViewById(R.id.registration_name_layout);
        inputField = rootView.findViewById(R.id.registration_name_field);
        frame = rootView.findViewById(R.id.registration_name_next);
        iconView = rootView.findViewById(R.id.registration_name_next_icon);
        progressBar = rootView.findViewById(R.id.registration_name_next_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegistrationStepNameFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.registration_step_name_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return new RegistrationStepNameFragmentBinding((ConstraintLayout) root);
    }
}
