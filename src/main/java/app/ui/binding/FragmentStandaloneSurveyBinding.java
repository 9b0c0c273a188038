/*
 * Binds the standalone survey layout's views into typed fields for one inflated root. inflate
 * creates the view tree without attaching it, optionally adds it to the parent, then passes it to
 * bind. bind looks up each required child by ID in a fixed order and builds the binding only when
 * every lookup succeeds. The root itself fills two fields, so it must be a BaseConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import db.IdResources;
import db.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.base.BaseConstraintLayout;

public final class FragmentStandaloneSurveyBinding implements ViewBinding {
    private final BaseConstraintLayout rootView;

    /**
     * Same object as the root view, exposed under a public name.
     */
    public final BaseConstraintLayout container;

    public final Group group;

    public final FragmentContainerView fragmentContainer;

    public final ImageButton closeButton;

    public final Button primaryButton;

    public final ProgressBar progressBar;

    public final Button secondaryButton;

    public final ImageView imageView;

    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order, so the call in bind must pass views in
     * exactly this order.
     */
    private FragmentStandaloneSurveyBinding(BaseConstraintLayout rootView, Button primaryButton, ProgressBar progressBar, Button secondaryButton, ImageButton closeButton, BaseConstraintLayout container, Group group, FragmentContainerView fragmentContainer, ImageView imageView, TextView titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.container = container;
        this.group = group;
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    public BaseConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentStandaloneSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view manually makes the returned view
        // the inflated root rather than the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutResources.fragmentStandaloneSurvey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStandaloneSurveyBinding bind(View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null the nested checks
        // fall through with id naming the missing view.
        int id = IdResources.primaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = IdResources.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = IdResources.secondaryButton;
                Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = IdResources.closeButton;
                    ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        // The root is cast only after the first four views are found; a root of
                        // another type throws ClassCastException here.
                        BaseConstraintLayout baseConstraintLayout = (BaseConstraintLayout) rootView;
                        id = IdResources.group;
                        Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (group != null) {
                            id = IdResources.fragmentContainer;
                            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                            if (fragmentContainer != null) {
                                id = IdResources.imageView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    // The title comes from the standaloneTitleText ID, not a
                                    // generic title ID.
                                    id = IdResources.standaloneTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        return new FragmentStandaloneSurveyBinding((BaseConstraintLayout) rootView, primaryButton, progressBar, secondaryButton, closeButton, baseConstraintLayout, group, fragmentContainer, imageView, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the progress bar is absent, id is still IdResources.progressBar and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
