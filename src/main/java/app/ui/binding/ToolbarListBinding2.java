/*
 * Binds a LinearLayout root that holds a RecyclerView and a ToolbarPlus. inflate loads
 * LayoutIds.toolbarList2 and hands the tree to bind. bind resolves both children by id and throws
 * a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ToolbarListBinding2 implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final ToolbarPlus toolbar;

    private ToolbarListBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ToolbarPlus toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(LayoutIds.toolbarList2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // recyclerView is read from the id itemsList, the same id ScrollFormBinding uses for
            // its RecyclerView.
            id = ResourceIds2.itemsList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds2.toolbar;
            // The view under the toolbar id must be a ToolbarPlus, or the assignment throws
            // ClassCastException instead of breaking out.
            ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups pass; a root of another
            // class throws ClassCastException here.
            return new ToolbarListBinding2((LinearLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
