/*
 * Binds the fragment_rearrange_address layout: a RecyclerView list, a footer ConstraintLayout, an
 * action button, a message text, a divider, and the root again as contentLayout. inflate builds
 * the tree and calls bind, which does its lookups inside a labeled block. Any miss breaks out to a
 * single throw that names the missing ID. Only a full set of views reaches the private
 * constructor, so the fields are non-null and final afterwards.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * Binding for a list with an empty-state block; contentLayout and the root are the same view.
 */
public final class FragmentRearrangeAddressBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final ConstraintLayout emptyLayout;

    @NonNull public final TextView messageText;

    @NonNull public final Button actionButton;

    @NonNull public final View divider;

    @NonNull public final ConstraintLayout contentLayout;

    /**
     * Private and unchecked. bind is the only caller and supplies only views it has found.
     */
    private FragmentRearrangeAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout emptyLayout,
            @NonNull TextView messageText, @NonNull Button actionButton, @NonNull View divider,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRearrangeAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here and done by hand, so a null parent is fine only when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.fragment_rearrange_address, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRearrangeAddressBinding bind(@NonNull View rootView) {
        int id;
        // The id variable always holds the ID being looked up, so on a miss the message names that
        // view's resource.
        missingId: {
            // Lookup order is list, footer, action, message, divider. If only the divider is
            // absent, four lookups succeed and id is left at R.id.rearrange_address_divider. The
            // break then jumps to the throw, and the message names that resource.
            id = R.id.rearrange_address_list;
            // ViewBindings.findChildViewById searches only descendants, so the root's own ID never
            // matches. A non-ViewGroup root makes every lookup return null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                // The break leaves the labeled block, skipping all later lookups and the return,
                // so control reaches the throw with id unchanged.
                break missingId;
            }

            id = R.id.rearrange_address_footer;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // Only the action button is looked up among the empty-state children here; the message
            // text is searched later from the root, not from inside emptyLayout.
            id = R.id.rearrange_address_action;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // contentLayout is the root itself, cast rather than found by ID, so no lookup can
            // fail for it.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rearrange_address_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.rearrange_address_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // rootView and contentLayout refer to one object; changing one changes the other.
            return new FragmentRearrangeAddressBinding((ConstraintLayout) rootView, recyclerView,
                    emptyLayout, messageText, actionButton, divider, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName throws its own exception if the ID has no resource name, hiding this
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
