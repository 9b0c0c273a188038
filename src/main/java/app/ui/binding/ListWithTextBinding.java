/*
 * Binds a layout with a RecyclerView and a title TextView under a LinearLayout root. inflate loads
 * LayoutIds.listWithText and forwards the tree to bind. bind resolves both children by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class ListWithTextBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView titleText;

    private ListWithTextBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListWithTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it after
        // inflating.
        View root = inflater.inflate(LayoutIds.listWithText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds2.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title comes from the id listTitleText, so the layout must use exactly that id
            // for this view.
            id = ResourceIds2.listTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed; a root of another
            // class throws ClassCastException here instead of the missing-view error.
            return new ListWithTextBinding((LinearLayout) rootView, recyclerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
