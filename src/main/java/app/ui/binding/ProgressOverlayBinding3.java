/*
 * Binds a ConstraintLayout root that holds a ProgressBar and a FrameLayout. inflate loads
 * LayoutIds.progressOverlay3 and passes the tree to bind. bind resolves both children in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class ProgressOverlayBinding3 implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ProgressBar progressBar;

    @NonNull public final FrameLayout overlayLayout;

    private ProgressOverlayBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout overlayLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressOverlayBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(LayoutIds.progressOverlay3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressOverlayBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds2.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The id contentContainer is also used by ScrollFormBinding, which expects a
            // BaseLinearLayout under it. Here the view must be a FrameLayout, or the assignment
            // throws ClassCastException.
            id = ResourceIds2.contentContainer;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root of another class throws
            // ClassCastException here.
            return new ProgressOverlayBinding3((ConstraintLayout) rootView, progressBar,
                    overlayLayout);
        }
        // id holds the failed lookup's id, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
