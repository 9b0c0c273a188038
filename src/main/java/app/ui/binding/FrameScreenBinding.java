/*
 * Holds typed references to the views of one layout so callers need no id lookups of their own.
 * inflate builds the view tree from LayoutIds.frameScreen and passes it to bind, and bind can also
 * be called on a tree inflated elsewhere. bind looks up sixteen child views by id in a fixed order
 * and uses the root itself as contentFrame. It throws at the first absent view, naming its
 * resource id, so a binding only exists for a fully resolved tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

public final class FrameScreenBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, reachable through getRoot; it is the same object as
     * contentFrame.
     */
    @NonNull private final FrameLayout rootView;

    @NonNull public final LinearLayout headerLayout;

    @NonNull public final View separator;

    @NonNull public final ConstraintLayout footerLayout;

    @NonNull public final FrameLayout overlayLayout;

    @NonNull public final BottomPanel bottomPanel;

    @NonNull public final StickyRecyclerView firstWheel;

    @NonNull public final StickyRecyclerView thirdWheel;

    @NonNull public final FrameLayout firstPickerContainer;

    @NonNull public final TextView secondLabel;

    @NonNull public final View dividerBottom;

    /**
     * Not found by id: bind assigns the root view itself here, so this always equals getRoot().
     */
    @NonNull public final FrameLayout contentFrame;

    @NonNull public final StickyRecyclerView secondWheel;

    @NonNull public final TextView titleText;

    @NonNull public final TextView firstLabel;

    @NonNull public final TextView thirdValue;

    @NonNull public final Button confirmButton;

    @NonNull public final TextView thirdLabel;

    /**
     * The parameter order differs from the field declaration order, and the arguments are
     * positional. bind must pass views in exactly this sequence, or same-typed views (three
     * StickyRecyclerViews, several TextViews and FrameLayouts) would be swapped without any error.
     */
    private FrameScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull View separator, @NonNull StickyRecyclerView firstWheel,
            @NonNull TextView firstLabel, @NonNull StickyRecyclerView secondWheel,
            @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull FrameLayout firstPickerContainer, @NonNull FrameLayout contentFrame,
            @NonNull Button confirmButton, @NonNull StickyRecyclerView thirdWheel,
            @NonNull TextView thirdValue, @NonNull ConstraintLayout footerLayout,
            @NonNull BottomPanel bottomPanel, @NonNull TextView titleText,
            @NonNull FrameLayout overlayLayout, @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.separator = separator;
        this.firstWheel = firstWheel;
        this.firstLabel = firstLabel;
        this.secondWheel = secondWheel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.firstPickerContainer = firstPickerContainer;
        this.contentFrame = contentFrame;
        this.confirmButton = confirmButton;
        this.thirdWheel = thirdWheel;
        this.thirdValue = thirdValue;
        this.footerLayout = footerLayout;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
        this.overlayLayout = overlayLayout;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters and
        // attaching is done explicitly below. When attachToParent is true, parent must be non-null
        // despite its @Nullable mark, because addView is called on it.
        View root = inflater.inflate(LayoutIds.frameScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameScreenBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id of the view that was
        // not found.
        int id;
        // A labeled block gives a single failure exit: any failed lookup breaks to the error code
        // after the block, while full success returns from inside it.
        missingId: {
            id = ResourceIds2.headerLayout;
            // findChildViewById searches only below rootView, never rootView itself, and returns
            // null when no view has the id. The result is cast to the declared type on assignment,
            // so a view with the right id but a different class throws ClassCastException instead
            // of breaking out.
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The field is called separator, but the layout id is headerSeparator; the two names
            // are independent.
            id = ResourceIds2.headerSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds2.firstWheel;
            StickyRecyclerView firstWheel = ViewBindings.findChildViewById(rootView, id);
            if (firstWheel == null) {
                break missingId;
            }

            id = ResourceIds2.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds2.secondWheel;
            StickyRecyclerView secondWheel = ViewBindings.findChildViewById(rootView, id);
            if (secondWheel == null) {
                break missingId;
            }

            id = ResourceIds2.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ResourceIds2.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ResourceIds2.firstPickerContainer;
            FrameLayout firstPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstPickerContainer == null) {
                break missingId;
            }

            // The root is cast here because findChildViewById would never match the root's own id.
            // If the root is not a FrameLayout, this throws ClassCastException only after the
            // eight lookups above have already succeeded.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = ResourceIds2.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds2.thirdWheel;
            StickyRecyclerView thirdWheel = ViewBindings.findChildViewById(rootView, id);
            if (thirdWheel == null) {
                break missingId;
            }

            id = ResourceIds2.thirdValue;
            TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
            if (thirdValue == null) {
                break missingId;
            }

            id = ResourceIds2.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds2.pickerBottomPanel;
            BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds2.pickerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds2.pickerOverlay;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = ResourceIds2.bottomDivider;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // All sixteen lookups succeeded. The root is cast again for the private field, so
            // rootView and contentFrame refer to the same FrameLayout.
            return new FrameScreenBinding((FrameLayout) rootView, headerLayout, separator,
                    firstWheel, firstLabel, secondWheel, secondLabel, thirdLabel,
                    firstPickerContainer, contentFrame, confirmButton, thirdWheel, thirdValue,
                    footerLayout, bottomPanel, titleText, overlayLayout, dividerBottom);
        }
        // Reached only through a break, so id is the first unresolved view, and getResourceName
        // gives its full name in package:type/entry form. Later views that are also missing are
        // not reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so only handlers for that type or a
        // supertype catch a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
