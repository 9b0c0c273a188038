/*
 * Holds the views of the progress card layout: a ConstraintLayout root with a progress bar, a
 * message text and an overlay frame. inflate creates the tree from LayoutIds.progressCard and
 * delegates to bind. bind finds the three children by id in order and throws naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout overlayFrame;

    private ProgressCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBar progressBar,
            @NonNull TextView messageText,
            @NonNull FrameLayout overlayFrame
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.overlayFrame = overlayFrame;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating detached and adding by hand keeps parent's layout parameters; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.progressCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View view) {
        // ResourceIds2.progressBar is the same id that ToolbarRecyclerBinding looks up for its
        // loading bar. Each bind searches only under the view it is given, so the two layouts do
        // not interfere.
        int id = ResourceIds2.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ResourceIds2.progressCardMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageText != null) {
                id = ResourceIds2.progressCardOverlay;
                FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (overlayFrame != null) {
                    return new ProgressCardBinding(
                            (ConstraintLayout) view,
                            progressBar,
                            messageText,
                            overlayFrame
                    );
                }
            }
        }

        // If the progress bar and message exist but the overlay is missing, id here is
        // ResourceIds2.progressCardOverlay and that name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
