/*
 * Holds typed references to the seventeen child views of the main screen layout, among them header
 * buttons and images, a FragmentContainerView and a BottomPanel. inflate loads
 * LayoutIds.mainScreen and delegates to bind. bind resolves every child by id in field order and
 * stops at the first one missing, throwing with its resource name. Unlike in FrameScreenBinding
 * and IconRowBinding, no public field is the root itself, so the ConstraintLayout is reached only
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ShadowView;

public final class MainScreenBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageButton backButton;

    @NonNull public final FrameLayout frameContainer;

    @NonNull public final BaseConstraintLayout baseLayout;

    @NonNull public final BottomPanel bottomPanel;

    @NonNull public final ImageView logoImage;

    @NonNull public final ConstraintLayout headerLayout;

    @NonNull public final ImageButton menuButton;

    @NonNull public final ImageView avatarImage;

    @NonNull public final Space spacer;

    @NonNull public final TextView titleText;

    @NonNull public final FragmentContainerView fragmentContainer;

    @NonNull public final Button actionButton;

    @NonNull public final ImageView badgeImage;

    @NonNull public final ImageButton closeButton;

    @NonNull public final ShadowView shadow;

    @NonNull public final Space bottomSpacer;

    @NonNull public final View divider;

    /**
     * Arguments are positional and several share a type (three ImageButtons, three ImageViews, two
     * Spaces). bind must keep this order, or views would be swapped with no error.
     */
    private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull FrameLayout frameContainer, @NonNull BaseConstraintLayout baseLayout,
            @NonNull BottomPanel bottomPanel, @NonNull ImageView logoImage,
            @NonNull ConstraintLayout headerLayout, @NonNull ImageButton menuButton,
            @NonNull ImageView avatarImage, @NonNull Space spacer, @NonNull TextView titleText,
            @NonNull FragmentContainerView fragmentContainer, @NonNull Button actionButton,
            @NonNull ImageView badgeImage, @NonNull ImageButton closeButton,
            @NonNull ShadowView shadow, @NonNull Space bottomSpacer, @NonNull View divider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.frameContainer = frameContainer;
        this.baseLayout = baseLayout;
        this.bottomPanel = bottomPanel;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.avatarImage = avatarImage;
        this.spacer = spacer;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
        this.badgeImage = badgeImage;
        this.closeButton = closeButton;
        this.shadow = shadow;
        this.bottomSpacer = bottomSpacer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, parent must be non-null,
        // because addView is called on it here.
        View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id first, so on a break the error can name the view that was not
            // found. Views after a failed lookup are never searched.
            id = ResourceIds2.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ResourceIds2.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ResourceIds2.baseLayout;
            // BaseConstraintLayout, BottomPanel and ShadowView are checked only by the cast on
            // assignment; a view of another class under these ids throws ClassCastException.
            BaseConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseLayout == null) {
                break missingId;
            }

            id = ResourceIds2.bottomPanel;
            BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds2.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // This headerLayout is found by the id mainHeaderLayout, not by the headerLayout id
            // that FrameScreenBinding uses.
            id = ResourceIds2.mainHeaderLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds2.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = ResourceIds2.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The field names spacer and titleText map to the ids headerSpacer and headerTitle.
            id = ResourceIds2.headerSpacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ResourceIds2.headerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds2.fragmentContainer;
            // The fragment host is found like any other child; nothing in this class puts a
            // fragment into it.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ResourceIds2.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds2.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds2.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ResourceIds2.shadow;
            ShadowView shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = ResourceIds2.bottomSpacer;
            Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = ResourceIds2.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup has succeeded; a root
            // of another class throws ClassCastException here.
            return new MainScreenBinding((ConstraintLayout) rootView, backButton, frameContainer,
                    baseLayout, bottomPanel, logoImage, headerLayout, menuButton, avatarImage,
                    spacer, titleText, fragmentContainer, actionButton, badgeImage, closeButton,
                    shadow, bottomSpacer, divider);
        }
        // Reached only by a break, so id is the first unresolved view; getResourceName gives its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
