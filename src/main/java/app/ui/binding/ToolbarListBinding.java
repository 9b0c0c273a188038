/*
 * Gives typed access to a screen layout under a ConstraintLayout root: a ToolbarPlus, header and
 * content containers, a RecyclerView, two progress bars, a retry button and two text views.
 * inflate creates the tree from LayoutIds.toolbarList and delegates to bind. bind checks nine ids
 * one by one and builds the holder only when every one resolves; otherwise it throws naming the
 * missing id. The fields are public and final, so callers read views directly and the set of views
 * stays fixed for the life of the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * contentLayout is a ConstraintLayout nested inside the ConstraintLayout root. The two are
     * distinct objects: the root is the argument to bind, and this one is found by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * loadingBar and pageProgress are both ProgressBar and sit next to each other in the
     * constructor, so their argument order in bind decides which field holds which view.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ProgressBar pageProgress;

    /**
     * bind casts the view found under ResourceIds2.toolbarListToolbar to ToolbarPlus, so it must
     * be that class or a subclass.
     */
    @NonNull
    public final ToolbarPlus toolbar;

    private ToolbarListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RelativeLayout headerLayout,
            @NonNull TextView subtitleText,
            @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView recyclerList,
            @NonNull Button retryButton,
            @NonNull ProgressBar pageProgress,
            @NonNull ToolbarPlus toolbar
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.recyclerList = recyclerList;
        this.retryButton = retryButton;
        this.pageProgress = pageProgress;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached, then calls addView; a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(LayoutIds.toolbarList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View view) {
        // Each lookup writes its id into id first, so the failure path reports the id of the
        // lookup that returned null.
        int id = ResourceIds2.toolbarListTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ResourceIds2.toolbarListContent;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = ResourceIds2.toolbarListHeader;
                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (headerLayout != null) {
                    id = ResourceIds2.toolbarListSubtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ResourceIds2.toolbarListLoading;
                        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (loadingBar != null) {
                            id = ResourceIds2.toolbarListRecycler;
                            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerList != null) {
                                id = ResourceIds2.toolbarListRetryButton;
                                Button retryButton = (Button) ViewBindings.findChildViewById(view, id);
                                if (retryButton != null) {
                                    id = ResourceIds2.toolbarListPageProgress;
                                    ProgressBar pageProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (pageProgress != null) {
                                        id = ResourceIds2.toolbarListToolbar;
                                        ToolbarPlus toolbar = (ToolbarPlus) ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            // The root is cast only now, after all nine children
                                            // are found, so a wrong root type surfaces as
                                            // ClassCastException only for a layout that is
                                            // otherwise complete.
                                            return new ToolbarListBinding(
                                                    (ConstraintLayout) view,
                                                    titleText,
                                                    contentLayout,
                                                    headerLayout,
                                                    subtitleText,
                                                    loadingBar,
                                                    recyclerList,
                                                    retryButton,
                                                    pageProgress,
                                                    toolbar
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with the title, content and header present but the subtitle absent, id is
        // ResourceIds2.toolbarListSubtitle. The loading bar, list, button, page progress and
        // toolbar are never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
