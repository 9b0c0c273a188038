/*
 * Binds a form layout whose root is a ScrollView holding two buttons, a RecyclerView, a
 * BaseLinearLayout and a message TextView. inflate loads LayoutIds.scrollForm and hands the tree
 * to bind. bind looks up the five children in a fixed order and throws at the first one absent,
 * naming its id. No binding exists for a partly matching tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.base.BaseLinearLayout;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;

    @NonNull public final Button continueButton;

    @NonNull public final RecyclerView itemsList;

    @NonNull public final Button chooseAgainButton;

    @NonNull public final BaseLinearLayout formContainer;

    @NonNull public final TextView messageText;

    /**
     * The arguments are positional, and continueButton and chooseAgainButton are both Buttons.
     * bind must pass them in this order, or the two would be swapped with no error.
     */
    private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull Button continueButton,
            @NonNull RecyclerView itemsList, @NonNull Button chooseAgainButton,
            @NonNull BaseLinearLayout formContainer, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.itemsList = itemsList;
        this.chooseAgainButton = chooseAgainButton;
        this.formContainer = formContainer;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here; with attachToParent true it must be
        // non-null for addView.
        View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds2.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ResourceIds2.itemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = ResourceIds2.chooseAgainButton;
            Button chooseAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseAgainButton == null) {
                break missingId;
            }

            // The id contentContainer must hold a BaseLinearLayout in this layout.
            // ProgressOverlayBinding3 reads the same id as a FrameLayout, so each layout needs the
            // right class under it.
            id = ResourceIds2.contentContainer;
            BaseLinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            // The id messageText is shared with ThreeTextsBinding, which binds it to a field named
            // valueText.
            id = ResourceIds2.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all five lookups pass; a root of another
            // class throws ClassCastException here.
            return new ScrollFormBinding((ScrollView) rootView, continueButton, itemsList,
                    chooseAgainButton, formContainer, messageText);
        }
        // The message names only the first view that failed, even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
