/*
 * Wraps an inflated host layout whose root is a BaseConstraintLayout and exposes its four required
 * child views as final fields. inflate builds the view tree and hands it to bind, which looks up
 * each child in a fixed order and either returns a complete binding or throws, so no instance
 * holds a null field. getRoot returns the same root object that containerLayout also points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.base.ui.base.BaseConstraintLayout;

public final class FragmentHostBinding implements ViewBinding {
    /**
     * Same object as containerLayout; kept private so getRoot is the only way to reach it through
     * the ViewBinding interface.
     */
    private final BaseConstraintLayout rootLayout;

    public final BaseConstraintLayout containerLayout;

    public final FrameLayout fragmentContainer;

    public final ImageView logoImage;

    public final ProgressBar loadingIndicator;

    public final FragmentContainerView fragmentHost;

    private FragmentHostBinding(
            BaseConstraintLayout rootView,
            BaseConstraintLayout containerLayout,
            FrameLayout fragmentContainer,
            ImageView logoImage,
            ProgressBar loadingIndicator,
            FragmentContainerView fragmentHost) {
        this.rootLayout = rootView;

        this.containerLayout = containerLayout;
        this.fragmentContainer = fragmentContainer;
        this.logoImage = logoImage;
        this.loadingIndicator = loadingIndicator;
        this.fragmentHost = fragmentHost;
    }

    public static FragmentHostBinding bind(View rootView) {
        // The cast comes first, so a root of any other type fails with ClassCastException before
        // any child lookup.
        BaseConstraintLayout containerLayout = (BaseConstraintLayout) rootView;
        // Holds the id being looked up. When a lookup returns null, the nesting falls through with
        // this id still set. For example, if the logo is missing, the message names hostLogoImage
        // and the later ids are never tried.
        int resourceId;
        resourceId = ViewIds.hostFragmentContainer;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, resourceId);
        if (fragmentContainer != null) {
            resourceId = ViewIds.hostLogoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, resourceId);
            if (logoImage != null) {
                resourceId = ViewIds.hostLoadingIndicator;
                ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, resourceId);
                if (loadingIndicator != null) {
                    resourceId = ViewIds.hostFragmentHost;
                    androidx.fragment.app.FragmentContainerView fragmentHost = ViewBindings.findChildViewById(rootView, resourceId);
                    if (fragmentHost != null) {
                        return new FragmentHostBinding(containerLayout, containerLayout, fragmentContainer, logoImage, loadingIndicator, fragmentHost);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params but returns the
        // inflated root itself; passing true would return parent, and bind would then search the
        // wrong view.
        android.view.View view = inflater.inflate(LayoutIds.fragmentHost, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public BaseConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
