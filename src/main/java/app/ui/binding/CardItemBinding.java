/*
 * Wraps a card item layout whose ConstraintLayout root must contain seven children: two texts, a
 * container, an image, a label, a subtitle and a value. bind looks them up in a fixed order and
 * builds the binding only when all seven are present, otherwise it throws naming the first absent
 * id. inflate creates the layout and then delegates to bind. Only the three-argument inflate
 * exists here, so callers always state a parent, possibly null, and whether to attach.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;

    private CardItemBinding(@NonNull final ConstraintLayout root, @NonNull final TextView firstText, @NonNull final TextView secondText, @NonNull final LinearLayout container, @NonNull final ImageView image, @NonNull final TextView label, @NonNull final TextView subtitle, @NonNull final TextView value) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.image = image;
        this.label = label;
        this.subtitle = subtitle;
        this.value = value;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup sits inside the previous one's success branch, so checking stops at the first
     * missing view. For example, if cardImage is absent, cardLabel, subtitleText and valueText are
     * never searched.
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds2.cardFirstText;
        // findChildViewById searches the descendants of rootView but not rootView itself, and
        // returns null when nothing matches.
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ResourceIds2.cardSecondText;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = ResourceIds2.cardContainer;
                final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = ResourceIds2.cardImage;
                    final ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = ResourceIds2.cardLabel;
                        final TextView label = ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            // The subtitle field comes from the subtitleText id and the value
                            // field from valueText, so layout edits must keep these exact ids on
                            // TextViews.
                            id = ResourceIds2.subtitleText;
                            final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = ResourceIds2.valueText;
                                final TextView value = ViewBindings.findChildViewById(rootView, id);
                                if (value != null) {
                                    // Reached only after all seven lookups succeed; the cast
                                    // requires the layout's top element to be a ConstraintLayout.
                                    return new CardItemBinding((ConstraintLayout) rootView, firstText, secondText, container, image, label, subtitle, value);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup's id, so if the container is absent the message names
        // cardContainer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params; the view is attached
        // manually when attachToParent is true, and bind checks the tree before it is returned.
        final View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
