package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenberel.delivery.client.ui.orders.detailv2.views.CenteredButton;
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mibetec.base.ui.views.SupportScrollView;

/**
 * Typed handles to the views of the order-details layout. Every public field is final, set once
 * and never null. The binding holds strong references to the views, so keeping it after the views
 * are discarded keeps the whole tree alive.
 */
public final class FragmentOrderDetailsV2Binding implements ViewBinding {
    private final SupportScrollView scrollView;

    public final CenteredButton actionButton;

    public final RecyclerView recyclerView;

    public final FlexboxLayout flexboxLayout;

    public final Space spaceTop;

    public final Barrier barrierTop;

    public final Space spaceMiddle;

    public final Barrier barrierBottom;

    public final Space spaceBottom;

    public final CenteredButton cancelButton;

    public final ImageButton closeButton;

    public final ImageView headerIcon;

    public final ImageView statusIcon;

    public final LinearLayout infoContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    public final ImageView arrowIcon;

    public final ImageView logoIcon;

    public final ConstraintLayout headerLayout;

    public final TextView priceText;

    public final TextView addressText;

    public final TextView timeText;

    public final TextView detailsText;

    public final TextView statusText;

    public final ConstraintLayout contentLayout;

    public final TextView noteText;

    public final View separator;

    public final ConstraintLayout footerLayout;

    public final SupportScrollView contentScrollView;

    public final ProgressBar progressBar;

    public final Space spaceFooter;

    public final CenteredButton payButton;

    public final CenteredButton retryButton;

    public final ImageView photoIcon;

    public final ConstraintLayout photoLayout;

    public final ExpandableLayout expandableDetails;

    public final TextView expandTitle;

    public final ImageView expandIcon;

    public final TextView expandLabel;

    public final TextView expandValue;

    public final ConstraintLayout expandLayout;

    public final TextView ratingText;

    public final View ratingDivider;

    public final TextView commentText;

    public final RecyclerView commentList;

    public final TextView tipText;

    public final TextView totalText;

    public final CenteredButton confirmButton;

    public final CenteredButton editButton;

    public final TextView hintText;

    public final CenteredButton shareButton;

    public final View footerDivider;

    public final CenteredButton helpButton;

    public final TextView helpText;

    /**
     * Private: instances come only from bind or inflate, which pass every view non-null.
     */
    private FragmentOrderDetailsV2Binding(
            SupportScrollView rootView,
            CenteredButton actionButton,
            RecyclerView recyclerView,
            FlexboxLayout flexboxLayout,
            Space spaceTop,
            Barrier barrierTop,
            Space spaceMiddle,
            Barrier barrierBottom,
            Space spaceBottom,
            CenteredButton cancelButton,
            ImageButton closeButton,
            ImageView headerIcon,
            ImageView statusIcon,
            LinearLayout infoContainer,
            TextView titleText,
            TextView subtitleText,
            View divider,
            ImageView arrowIcon,
            ImageView logoIcon,
            ConstraintLayout headerLayout,
            TextView priceText,
            TextView addressText,
            TextView timeText,
            TextView detailsText,
            TextView statusText,
            ConstraintLayout contentLayout,
            TextView noteText,
            View separator,
            ConstraintLayout footerLayout,
            SupportScrollView contentScrollView,
            ProgressBar progressBar,
            Space spaceFooter,
            CenteredButton payButton,
            CenteredButton retryButton,
            ImageView photoIcon,
            ConstraintLayout photoLayout,
            ExpandableLayout expandableDetails,
            TextView expandTitle,
            ImageView expandIcon,
            TextView expandLabel,
            TextView expandValue,
            ConstraintLayout expandLayout,
            TextView ratingText,
            View ratingDivider,
            TextView commentText,
            RecyclerView commentList,
            TextView tipText,
            TextView totalText,
            CenteredButton confirmButton,
            CenteredButton editButton,
            TextView hintText,
            CenteredButton shareButton,
            View footerDivider,
            CenteredButton helpButton,
            TextView helpText) {
        // scrollView backs getRoot. bind sets contentScrollView from the same rootView, so both
        // fields hold one view.
        this.scrollView = rootView;

        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.flexboxLayout = flexboxLayout;
        this.spaceTop = spaceTop;
        this.barrierTop = barrierTop;
        this.spaceMiddle = spaceMiddle;
        this.barrierBottom = barrierBottom;
        this.spaceBottom = spaceBottom;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.headerIcon = headerIcon;
        this.statusIcon = statusIcon;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.logoIcon = logoIcon;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.addressText = addressText;
        this.timeText = timeText;
        this.detailsText = detailsText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
        this.separator = separator;
        this.footerLayout = footerLayout;
        this.contentScrollView = contentScrollView;
        this.progressBar = progressBar;
        this.spaceFooter = spaceFooter;
        this.payButton = payButton;
        this.retryButton = retryButton;
        this.photoIcon = photoIcon;
        this.photoLayout = photoLayout;
        this.expandableDetails = expandableDetails;
        this.expandTitle = expandTitle;
        this.expandIcon = expandIcon;
        this.expandLabel = expandLabel;
        this.expandValue = expandValue;
        this.expandLayout = expandLayout;
        this.ratingText = ratingText;
        this.ratingDivider = ratingDivider;
        this.commentText = commentText;
        this.commentList = commentList;
        this.tipText = tipText;
        this.totalText = totalText;
        this.confirmButton = confirmButton;
        this.editButton = editButton;
        this.hintText = hintText;
        this.shareButton = shareButton;
        this.footerDivider = footerDivider;
        this.helpButton = helpButton;
        this.helpText = helpText;
    }

    /**
     * Builds the binding over an already inflated tree. rootView must be a SupportScrollView with
     * a descendant for every id read below, each of the declared type. An id shared by several
     * descendants resolves to whichever one the search reaches first.
     */
    public static FragmentOrderDetailsV2Binding bind(View rootView) {
        int resourceId;
        resourceId = ViewIds.orderDetailsActionButton;
        // findChildViewById searches the descendants of rootView and never matches rootView
        // itself. That is why a view that is the root is taken by casting it instead. Each lookup
        // is gated on the one before, so the order of these blocks is the order in which missing
        // views are reported.
        CenteredButton actionButton = ViewBindings.findChildViewById(rootView, resourceId);
        if (actionButton != null) {
            resourceId = ViewIds.orderDetailsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, resourceId);
            if (recyclerView != null) {
                resourceId = ViewIds.orderDetailsFlexboxLayout;
                com.google.android.flexbox.FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, resourceId);
                if (flexboxLayout != null) {
                    resourceId = ViewIds.orderDetailsSpaceTop;
                    android.widget.Space spaceTop = ViewBindings.findChildViewById(rootView, resourceId);
                    if (spaceTop != null) {
                        resourceId = ViewIds.orderDetailsBarrierTop;
                        androidx.constraintlayout.widget.Barrier barrierTop = ViewBindings.findChildViewById(rootView, resourceId);
                        if (barrierTop != null) {
                            resourceId = ViewIds.orderDetailsSpaceMiddle;
                            android.widget.Space spaceMiddle = ViewBindings.findChildViewById(rootView, resourceId);
                            if (spaceMiddle != null) {
                                resourceId = ViewIds.orderDetailsBarrierBottom;
                                androidx.constraintlayout.widget.Barrier barrierBottom = ViewBindings.findChildViewById(rootView, resourceId);
                                if (barrierBottom != null) {
                                    resourceId = ViewIds.orderDetailsSpaceBottom;
                                    android.widget.Space spaceBottom = ViewBindings.findChildViewById(rootView, resourceId);
                                    if (spaceBottom != null) {
                                        resourceId = ViewIds.orderDetailsCancelButton;
                                        CenteredButton cancelButton = ViewBindings.findChildViewById(rootView, resourceId);
                                        if (cancelButton != null) {
                                            resourceId = ViewIds.orderDetailsCloseButton;
                                            ImageButton closeButton = ViewBindings.findChildViewById(rootView, resourceId);
                                            if (closeButton != null) {
                                                resourceId = ViewIds.orderDetailsHeaderIcon;
                                                ImageView headerIcon = ViewBindings.findChildViewById(rootView, resourceId);
                                                if (headerIcon != null) {
                                                    resourceId = ViewIds.orderDetailsStatusIcon;
                                                    ImageView statusIcon = ViewBindings.findChildViewById(rootView, resourceId);
                                                    if (statusIcon != null) {
                                                        resourceId = ViewIds.orderDetailsInfoContainer;
                                                        LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, resourceId);
                                                        if (infoContainer != null) {
                                                            resourceId = ViewIds.orderDetailsTitleText;
                                                            TextView titleText = ViewBindings.findChildViewById(rootView, resourceId);
                                                            if (titleText != null) {
                                                                resourceId = ViewIds.orderDetailsSubtitleText;
                                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                if (subtitleText != null) {
                                                                    resourceId = ViewIds.orderDetailsDivider;
                                                                    View divider = ViewBindings.findChildViewById(rootView, resourceId);
                                                                    if (divider != null) {
                                                                        resourceId = ViewIds.orderDetailsArrowIcon;
                                                                        ImageView arrowIcon = ViewBindings.findChildViewById(rootView, resourceId);
                                                                        if (arrowIcon != null) {
                                                                            resourceId = ViewIds.orderDetailsLogoIcon;
                                                                            ImageView logoIcon = ViewBindings.findChildViewById(rootView, resourceId);
                                                                            if (logoIcon != null) {
                                                                                resourceId = ViewIds.orderDetailsHeaderLayout;
                                                                                androidx.constraintlayout.widget.ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                if (headerLayout != null) {
                                                                                    resourceId = ViewIds.orderDetailsPriceText;
                                                                                    TextView priceText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                    if (priceText != null) {
                                                                                        resourceId = ViewIds.orderDetailsAddressText;
                                                                                        TextView addressText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                        if (addressText != null) {
                                                                                            resourceId = ViewIds.orderDetailsTimeText;
                                                                                            TextView timeText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                            if (timeText != null) {
                                                                                                resourceId = ViewIds.orderDetailsDetailsText;
                                                                                                TextView detailsText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                if (detailsText != null) {
                                                                                                    resourceId = ViewIds.orderDetailsStatusText;
                                                                                                    TextView statusText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                    if (statusText != null) {
                                                                                                        resourceId = ViewIds.orderDetailsContentLayout;
                                                                                                        androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                        if (contentLayout != null) {
                                                                                                            resourceId = ViewIds.orderDetailsNoteText;
                                                                                                            TextView noteText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                            if (noteText != null) {
                                                                                                                resourceId = ViewIds.orderDetailsSeparator;
                                                                                                                View separator = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                if (separator != null) {
                                                                                                                    resourceId = ViewIds.orderDetailsFooterLayout;
                                                                                                                    androidx.constraintlayout.widget.ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                    if (footerLayout != null) {
                                                                                                                        // The content scroll view is not looked up: it is
                                                                                                                        // rootView itself, cast in place. contentScrollView
                                                                                                                        // and the root behind getRoot are therefore the same
                                                                                                                        // object. The cast runs only after the 28 lookups
                                                                                                                        // above succeed, so a root of another type throws
                                                                                                                        // ClassCastException only when those views are all
                                                                                                                        // present. If one of them is missing, the
                                                                                                                        // missing-view exception is thrown first.
                                                                                                                        SupportScrollView contentScrollView = (SupportScrollView) rootView;
                                                                                                                        resourceId = ViewIds.orderDetailsProgressBar;
                                                                                                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                        if (progressBar != null) {
                                                                                                                            resourceId = ViewIds.orderDetailsSpaceFooter;
                                                                                                                            android.widget.Space spaceFooter = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                            if (spaceFooter != null) {
                                                                                                                                resourceId = ViewIds.orderDetailsPayButton;
                                                                                                                                CenteredButton payButton = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                if (payButton != null) {
                                                                                                                                    resourceId = ViewIds.orderDetailsRetryButton;
                                                                                                                                    CenteredButton retryButton = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                    if (retryButton != null) {
                                                                                                                                        resourceId = ViewIds.orderDetailsPhotoIcon;
                                                                                                                                        ImageView photoIcon = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                        if (photoIcon != null) {
                                                                                                                                            resourceId = ViewIds.orderDetailsPhotoLayout;
                                                                                                                                            androidx.constraintlayout.widget.ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                            if (photoLayout != null) {
                                                                                                                                                resourceId = ViewIds.orderDetailsExpandableDetails;
                                                                                                                                                com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout expandableDetails = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                if (expandableDetails != null) {
                                                                                                                                                    resourceId = ViewIds.orderDetailsExpandTitle;
                                                                                                                                                    TextView expandTitle = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                    if (expandTitle != null) {
                                                                                                                                                        resourceId = ViewIds.orderDetailsExpandIcon;
                                                                                                                                                        ImageView expandIcon = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                        if (expandIcon != null) {
                                                                                                                                                            resourceId = ViewIds.orderDetailsExpandLabel;
                                                                                                                                                            TextView expandLabel = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                            if (expandLabel != null) {
                                                                                                                                                                resourceId = ViewIds.orderDetailsExpandValue;
                                                                                                                                                                TextView expandValue = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                if (expandValue != null) {
                                                                                                                                                                    resourceId = ViewIds.orderDetailsExpandLayout;
                                                                                                                                                                    androidx.constraintlayout.widget.ConstraintLayout expandLayout = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                    if (expandLayout != null) {
                                                                                                                                                                        resourceId = ViewIds.orderDetailsRatingText;
                                                                                                                                                                        TextView ratingText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                        if (ratingText != null) {
                                                                                                                                                                            resourceId = ViewIds.orderDetailsRatingDivider;
                                                                                                                                                                            View ratingDivider = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                            if (ratingDivider != null) {
                                                                                                                                                                                resourceId = ViewIds.orderDetailsCommentText;
                                                                                                                                                                                TextView commentText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                if (commentText != null) {
                                                                                                                                                                                    resourceId = ViewIds.orderDetailsCommentList;
                                                                                                                                                                                    RecyclerView commentList = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                    if (commentList != null) {
                                                                                                                                                                                        resourceId = ViewIds.orderDetailsTipText;
                                                                                                                                                                                        TextView tipText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                        if (tipText != null) {
                                                                                                                                                                                            resourceId = ViewIds.orderDetailsTotalText;
                                                                                                                                                                                            TextView totalText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                            if (totalText != null) {
                                                                                                                                                                                                resourceId = ViewIds.orderDetailsConfirmButton;
                                                                                                                                                                                                CenteredButton confirmButton = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                                if (confirmButton != null) {
                                                                                                                                                                                                    resourceId = ViewIds.orderDetailsEditButton;
                                                                                                                                                                                                    CenteredButton editButton = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                                    if (editButton != null) {
                                                                                                                                                                                                        resourceId = ViewIds.orderDetailsHintText;
                                                                                                                                                                                                        TextView hintText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                                        if (hintText != null) {
                                                                                                                                                                                                            resourceId = ViewIds.orderDetailsShareButton;
                                                                                                                                                                                                            CenteredButton shareButton = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                                            if (shareButton != null) {
                                                                                                                                                                                                                resourceId = ViewIds.orderDetailsFooterDivider;
                                                                                                                                                                                                                View footerDivider = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                                                if (footerDivider != null) {
                                                                                                                                                                                                                    resourceId = ViewIds.orderDetailsHelpButton;
                                                                                                                                                                                                                    CenteredButton helpButton = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                                                    if (helpButton != null) {
                                                                                                                                                                                                                        resourceId = ViewIds.orderDetailsHelpText;
                                                                                                                                                                                                                        TextView helpText = ViewBindings.findChildViewById(rootView, resourceId);
                                                                                                                                                                                                                        if (helpText != null) {
                                                                                                                                                                                                                            // rootView is cast again for the root field. It is
                                                                                                                                                                                                                            // the same object already held as contentScrollView.
                                                                                                                                                                                                                            return new FragmentOrderDetailsV2Binding((SupportScrollView) rootView, actionButton, recyclerView, flexboxLayout, spaceTop, barrierTop,
                                                                                                                                                                                                                                    spaceMiddle, barrierBottom, spaceBottom, cancelButton, closeButton, headerIcon, statusIcon, infoContainer, titleText, subtitleText, divider,
                                                                                                                                                                                                                                    arrowIcon, logoIcon, headerLayout, priceText, addressText, timeText, detailsText, statusText, contentLayout, noteText, separator,
                                                                                                                                                                                                                                    footerLayout, contentScrollView, progressBar, spaceFooter, payButton, retryButton, photoIcon, photoLayout, expandableDetails, expandTitle,
                                                                                                                                                                                                                                    expandIcon, expandLabel, expandValue, expandLayout, ratingText, ratingDivider, commentText, commentList, tipText, totalText, confirmButton,
                                                                                                                                                                                                                                    editButton, hintText, shareButton, footerDivider, helpButton, helpText);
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
        // When a lookup returns null, control falls out of the nesting with resourceId still
        // holding that lookup's id, because each id is assigned just before its lookup. The
        // message therefore names only the first missing view in this order, never all of them.
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources, and that exception then replaces this one.
        String missingId = rootView.getResources().getResourceName(resourceId);
        // A missing view surfaces as a NullPointerException from bind, never as a null field, so
        // any binding that is returned has every view set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent is passed to inflate only so the root gets layout params from it. Attaching is
     * deferred by passing false and done by addView. parent may be null only when attachToParent
     * is false; otherwise addView throws NullPointerException. Because bind runs after addView, a
     * missing view throws while the root is already attached to parent.
     */
    public static FragmentOrderDetailsV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        android.view.View view = inflater.inflate(LayoutIds.fragmentOrderDetailsV2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public SupportScrollView getRoot() {
        // This is the view given to bind, the same instance as contentScrollView.
        return this.scrollView;
    }
}
