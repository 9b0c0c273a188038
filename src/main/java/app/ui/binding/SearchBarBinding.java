/*
 * Binds the search bar layout: a ConstraintLayout root with a back ImageButton, a content
 * FrameLayout and a title text, kept as final fields. inflate builds it from LayoutIds.searchBar
 * and calls bind. bind resolves the three ids in order and throws on the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView titleText;

    private SearchBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton backButton,
            @NonNull FrameLayout contentFrame,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached so parent supplies layout parameters, then calls addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.searchBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        // ToolbarRecyclerBinding also looks up ResourceIds2.backButton. The same id in two layouts
        // causes no conflict because each lookup is confined to the subtree of the given view.
        int id = ResourceIds2.backButton;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ResourceIds2.searchBarContent;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentFrame != null) {
                id = ResourceIds2.searchBarTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The root is cast to ConstraintLayout last, so a root of another type fails
                    // with ClassCastException only after all three children are found.
                    return new SearchBarBinding(
                            (ConstraintLayout) view,
                            backButton,
                            contentFrame,
                            titleText
                    );
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
