/*
 * Binds a list screen with a ConstraintLayout root holding a back image button, a title, a
 * RecyclerView and a text shown alongside the list. bind resolves these four children in a fixed
 * order and throws, naming the first absent id, if any is missing. inflate creates the layout and
 * delegates to bind. Callers then reach each view through the public final fields for as long as
 * the binding lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyText;

    private ListScreenBinding2(@NonNull final ConstraintLayout root, @NonNull final ImageButton backButton, @NonNull final TextView titleText, @NonNull final RecyclerView list, @NonNull final TextView emptyText) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.list = list;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookup order is back button, title, list, then empty text; the first null stops the
        // chain.
        id = ResourceIds2.backImageButton;
        final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            // The title comes from listTitleText, not the titleText id used by ButtonCardBinding,
            // so the two layouts keep separate ids.
            id = ResourceIds2.listTitleText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds2.recyclerList;
                final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    // emptyText is the same id FrameTextBinding2 binds; lookups are limited to
                    // this rootView's descendants, so the shared id does not cross layouts.
                    id = ResourceIds2.emptyText;
                    final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        // The cast requires the root to be a ConstraintLayout.
                        return new ListScreenBinding2((ConstraintLayout) rootView, backButton, titleText, list, emptyText);
                    }
                }
            }
        }
        // Because id is updated before every lookup, a missing RecyclerView produces a message
        // naming recyclerList.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent during inflation; attaching is a separate, optional
        // step before bind.
        final View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
