/*
 * Gives typed access to the views of the picker screen layout. Its FrameLayout root holds two
 * StickyRecyclerView wheels, titles and labels, two progress bars, a submit button, a BottomPanel
 * and several container views. inflate builds the tree from LayoutIds.pickerScreen and defers to
 * bind. bind resolves sixteen ids one after another and constructs the holder only when all are
 * present. One field, secondFrame, is not looked up by id at all; it is set to the root view
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerScreenBinding implements ViewBinding {
    /**
     * rootFrame is private and returned by getRoot; the same object is also published as
     * secondFrame.
     */
    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * dividerView and overlayView are declared as plain View, so bind casts neither and accepts
     * any view class under their ids.
     */
    @NonNull
    public final View dividerView;

    /**
     * Both wheels are StickyRecyclerView, so a plain RecyclerView under either id fails the cast
     * in bind.
     */
    @NonNull
    public final StickyRecyclerView firstWheel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProgressBar firstProgress;

    @NonNull
    public final FrameLayout firstFrame;

    /**
     * secondFrame is never searched for by id. bind passes the root frame here, so secondFrame and
     * getRoot() return the same object for every instance.
     */
    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressBar secondProgress;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * The cast in bind requires the view under ResourceIds2.pickerBottomPanel to be a BottomPanel
     * or a subclass of it.
     */
    @NonNull
    public final BottomPanel bottomPanel;

    @NonNull
    public final StickyRecyclerView secondWheel;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final View overlayView;

    /**
     * Parameter order must match the argument order in bind exactly. The two frames, the two
     * wheels, the two progress bars and several text views each share a type, so a swap would
     * still compile but would bind the wrong view.
     */
    private PickerScreenBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull LinearLayout contentLayout,
            @NonNull View dividerView,
            @NonNull StickyRecyclerView firstWheel,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ProgressBar firstProgress,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull Button submitButton,
            @NonNull ProgressBar secondProgress,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull BottomPanel bottomPanel,
            @NonNull StickyRecyclerView secondWheel,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull FrameLayout footerFrame,
            @NonNull View overlayView
    ) {
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.firstWheel = firstWheel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstProgress = firstProgress;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.submitButton = submitButton;
        this.secondProgress = secondProgress;
        this.bottomLayout = bottomLayout;
        this.bottomPanel = bottomPanel;
        this.secondWheel = secondWheel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.footerFrame = footerFrame;
        this.overlayView = overlayView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // The return type is narrowed to FrameLayout, so callers can use the root as a container
        // without casting.
        return rootFrame;
    }

    @NonNull
    public static PickerScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching with false and then calling addView lets parent supply layout parameters, but
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.pickerScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerScreenBinding bind(@NonNull View view) {
        // Each step stores the id about to be searched in id before the lookup, so when a lookup
        // returns null, the throw at the end reports exactly that id.
        int id = ResourceIds2.pickerContent;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = ResourceIds2.pickerDivider;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = ResourceIds2.pickerFirstWheel;
                // If a view with the wheel id is not a StickyRecyclerView, this cast throws
                // ClassCastException instead of the missing-view error.
                StickyRecyclerView firstWheel = (StickyRecyclerView) ViewBindings.findChildViewById(view, id);
                if (firstWheel != null) {
                    id = ResourceIds2.pickerTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds2.pickerSubtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = ResourceIds2.pickerFirstProgress;
                            ProgressBar firstProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (firstProgress != null) {
                                id = ResourceIds2.pickerFirstFrame;
                                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (firstFrame != null) {
                                    // The root is cast midway, after seven children are found. A
                                    // root that is not a FrameLayout therefore raises
                                    // ClassCastException only if those seven exist; otherwise the
                                    // missing-view error comes first.
                                    FrameLayout rootFrame = (FrameLayout) view;
                                    id = ResourceIds2.pickerSubmitButton;
                                    Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
                                    if (submitButton != null) {
                                        id = ResourceIds2.pickerSecondProgress;
                                        ProgressBar secondProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (secondProgress != null) {
                                            id = ResourceIds2.pickerBottomLayout;
                                            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (bottomLayout != null) {
                                                id = ResourceIds2.pickerBottomPanel;
                                                BottomPanel bottomPanel = (BottomPanel) ViewBindings.findChildViewById(view, id);
                                                if (bottomPanel != null) {
                                                    id = ResourceIds2.pickerSecondWheel;
                                                    StickyRecyclerView secondWheel = (StickyRecyclerView) ViewBindings.findChildViewById(view, id);
                                                    if (secondWheel != null) {
                                                        id = ResourceIds2.pickerFirstLabel;
                                                        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (firstLabel != null) {
                                                            id = ResourceIds2.pickerSecondLabel;
                                                            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (secondLabel != null) {
                                                                id = ResourceIds2.pickerFooter;
                                                                FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                if (footerFrame != null) {
                                                                    id = ResourceIds2.pickerOverlay;
                                                                    View overlayView = ViewBindings.findChildViewById(view, id);
                                                                    if (overlayView != null) {
                                                                        // rootFrame appears twice in this call, once as the
                                                                        // root and once in the secondFrame position.
                                                                        return new PickerScreenBinding(
                                                                                rootFrame,
                                                                                contentLayout,
                                                                                dividerView,
                                                                                firstWheel,
                                                                                titleText,
                                                                                subtitleText,
                                                                                firstProgress,
                                                                                firstFrame,
                                                                                rootFrame,
                                                                                submitButton,
                                                                                secondProgress,
                                                                                bottomLayout,
                                                                                bottomPanel,
                                                                                secondWheel,
                                                                                firstLabel,
                                                                                secondLabel,
                                                                                footerFrame,
                                                                                overlayView
                                                                        );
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

        // Example: if the content, divider and first wheel are found but pickerTitle is not, the
        // chain stops there. id equals ResourceIds2.pickerTitle, its resource name goes into the
        // message, and later ids are never checked.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, which passes through
        // inflate unchanged and needs no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
