/*
 * Binds a form screen layout that combines a toolbar, an image, a progress bar, a text input with
 * its wrapping layout, and two texts. bind first takes the root itself as contentLayout. It then
 * resolves eight descendants in order and throws naming the first absent id. inflate creates the
 * layout and hands it to bind. As a result, root and contentLayout always refer to the same
 * ConstraintLayout instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;
import ru.mibetec.base.ui.views.ToolbarPlus;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * Same object as root; root is private behind getRoot, while this field exposes the same view
     * publicly.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ToolbarPlus toolbar;
    @NonNull
    public final FocusAwareEditText inputField;
    @NonNull
    public final CustomTextInputLayout inputLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;

    private FormScreenBinding3(@NonNull final ConstraintLayout root, @NonNull final ConstraintLayout contentLayout, @NonNull final FrameLayout frame, @NonNull final ImageView imageView, @NonNull final ProgressBar progressBar, @NonNull final ToolbarPlus toolbar, @NonNull final FocusAwareEditText inputField, @NonNull final CustomTextInputLayout inputLayout, @NonNull final TextView titleText, @NonNull final TextView footerText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormScreenBinding3 bind(@NonNull View rootView) {
        FrameLayout frame;
        int id;
        // contentLayout is not looked up by id. The root view is cast directly, so it can never be
        // reported missing, and a non-ConstraintLayout root fails here before any lookup runs.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // The frame field is resolved from the contentLayout id, so layout edits must keep that id
        // on a FrameLayout below the root.
        id = ResourceIds2.contentLayout;
        frame = ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = ResourceIds2.formImage;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds2.progressBar;
                final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // The lookup's generic return type is inferred from the variable, so a view of
                    // another class under formToolbar throws ClassCastException at this assignment
                    // rather than returning null.
                    id = ResourceIds2.formToolbar;
                    final ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = ResourceIds2.inputField;
                        final FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
                        if (inputField != null) {
                            // inputField is looked up before inputLayout; if both are missing, the
                            // message names inputField.
                            id = ResourceIds2.inputLayout;
                            final CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout != null) {
                                id = ResourceIds2.inputTitleText;
                                final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    // footerText is taken from the descriptionText id, which
                                    // ButtonCardBinding and ToolbarScreenBinding3 also use. Each
                                    // lookup is scoped to this rootView, so the shared id does not
                                    // clash.
                                    id = ResourceIds2.descriptionText;
                                    final TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // The same rootView is cast again for root, so root and
                                        // contentLayout alias one object.
                                        return new FormScreenBinding3((ConstraintLayout) rootView, contentLayout, frame, imageView, progressBar, toolbar, inputField, inputLayout, titleText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last attempted lookup, which is the first missing view; the cast at the top
        // needs no entry here because it cannot yield null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens separately,
        // before bind validates the tree.
        final View root = inflater.inflate(LayoutIds.formScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
