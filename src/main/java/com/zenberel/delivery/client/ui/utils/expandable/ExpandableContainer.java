/*
 * A vertical LinearLayout that shows or hides an ExpandableLayout when its header or arrow is
 * tapped. It finds its parts by tag in onFinishInflate, so it must be fully inflated before any
 * click or expand call. Taps go to onClick, which tells the StateListener the coming state and
 * then toggles the extension. When the extension reports that it finished expanding or collapsing,
 * the arrow rotates, the header's text color animates, and the listener gets onStateChanged.
 */
package com.zenberel.delivery.client.ui.utils.expandable;

import app.res.IntegerIds;
import app.res.ColorIds;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import animation.InterpolatorFactory;

/**
 * Container view consisting of header view and extension view, which can be expanded by tapping on header view.
 * Header, arrow and extension views are looked up by the tags "header", "expandArrow" and "extension".
 */
public class ExpandableContainer extends LinearLayout implements View.OnClickListener {
    private View headerView;
    private View expandArrow;
    private ExpandableLayout extension;
    /**
     * Optional; every use checks it for null, so having no listener is allowed.
     */
    private StateListener stateListener;

    private int expandedColor;
    private int collapsedColor;

    public interface StateListener {

        void onStateChanged(boolean isExpanded);

        void onStateChanging(boolean isExpanded);
    }

    public ExpandableContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The rotation uses the shared animation duration resource, so it runs as long as the rest of
     * the app's animations.
     */
    private ObjectAnimator createRotationAnimator(View view, float fromDegrees, float toDegrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees);
        animator.setDuration(view.getContext().getResources().getInteger(IntegerIds.animationDuration));
        animator.setInterpolator(InterpolatorFactory.create(0));
        return animator;
    }

    /**
     * Animates the "textColor" property through ArgbEvaluator, which blends each color channel
     * rather than the raw int. The duration is 100 ms shorter than the rotation, so the color
     * settles first.
     */
    private ObjectAnimator createColorAnimator(View view, int fromColor, int toColor) {
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "textColor", fromColor, toColor);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(view.getContext().getResources().getInteger(IntegerIds.animationDuration) - 100);
        animator.setInterpolator(InterpolatorFactory.create(0));
        return animator;
    }

    private static void onExpansionUpdate(float newExpansion) {
    }

    /**
     * A no-op until onFinishInflate has found the extension. Both public callers pass forceApply
     * as false.
     */
    private void applyExpansion(boolean newValue, boolean forceApply) {
        if (extension != null) {
            extension.setExpanded(newValue, forceApply);
        }
    }

    public View getHeader() {
        return headerView;
    }

    public void collapse() {
        applyExpansion(false, false);
    }

    public void expand() {
        applyExpansion(true, false);
    }

    /**
     * Shared by the header and the arrow. The listener is told the state the extension is heading
     * to, the opposite of its current state, before toggle() starts the change. This relies on the
     * extension being non-null after inflation.
     */
    @Override
    public void onClick(View view) {
        if (stateListener != null) {
            stateListener.onStateChanging(!extension.isExpanded());
        }
        extension.toggle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);
        expandedColor = androidx.core.content.ContextCompat.getColor(getContext(), ColorIds.headerText);
        collapsedColor = androidx.core.content.ContextCompat.getColor(getContext(), ColorIds.headerText);

        // All three tagged views must exist among the descendants, because each is used right away
        // below.
        headerView = findViewWithTag("header");
        expandArrow = findViewWithTag("expandArrow");
        extension = (ExpandableLayout) findViewWithTag("extension");

        headerView.setOnClickListener(this);
        expandArrow.setOnClickListener(this);
        extension.setOnExpansionUpdateListener(ExpandableContainer::onExpansionUpdate);
        extension.setOnStateListener(new ExpandableLayout.OnStateListener() {
            @Override
            public void onCollapsed() {
                // Collapsing turns the arrow back from 180 to 0 degrees, the reverse of
                // onExpanded.
                if (expandArrow != null) {
                    createRotationAnimator(expandArrow, 180, 0).start();
                }
                if (headerView != null) {
                    createColorAnimator(headerView, expandedColor, collapsedColor).start();
                }

                if (stateListener != null) {
                    stateListener.onStateChanged(false);
                }
            }

            @Override
            public void onExpanded() {
                if (expandArrow != null) {
                    createRotationAnimator(expandArrow, 0, 180).start();
                }

                if (headerView != null) {
                    createColorAnimator(headerView, collapsedColor, expandedColor).start();
                }
                if (stateListener != null) {
                    stateListener.onStateChanged(true);
                }
            }
        });

    }

    /**
     * Routes to expand() or collapse(), so it also has no effect before inflation.
     */
    public void setExpanded(boolean newValue) {
        if (newValue) {
            expand();
        } else {
            collapse();
        }
    }

    public void setOnStateChangedListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }
}
