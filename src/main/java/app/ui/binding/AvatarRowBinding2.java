/*
 * Wraps an inflated avatar row so callers reach its linear root, its image view and its text view
 * as fields. inflate builds the view tree from LayoutIds.avatarRow and hands it to bind. bind
 * looks up both children by id and returns the holder, or throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarRowBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    private AvatarRowBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull TextView nameText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarRowBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // attaching the tree; the attach is done explicitly below, so when attachToParent is true
        // parent must not be null.
        View root = inflater.inflate(LayoutIds.avatarRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarRowBinding2 bind(@NonNull View view) {
        // id is reused for each lookup so that on failure it still holds the id that was not
        // found. If avatarImage is missing, the message names ResourceIds2.avatarImage and the
        // name text is never searched.
        int id = ResourceIds2.avatarImage;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = ResourceIds2.avatarName;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                return new AvatarRowBinding2(
                        (LinearLayout) view,
                        avatarImage,
                        nameText
                );
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
