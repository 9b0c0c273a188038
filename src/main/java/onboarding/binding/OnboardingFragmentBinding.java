/*
 * Ties the onboarding screen layout, whose root is a ConstraintLayout, to typed references for
 * three buttons, an image button, a button container, a RecyclerView and the page container.
 * inflate builds the view from OnboardingLayouts.screenLayout and passes it to bind. bind checks
 * six child ids in a fixed order, takes the page container from the root itself, and returns the
 * binding only when every child is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.client.ui.onboarding.OnboardingIds;
import ru.mibetec.client.ui.onboarding.OnboardingLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for a layout that uses a predefined view IDs. */
public final class OnboardingFragmentBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final Button primaryButton;

    @NonNull public final ImageButton closeButton;

    /**
     * This is always the same object as root, because bind assigns the root view here instead of
     * searching for a child.
     */
    @NonNull public final ConstraintLayout pageContainer;

    @NonNull public final ConstraintLayout buttonContainer;

    @NonNull public final Button secondaryButton;

    @NonNull public final RecyclerView itemList;

    @NonNull public final Button submitButton;

    private OnboardingFragmentBinding(
            ConstraintLayout root,
            Button primaryButton,
            ImageButton closeButton,
            ConstraintLayout pageContainer,
            ConstraintLayout buttonContainer,
            Button secondaryButton,
            RecyclerView itemList,
            Button submitButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.pageContainer = pageContainer;
        this.buttonContainer = buttonContainer;
        this.secondaryButton = secondaryButton;
        this.itemList = itemList;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters. Attachment is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(OnboardingLayouts.screenLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OnboardingFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that a failed search leaves the missing view's id here for
        // the final message.
        int id;
        missingId:
        {
            id = OnboardingIds.skipButtonId;
            // Each found child must also match its declared type, since assigning the generic
            // result casts it; a mismatch throws ClassCastException instead of the missing-view
            // error.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = OnboardingIds.nextButtonId;
                ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    // This cast runs after the first two lookups succeed and before the rest, so a
                    // root of another type throws ClassCastException here, not the missing-view
                    // error.
                    ConstraintLayout pageContainer = (ConstraintLayout) rootView;
                    id = OnboardingIds.descriptionId;
                    ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
                    if (buttonContainer != null) {
                        id = OnboardingIds.indicatorId;
                        Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = OnboardingIds.recyclerId;
                            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                            if (itemList != null) {
                                id = OnboardingIds.imageId;
                                Button submitButton = ViewBindings.findChildViewById(rootView, id);
                                if (submitButton != null) {
                                    return new OnboardingFragmentBinding((ConstraintLayout) rootView, primaryButton, closeButton,
                                            pageContainer, buttonContainer, secondaryButton, itemList, submitButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is converted to its resource name for
        // the exception text.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
