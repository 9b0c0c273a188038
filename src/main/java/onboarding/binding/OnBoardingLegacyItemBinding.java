/*
 * Ties an item layout with a LinearLayout root to typed references for an icon, a title, an image,
 * a content container and a description. inflate builds the view from OnboardingLayouts.itemLayout
 * and hands it to bind, which also works on a view inflated elsewhere. bind searches for the five
 * children by id one after another and builds the binding only when all five are found; the first
 * absent id ends the search and is reported in a NullPointerException.
 */
package onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mibetec.client.ui.onboarding.OnboardingIds;
import ru.mibetec.client.ui.onboarding.OnboardingLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for a layout that uses a predefined view IDs. */
public final class OnBoardingLegacyItemBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final ImageView icon;

    @NonNull public final TextView title;

    @NonNull public final ImageView image;

    @NonNull public final LinearLayout contentContainer;

    @NonNull public final TextView description;

    private OnBoardingLegacyItemBinding(LinearLayout root, ImageView icon, TextView title,
                                        ImageView image, LinearLayout contentContainer, TextView description) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.image = image;
        this.contentContainer = contentContainer;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnBoardingLegacyItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens through addView
        // below, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(OnboardingLayouts.itemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OnBoardingLegacyItemBinding bind(@NonNull View rootView) {
        // Because it is updated before every lookup, id keeps the id of whichever search failed,
        // so the error names exactly that view.
        int id;
        missingId:
        {
            id = OnboardingIds.acceptButtonId;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = OnboardingIds.pagerId;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = OnboardingIds.titleId;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = OnboardingIds.containerId;
                        // Lookups run strictly in order, so when several views are absent only the
                        // earliest in this sequence is reported.
                        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                        if (contentContainer != null) {
                            id = OnboardingIds.toolbarId;
                            TextView description = ViewBindings.findChildViewById(rootView, id);
                            if (description != null) {
                                // The root is cast to LinearLayout, so binding a view with any
                                // other root type throws ClassCastException even if all children
                                // are present.
                                return new OnBoardingLegacyItemBinding((LinearLayout) rootView, icon, title,
                                        image, contentContainer, description);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing numeric id into its resource name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
