/*
 * Binds a large ConstraintLayout screen with 36 child views, each held in a public final field
 * next to the root. The children range from barriers, scroll views and progress bars to a Lottie
 * animation, a bottom panel, a toolbar and a fragment container. inflate builds the tree from the
 * layout resource and hands it to bind. bind searches for each child by id in one fixed order, and
 * the first lookup returning null stops the search with a NullPointerException naming that id.
 * Only when all 36 are found does it cast the root and call the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

import ru.mibetec.base.ui.base.BaseLinearLayout;
import ru.mibetec.base.ui.base.BaseScrollView;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.base.ui.views.ToolbarPlus;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LargeScreenBinding implements ViewBinding {
    /**
     * The root stays private and is exposed only through getRoot. Every child field is public and
     * final, set once by the constructor.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Barrier is a ConstraintLayout helper view; it is bound like any other child and must exist
     * under its id.
     */
    public final Barrier firstBarrier;
    public final ConstraintLayout contentLayout;
    public final BaseLinearLayout baseLayout;
    public final BaseScrollView scrollView;
    public final RelativeLayout relativeLayout;
    /**
     * progressBar, loadingProgress and spinner are three separate ProgressBar views with their own
     * ids.
     */
    public final ProgressBar progressBar;
    /**
     * Typed as AppCompatImageView, so the view under this id must be that class or a subclass; a
     * plain ImageView would fail the cast in bind.
     */
    public final AppCompatImageView imageView;
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final Button primaryButton;
    public final TextView titleText;
    public final LinearLayout linearLayout;
    public final HorizontalScrollView horizontalScroll;
    public final Barrier secondBarrier;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final ProgressBar loadingProgress;
    /**
     * LottieAnimationView comes from the Lottie animation library, and the view under its id must
     * be of that class.
     */
    public final LottieAnimationView animationView;
    public final TextView messageText;
    public final ConstraintLayout bottomLayout;
    public final TextView bottomText;
    public final ConstraintLayout panelLayout;
    /**
     * BottomPanel, ToolbarPlus, BaseLinearLayout and BaseScrollView come from a separate base UI
     * package; bind requires the views under their ids to be those classes.
     */
    public final BottomPanel bottomPanel;
    public final LinearLayout buttonsLayout;
    public final FrameLayout frameLayout;
    public final ImageView overlayImage;
    public final Button secondaryButton;
    public final AppCompatImageButton closeButton;
    public final LinearLayout extraLayout;
    /**
     * Declared as plain View, so any view class under this id satisfies bind.
     */
    public final View dividerView;
    public final Button tertiaryButton;
    public final ProgressBar spinner;
    public final ImageView badgeImage;
    /**
     * Bound with ResourceIds2.captionText, the same constant ToggleRowBinding uses for its
     * subtitle, rather than a largeScreen-prefixed one.
     */
    public final TextView captionText;
    public final ToolbarPlus toolbar;
    public final FragmentContainerView fragmentContainer;

    /**
     * Takes the root first, then the 36 children in the same order bind finds them. Many
     * parameters share a type: five ConstraintLayouts counting the root, five TextViews, three
     * Buttons, three LinearLayouts and three ProgressBars. Because of that, swapping two arguments
     * of one type still compiles but stores the wrong view in a field.
     */
    private LargeScreenBinding(ConstraintLayout rootLayout, Barrier firstBarrier, ConstraintLayout contentLayout, BaseLinearLayout baseLayout, BaseScrollView scrollView, RelativeLayout relativeLayout, ProgressBar progressBar, AppCompatImageView imageView, ImageButton leftButton, ImageButton rightButton, Button primaryButton, TextView titleText, LinearLayout linearLayout, HorizontalScrollView horizontalScroll, Barrier secondBarrier, ConstraintLayout footerLayout, TextView footerText, ProgressBar loadingProgress, LottieAnimationView animationView, TextView messageText, ConstraintLayout bottomLayout, TextView bottomText, ConstraintLayout panelLayout, BottomPanel bottomPanel, LinearLayout buttonsLayout, FrameLayout frameLayout, ImageView overlayImage, Button secondaryButton, AppCompatImageButton closeButton, LinearLayout extraLayout, View dividerView, Button tertiaryButton, ProgressBar spinner, ImageView badgeImage, TextView captionText, ToolbarPlus toolbar, FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.firstBarrier = firstBarrier;
        this.contentLayout = contentLayout;
        this.baseLayout = baseLayout;
        this.scrollView = scrollView;
        this.relativeLayout = relativeLayout;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.horizontalScroll = horizontalScroll;
        this.secondBarrier = secondBarrier;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.loadingProgress = loadingProgress;
        this.animationView = animationView;
        this.messageText = messageText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.panelLayout = panelLayout;
        this.bottomPanel = bottomPanel;
        this.buttonsLayout = buttonsLayout;
        this.frameLayout = frameLayout;
        this.overlayImage = overlayImage;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.extraLayout = extraLayout;
        this.dividerView = dividerView;
        this.tertiaryButton = tertiaryButton;
        this.spinner = spinner;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout; the narrowed return type spares callers
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflated unattached so layout params come from parent; addView then attaches it when asked,
     * which needs a non-null parent.
     */
    public static LargeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.largeScreenLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LargeScreenBinding bind(View view) {
        // id is updated before each lookup, so at any failure it names the view just searched;
        // here it starts at the first barrier's id.
        int id = ResourceIds2.largeScreenFirstBarrier;
        Barrier firstBarrier = ViewBindings.findChildViewById(view, id);
        // Every level searches from the same root view, so the nesting reflects only the order of
        // checks, not how the views nest in the layout.
        if (firstBarrier != null) {
            id = ResourceIds2.largeScreenContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = ResourceIds2.largeScreenBaseLayout;
                BaseLinearLayout baseLayout = ViewBindings.findChildViewById(view, id);
                if (baseLayout != null) {
                    id = ResourceIds2.largeScreenScroll;
                    // If the base layout was found but this scroll view is not, the search stops
                    // here and the message names largeScreenScroll.
                    BaseScrollView scrollView = ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = ResourceIds2.largeScreenRelative;
                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            id = ResourceIds2.largeScreenProgress;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = ResourceIds2.largeScreenImage;
                                // The local's declared type sets the cast applied to the generic
                                // lookup. A view of another class under this id throws
                                // ClassCastException here, not the NullPointerException below.
                                AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = ResourceIds2.largeScreenLeftButton;
                                    // leftButton and rightButton are both ImageButtons with
                                    // separate ids, and each must be present.
                                    ImageButton leftButton = ViewBindings.findChildViewById(view, id);
                                    if (leftButton != null) {
                                        id = ResourceIds2.largeScreenRightButton;
                                        ImageButton rightButton = ViewBindings.findChildViewById(view, id);
                                        if (rightButton != null) {
                                            id = ResourceIds2.largeScreenPrimaryButton;
                                            // The first of three Button lookups; the secondary and
                                            // tertiary buttons are searched much later in the
                                            // chain.
                                            Button primaryButton = ViewBindings.findChildViewById(view, id);
                                            if (primaryButton != null) {
                                                id = ResourceIds2.largeScreenTitle;
                                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    id = ResourceIds2.largeScreenLinear;
                                                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout != null) {
                                                        id = ResourceIds2.largeScreenHorizontalScroll;
                                                        // This is the framework HorizontalScrollView, unlike
                                                        // the BaseScrollView looked up earlier.
                                                        HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(view, id);
                                                        if (horizontalScroll != null) {
                                                            id = ResourceIds2.largeScreenSecondBarrier;
                                                            // The second barrier is lookup fourteen, so the
                                                            // thirteen lookups before it must all have succeeded
                                                            // to reach it.
                                                            Barrier secondBarrier = ViewBindings.findChildViewById(view, id);
                                                            if (secondBarrier != null) {
                                                                id = ResourceIds2.largeScreenFooter;
                                                                // Of the five ConstraintLayout lookups (including
                                                                // the later bottom and panel layouts), this is the
                                                                // third counting content; each has its own id.
                                                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                                                if (footerLayout != null) {
                                                                    id = ResourceIds2.largeScreenFooterText;
                                                                    TextView footerText = ViewBindings.findChildViewById(view, id);
                                                                    if (footerText != null) {
                                                                        id = ResourceIds2.largeScreenLoadingProgress;
                                                                        ProgressBar loadingProgress = ViewBindings.findChildViewById(view, id);
                                                                        if (loadingProgress != null) {
                                                                            id = ResourceIds2.largeScreenAnimation;
                                                                            // The Lottie view is lookup eighteen; a null here
                                                                            // leaves id at largeScreenAnimation.
                                                                            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                                                                            if (animationView != null) {
                                                                                id = ResourceIds2.largeScreenMessage;
                                                                                TextView messageText = ViewBindings.findChildViewById(view, id);
                                                                                if (messageText != null) {
                                                                                    id = ResourceIds2.largeScreenBottom;
                                                                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                                                                    if (bottomLayout != null) {
                                                                                        id = ResourceIds2.largeScreenBottomText;
                                                                                        TextView bottomText = ViewBindings.findChildViewById(view, id);
                                                                                        if (bottomText != null) {
                                                                                            id = ResourceIds2.largeScreenPanel;
                                                                                            ConstraintLayout panelLayout = ViewBindings.findChildViewById(view, id);
                                                                                            if (panelLayout != null) {
                                                                                                id = ResourceIds2.largeScreenBottomPanel;
                                                                                                // The bottom panel is lookup twenty-three and must
                                                                                                // be a BottomPanel or a subclass of it.
                                                                                                BottomPanel bottomPanel = ViewBindings.findChildViewById(view, id);
                                                                                                if (bottomPanel != null) {
                                                                                                    id = ResourceIds2.largeScreenButtons;
                                                                                                    LinearLayout buttonsLayout = ViewBindings.findChildViewById(view, id);
                                                                                                    if (buttonsLayout != null) {
                                                                                                        id = ResourceIds2.largeScreenFrame;
                                                                                                        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                                                                                                        if (frameLayout != null) {
                                                                                                            id = ResourceIds2.largeScreenOverlayImage;
                                                                                                            ImageView overlayImage = ViewBindings.findChildViewById(view, id);
                                                                                                            if (overlayImage != null) {
                                                                                                                id = ResourceIds2.largeScreenSecondaryButton;
                                                                                                                Button secondaryButton = ViewBindings.findChildViewById(view, id);
                                                                                                                if (secondaryButton != null) {
                                                                                                                    id = ResourceIds2.largeScreenCloseButton;
                                                                                                                    // The close button must be an AppCompatImageButton,
                                                                                                                    // a narrower type than the ImageButton used for the
                                                                                                                    // left and right buttons.
                                                                                                                    AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (closeButton != null) {
                                                                                                                        id = ResourceIds2.largeScreenExtra;
                                                                                                                        LinearLayout extraLayout = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (extraLayout != null) {
                                                                                                                            id = ResourceIds2.largeScreenDivider;
                                                                                                                            // Any view class passes this lookup because the
                                                                                                                            // local is typed View.
                                                                                                                            View dividerView = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (dividerView != null) {
                                                                                                                                id = ResourceIds2.largeScreenTertiaryButton;
                                                                                                                                Button tertiaryButton = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tertiaryButton != null) {
                                                                                                                                    id = ResourceIds2.largeScreenSpinner;
                                                                                                                                    ProgressBar spinner = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (spinner != null) {
                                                                                                                                        id = ResourceIds2.largeScreenBadgeImage;
                                                                                                                                        ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (badgeImage != null) {
                                                                                                                                            // Uses the shared captionText constant, so changing
                                                                                                                                            // its value affects both this lookup and
                                                                                                                                            // ToggleRowBinding's subtitle lookup.
                                                                                                                                            id = ResourceIds2.captionText;
                                                                                                                                            TextView captionText = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (captionText != null) {
                                                                                                                                                id = ResourceIds2.largeScreenToolbar;
                                                                                                                                                // The toolbar must be a ToolbarPlus or a subclass of
                                                                                                                                                // it; it is lookup thirty-five of thirty-six.
                                                                                                                                                ToolbarPlus toolbar = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (toolbar != null) {
                                                                                                                                                    id = ResourceIds2.largeScreenFragmentContainer;
                                                                                                                                                    // This is the last of the 36 lookups, so reaching
                                                                                                                                                    // the return below means every child was found.
                                                                                                                                                    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (fragmentContainer != null) {
                                                                                                                                                        // The root is cast only here, so a
                                                                                                                                                        // non-ConstraintLayout root surfaces as
                                                                                                                                                        // ClassCastException only when all children exist.
                                                                                                                                                        // The argument order must match the constructor's
                                                                                                                                                        // parameter order exactly.
                                                                                                                                                        return new LargeScreenBinding((ConstraintLayout) view, firstBarrier, contentLayout, baseLayout, scrollView, relativeLayout, progressBar, imageView, leftButton, rightButton, primaryButton, titleText, linearLayout, horizontalScroll, secondBarrier, footerLayout, footerText, loadingProgress, animationView, messageText, bottomLayout, bottomText, panelLayout, bottomPanel, buttonsLayout, frameLayout, overlayImage, secondaryButton, closeButton, extraLayout, dividerView, tertiaryButton, spinner, badgeImage, captionText, toolbar, fragmentContainer);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the 36 null checks. For example, if everything through the bottom
        // panel is found but the buttons layout is not, id is largeScreenButtons, and
        // getResourceName turns it into the full resource name used in the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
