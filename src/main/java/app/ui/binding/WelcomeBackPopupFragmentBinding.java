/*
 * Holds the two text views and the confirm button of the welcome_back_popup_fragment layout.
 * inflate always inflates unattached and adds the root to parent only when asked, so parent must
 * then be non-null. The constructor resolves each field by findViewById on the LinearLayout root,
 * and a field stays null if its ID is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding for the welcome-back panel's layout. */
public final class WelcomeBackPopupFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView subtitleTextView;
    public final TextView bodyTextView;
    public final Button confirmButton;

    private WelcomeBackPopupFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        subtitleTextView = rootView.findViewById(R.id.welcome_back_subtitle);
        bodyTextView = rootView.findViewById(R.id.welcome_back_body);
        confirmButton = rootView.findViewById(R.id.welcome_back_confirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WelcomeBackPopupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.welcome_back_popup_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return new WelcomeBackPopupFragmentBinding((LinearLayout) root);
    }
}
