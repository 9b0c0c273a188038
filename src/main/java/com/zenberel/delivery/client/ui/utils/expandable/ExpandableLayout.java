/*
 * Multiplies the measured height by an expansion fraction from 0 to 1. setExpanded records the
 * target, then either jumps there or animates from the current fraction. Each step goes through
 * setExpansion, which sets visibility, informs the update listener and requests layout. The state
 * listener fires only when a change completes: at once when forced, or at the end of an animation
 * that was not cancelled.
 */
package com.zenberel.delivery.client.ui.utils.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import animation.InterpolatorFactory;
import app.res.IntegerIds;

/**
 * Layout that shows its content folded away or unfolded: its height runs from none to the
 * content's full height. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction);
    }

    public interface OnStateListener {
        void onCollapsed();

        void onExpanded();
    }

    /**
     * Target state, set as soon as setExpanded runs and before any animation finishes.
     */
    private boolean expanded;
    private float expansion;
    private ValueAnimator animator;
    private OnExpansionUpdateListener expansionUpdateListener;
    private OnStateListener stateListener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        setExpanded(!expanded, false);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, false);
    }

    /** forceApply jumps to the new state at once; otherwise the change is animated. */
    public void setExpanded(boolean expand, boolean forceApply) {
        // Asking for the current target again does nothing unless forced; a forced call reapplies
        // it immediately.
        if (expand == expanded && !forceApply) {
            return;
        }
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        float target = expand ? 1f : 0f;
        if (forceApply) {
            setExpansion(target);
            notifyState();
            return;
        }
        // Starting from the current fraction lets a reversal continue smoothly; collapsing at 0.4
        // animates from 0.4 to 0.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(getResources().getInteger(IntegerIds.animationDuration));
        animator.setInterpolator(InterpolatorFactory.create(0));
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after a cancel too, so this flag keeps a superseded
            // animation from reporting a state.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    notifyState();
                }
            }
        });
        animator.start();
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        expansionUpdateListener = listener;
    }

    public void setOnStateListener(OnStateListener listener) {
        stateListener = listener;
    }

    private void setExpansion(float value) {
        expansion = value;
        // At 0 the view is GONE, so a collapsed layout takes no space and is not drawn.
        setVisibility(value == 0f ? GONE : VISIBLE);
        if (expansionUpdateListener != null) {
            expansionUpdateListener.onExpansionUpdate(value);
        }
        // Needed so onMeasure runs again and applies the new fraction.
        requestLayout();
    }

    private void notifyState() {
        if (stateListener == null) {
            return;
        }
        if (expanded) {
            stateListener.onExpanded();
        } else {
            stateListener.onCollapsed();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Matches the starting fraction of 0, so the content is hidden before the first
        // setExpanded call.
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For content measured at 200px with a fraction of 0.5, the height becomes 100px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
