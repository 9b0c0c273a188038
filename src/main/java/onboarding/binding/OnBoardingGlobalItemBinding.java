/*
 * Ties a page layout with a ConstraintLayout root to typed references for two image views and two
 * text views. inflate builds the view from OnboardingLayouts.pageLayout and passes it to bind,
 * which can also be used on a view inflated elsewhere. bind finds the four children by id in a
 * fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mibetec.client.ui.onboarding.OnboardingIds;
import ru.mibetec.client.ui.onboarding.OnboardingLayouts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** A view binding for a layout that uses a predefined view IDs. */
public final class OnBoardingGlobalItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final ImageView icon;

    @NonNull public final TextView title;

    @NonNull public final ImageView banner;

    @NonNull public final TextView message;

    private OnBoardingGlobalItemBinding(ConstraintLayout root, ImageView icon, TextView title, ImageView banner, TextView message) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.banner = banner;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnBoardingGlobalItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from it without
        // attaching. Attaching is done by addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(OnboardingLayouts.pageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OnBoardingGlobalItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed one it still holds the missing view's id
        // for the message at the end.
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
                    ImageView banner = ViewBindings.findChildViewById(rootView, id);
                    if (banner != null) {
                        id = OnboardingIds.toolbarId;
                        TextView message = ViewBindings.findChildViewById(rootView, id);
                        if (message != null) {
                            // Casting the root here means a root that is not a ConstraintLayout
                            // throws ClassCastException; likewise, a child of the wrong type fails
                            // at its assignment rather than with the missing-view message.
                            return new OnBoardingGlobalItemBinding((ConstraintLayout) rootView, icon, title,
                                    banner, message);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its readable name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
