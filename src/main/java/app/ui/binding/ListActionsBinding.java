/*
 * Binds the list-with-actions layout: a linear root holding cancel and confirm buttons, a
 * RecyclerView and a text view, exposed as public final fields. inflate creates the tree from
 * LayoutIds.listActions and passes it to bind. bind finds the four children by id in order and
 * throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Button confirmButton;

    /**
     * emptyText is required like the other views, so the layout must always contain a TextView
     * with this id, even if it is not shown.
     */
    @NonNull
    public final TextView emptyText;

    private ListActionsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Button cancelButton,
            @NonNull RecyclerView itemList,
            @NonNull Button confirmButton,
            @NonNull TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.itemList = itemList;
        this.confirmButton = confirmButton;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListActionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false and then calling addView attaches the tree just as
        // the inflater would, but parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.listActions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListActionsBinding bind(@NonNull View view) {
        // Order matters only for the error. If both buttons are missing, the message names
        // ResourceIds2.listCancelButton because that lookup fails first and the rest are skipped.
        int id = ResourceIds2.listCancelButton;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = ResourceIds2.listItems;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (itemList != null) {
                id = ResourceIds2.listConfirmButton;
                Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
                if (confirmButton != null) {
                    id = ResourceIds2.listEmptyText;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (emptyText != null) {
                        return new ListActionsBinding(
                                (LinearLayout) view,
                                cancelButton,
                                itemList,
                                confirmButton,
                                emptyText
                        );
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
