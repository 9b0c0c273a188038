/*
 * Binds a layout whose root is itself a RecyclerView, with no child views to resolve. bind checks
 * for null, casts the root, and stores it both as root and as list, so the two fields are one
 * object. inflate creates the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;
    @NonNull
    public final RecyclerView list;

    private RecyclerListBinding(@NonNull final RecyclerView root, @NonNull final RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // The only failure besides a wrong root type, since there are no child lookups; the
        // message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the inflated root to be a RecyclerView; anything else throws
        // ClassCastException.
        final RecyclerView root = (RecyclerView) rootView;
        // The same instance fills both constructor arguments, so getRoot() and list return the
        // same view.
        return new RecyclerListBinding(root, root);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; the view is added to it afterwards only on
        // request.
        final View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
