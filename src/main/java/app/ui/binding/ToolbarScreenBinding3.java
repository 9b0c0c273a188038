/*
 * Binds a screen with a LinearLayout root containing a back button, a title, a RecyclerView, a
 * text and a toolbar. bind resolves these five descendants in order, stops at the first missing
 * one, and throws naming its id. inflate creates the layout and hands it to bind. The field set
 * resembles ListScreenBinding2 plus a toolbar, but the title, list and text use different ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ToolbarPlus toolbar;

    private ToolbarScreenBinding3(@NonNull final LinearLayout root, @NonNull final ImageButton backButton, @NonNull final TextView titleText, @NonNull final RecyclerView list, @NonNull final TextView emptyText, @NonNull final ToolbarPlus toolbar) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.list = list;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarScreenBinding3 bind(@NonNull View rootView) {
        int id;
        // Shares the backImageButton id with ListScreenBinding2; each lookup only searches this
        // rootView's descendants.
        id = ResourceIds2.backImageButton;
        final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            // The title comes from screenTitleText and the list from itemsList, not from the ids
            // used by ListScreenBinding2.
            id = ResourceIds2.screenTitleText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds2.itemsList;
                final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    // The emptyText field is resolved from descriptionText, the same id
                    // ButtonCardBinding binds as its subtitle.
                    id = ResourceIds2.descriptionText;
                    final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        // The toolbar is checked last, so a layout missing both the list and the
                        // toolbar reports only itemsList.
                        id = ResourceIds2.toolbar;
                        final ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The cast requires the layout's root to be a LinearLayout.
                            return new ToolbarScreenBinding3((LinearLayout) rootView, backButton, titleText, list, emptyText, toolbar);
                        }
                    }
                }
            }
        }
        // id names the first missing view in the chain, converted to its readable resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives correct layout params; attachment
        // follows only if requested.
        final View root = inflater.inflate(LayoutIds.toolbarScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
