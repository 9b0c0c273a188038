/*
 * Holds the views of a linear layout that pairs a ToolbarPlus with a back button, a title, a
 * loading bar and a RecyclerView. inflate builds it from LayoutIds.toolbarRecycler and calls bind.
 * bind looks up the five ids in order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarRecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    /**
     * loadingBar is found under ResourceIds2.progressBar, the same id ProgressCardBinding uses,
     * and backButton shares its id with SearchBarBinding. Lookups stay within the view passed to
     * bind, so the overlap causes no conflict between layouts.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToolbarPlus toolbar;

    private ToolbarRecyclerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageButton backButton,
            @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView itemList,
            @NonNull TextView titleText,
            @NonNull ToolbarPlus toolbar
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Detached inflation keeps parent's layout parameters; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(LayoutIds.toolbarRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRecyclerBinding bind(@NonNull View view) {
        // Lookups run in this order: back button, loading bar, list, title, toolbar. The first
        // null skips the rest and leaves its id in id for the message.
        int id = ResourceIds2.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ResourceIds2.progressBar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadingBar != null) {
                id = ResourceIds2.toolbarRecyclerItems;
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (itemList != null) {
                    id = ResourceIds2.toolbarRecyclerTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds2.toolbarRecyclerToolbar;
                        ToolbarPlus toolbar = (ToolbarPlus) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            return new ToolbarRecyclerBinding(
                                    (LinearLayout) view,
                                    backButton,
                                    loadingBar,
                                    itemList,
                                    titleText,
                                    toolbar
                            );
                        }
                    }
                }
            }
        }

        // Example: if only the toolbar is missing, the first four lookups succeed, id ends as
        // ResourceIds2.toolbarRecyclerToolbar, and that name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
