package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the optimize_route_progress_dialog_fragment layout. */
public final class OptimizeRouteProgressDialogFragmentBinding implements ViewBinding {
    private final FrameLayout root;
    public final ProgressBar animationView;
    public final ImageView iconView;
    public final TextView badgeView;
    public final TextView messageView;
    public final Button primaryButton;
    public final Button tertiaryButton;

    private OptimizeRouteProgressDialogFragmentBinding(FrameLayout root) {
        this.root = root;
        animationView = root.findViewById(R.id.optimize_route_animation);
        iconView = root.findViewById(R.id.optimize_route_icon);
        badgeView = root.findViewById(R.id.optimize_route_badge);
        messageView = root.findViewById(R.id.optimize_route_message);
        primaryButton = root.findViewById(R.id.optimize_route_primary_button);
        tertiaryButton = root.findViewById(R.id.optimize_route_tertiary_button);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static OptimizeRouteProgressDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptimizeRouteProgressDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.optimize_route_progress_dialog_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OptimizeRouteProgressDialogFragmentBinding bind(View root) {
        return new OptimizeRouteProgressDialogFragmentBinding((FrameLayout) root);
    }
}
