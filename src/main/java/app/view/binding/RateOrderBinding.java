/*
 * Exposes twenty-three views of an order row whose root is a ConstraintLayout. These include two
 * address blocks, each with a dot, text and ETA, point counters, a rating area with a
 * RateSelectView, and a notification indicator. inflate builds the tree and bind wraps it, while
 * the constructor resolves every field once with findViewById. No lookup is checked, so a field is
 * null when its id is absent, and a non-null root makes bind fail only through its cast.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.RateSelectView;

/** Binding for the item_order layout: one order row of the orders list. */
public final class RateOrderBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * A Guideline is a non-drawn helper that the ConstraintLayout positions other children
     * against.
     */
    public final Guideline paddingGl;
    public final View moreActionsClickArea;
    public final TextView priceTextView;
    public final TextView numberTextView;
    public final TextView statusTextView;
    public final TextView returnBadgeTextView;
    public final View firstAddressDotView;
    public final TextView firstAddressTextView;
    public final TextView firstAddressEtaTextView;
    public final View addressDotsLine;
    public final View secondAddressDotView;
    public final TextView secondAddressTextView;
    public final TextView secondAddressEtaTextView;
    public final TextView previousPointsView;
    public final TextView nextPointsView;
    public final LinearLayout courierInstructionsStatusContainer;
    public final TextView titleText;
    public final View dividerRate;
    public final LinearLayout rateContainer;
    public final TextView rateCourierTextView;
    public final RateSelectView rateSelectView;
    public final View bottomPaddingView;
    public final View notificationIndicator;

    /**
     * findViewById searches the root and all its descendants, so an id set on the root itself also
     * matches. Each result is cast to the field's declared type on assignment, so a view of a
     * different class than declared throws ClassCastException while the binding is built.
     */
    private RateOrderBinding(ConstraintLayout root) {
        this.root = root;
        paddingGl = root.findViewById(R.id.paddingGl);
        moreActionsClickArea = root.findViewById(R.id.moreActionsClickArea);
        priceTextView = root.findViewById(R.id.priceTextView);
        numberTextView = root.findViewById(R.id.numberTextView);
        statusTextView = root.findViewById(R.id.statusTextView);
        returnBadgeTextView = root.findViewById(R.id.returnBadgeTextView);
        firstAddressDotView = root.findViewById(R.id.firstAddressDotView);
        firstAddressTextView = root.findViewById(R.id.firstAddressTextView);
        firstAddressEtaTextView = root.findViewById(R.id.firstAddressEtaTextView);
        addressDotsLine = root.findViewById(R.id.addressDotsLine);
        secondAddressDotView = root.findViewById(R.id.secondAddressDotView);
        secondAddressTextView = root.findViewById(R.id.secondAddressTextView);
        secondAddressEtaTextView = root.findViewById(R.id.secondAddressEtaTextView);
        previousPointsView = root.findViewById(R.id.previousPointsView);
        nextPointsView = root.findViewById(R.id.nextPointsView);
        courierInstructionsStatusContainer = root.findViewById(R.id.courierInstructionsStatusContainer);
        titleText = root.findViewById(R.id.titleText);
        dividerRate = root.findViewById(R.id.dividerRate);
        rateContainer = root.findViewById(R.id.rateContainer);
        rateCourierTextView = root.findViewById(R.id.rateCourierTextView);
        rateSelectView = root.findViewById(R.id.rateSelectView);
        bottomPaddingView = root.findViewById(R.id.bottomPaddingView);
        notificationIndicator = root.findViewById(R.id.notificationIndicator);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RateOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params during inflation. Attaching is done afterwards
        // through addView, so a null parent with attachToParent set to true throws.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static RateOrderBinding bind(View root) {
        // No null check is made here. A null root passes the cast and then fails on the
        // constructor's first findViewById call.
        return new RateOrderBinding((ConstraintLayout) root);
    }
}
