/*
 * Builds, shows and animates the error and helper captions under a CustomTextInputLayout. A
 * caption's TextView is created when it is enabled and placed in a lazily built horizontal
 * container; its weighted FrameLayout holds both captions stacked, and the view is removed again
 * when the caption is disabled. The text setters and hide methods set pendingIndicator and call
 * updateIndicator. That method either fades and slides the outgoing and incoming views with an
 * AnimatorSet or swaps them at once, then asks the layout to refresh its background, label and
 * box. currentIndicator changes only when that switch completes, so each entry point cancels the
 * running animator first.
 */
package ru.mibetec.base.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

import animation.Interpolators;
import app.ui.DimenRes;
import app.ui.Ids;

/**
 * Manages the error and helper text indicators shown below a {@link CustomTextInputLayout}.
 */
final class IndicatorHelper {
    /**
     * Caption states, held in currentIndicator (on screen) and pendingIndicator (requested);
     * getIndicatorView maps them to views.
     */
    private static final int STATUS_HIDDEN = 0;
    private static final int STATUS_ERROR = 1;
    private static final int STATUS_HELPER = 2;

    /**
     * Milliseconds; playAnimatorsTogether stretches the whole set to the longer one, 217.
     */
    private static final long CAPTION_OPACITY_FADE_ANIMATION_DURATION = 167;
    private static final long CAPTION_TRANSLATE_Y_ANIMATION_DURATION = 217;

    private final Context context;
    /**
     * Pixel distance the incoming caption slides down from, read once from a dimension resource.
     */
    private final float translationOffset;
    private final CustomTextInputLayout inputLayout;

    /**
     * Created by the first addIndicatorView call and kept afterwards; set to GONE when its count
     * of indicator views drops to zero.
     */
    private LinearLayout indicatorContainer;
    private FrameLayout captionFrame;
    /**
     * Count views added through addIndicatorView, not captionFrame itself; containerChildCount
     * also counts views that went into the frame.
     */
    private int containerChildCount;
    private int frameChildCount;

    // Error
    private boolean errorEnabled;
    private TextView errorView;
    /**
     * Last text given to setErrorText, cleared by hideError; isErrorVisible needs it non-empty.
     */
    private CharSequence errorText;
    /**
     * Stored even while errorView is null so that a view created later by setErrorEnabled gets the
     * same look.
     */
    private int errorTextAppearance;
    private CharSequence errorContentDescription;
    private ColorStateList errorTextColor;

    // Helper
    private boolean helperEnabled;
    private TextView helperView;
    private CharSequence helperText;
    private int helperTextAppearance;
    private ColorStateList helperTextColor;

    private Typeface typeface;
    /**
     * Changed only by switchIndicatorView or by the animation's end callback, never directly by
     * the setters.
     */
    private int currentIndicator;
    /**
     * The running set, or null once it has ended.
     */
    private Animator currentAnimator;
    /**
     * Target state; shouldAnimate compares it with currentIndicator, and setErrorText leaves it
     * untouched while the error is already shown.
     */
    private int pendingIndicator;

    public IndicatorHelper(CustomTextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;

        // Resolved in the constructor, so the offset stays fixed for this helper's lifetime even
        // if resources change.
        translationOffset =
                context.getResources()
                        .getDimensionPixelSize(DimenRes.indicator_translation);
    }

    // Error

    void setErrorContentDescription(CharSequence errorContentDescription) {
        // Stored so a view created later by setErrorEnabled picks it up.
        this.errorContentDescription = errorContentDescription;
        if (errorView != null) {
            errorView.setContentDescription(errorContentDescription);
        }
    }

    void setErrorEnabled(boolean enabled) {
        // Repeating the current value does nothing, so no second view is ever created.
        if (errorEnabled == enabled) {
            return;
        }
        // Cancelling fires the animator's end callback, which commits currentIndicator before
        // views are added or removed.
        cancelAnimator();

        if (enabled) {
            errorView = new AppCompatTextView(context);
            errorView.setId(Ids.error_text_view);
            errorView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            // Appearance is applied before the colour so that a stored errorTextColor overrides
            // the appearance's colour.
            setErrorTextAppearance(errorTextAppearance);
            if (typeface != null) {
                errorView.setTypeface(typeface);
            }
            setErrorTextColor(errorTextColor);
            setErrorContentDescription(errorContentDescription);
            // Starts hidden; it becomes visible only through updateIndicator when the error state
            // is entered.
            errorView.setVisibility(View.INVISIBLE);
            // Mode 1 is the polite live region, so accessibility services announce text changes
            // without interrupting.
            ViewCompat.setAccessibilityLiveRegion(errorView, 1);
            addIndicatorView(errorView, 0);
        } else {
            // Moves the state off ERROR (to helper or hidden) while errorEnabled is still true, so
            // addAnimators can still build the error fade-out.
            hideError();
            removeIndicatorView(errorView, 0);
            errorView = null;
            inputLayout.updateIndicatorBackground();
        }

        // Set only after the branch so that hideError above still sees the error as enabled.
        errorEnabled = enabled;
    }

    private void applyTypeface(@Nullable TextView textView, @Nullable Typeface typeface) {
        if (textView != null) {
            textView.setTypeface(typeface);
        }
    }

    void setErrorTextAppearance(int errorTextAppearance) {
        this.errorTextAppearance = errorTextAppearance;
        if (errorView != null) {
            // Error appearance goes through the layout's own helper, while helper text uses
            // TextViewCompat directly.
            inputLayout.applyTextAppearance(errorView, errorTextAppearance);
        }
    }

    void setErrorTextColor(ColorStateList errorTextColor) {
        this.errorTextColor = errorTextColor;
        // A null colour is stored but not applied, leaving the view's current colour.
        if (errorView != null && errorTextColor != null) {
            errorView.setTextColor(errorTextColor);
        }
    }

    // Helper

    void setHelperTextAppearance(int helperTextAppearance) {
        this.helperTextAppearance = helperTextAppearance;
        if (helperView != null) {
            TextViewCompat.setTextAppearance(helperView, helperTextAppearance);
        }
    }

    /**
     * Helper text color and text appearance should be set BEFORE calling this method
     */
    void setHelperTextEnabled(boolean enabled) {
        if (helperEnabled == enabled) {
            return;
        }
        // Commits any running transition before the helper view is created or removed.
        cancelAnimator();

        if (enabled) {
            helperView = new AppCompatTextView(context);
            helperView.setId(Ids.helper_text_view);
            helperView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            if (typeface != null) {
                helperView.setTypeface(typeface);
            }
            helperView.setVisibility(View.INVISIBLE);
            ViewCompat.setAccessibilityLiveRegion(helperView, 1);
            // Appearance before colour, so a stored helperTextColor wins over the appearance's
            // colour.
            setHelperTextAppearance(helperTextAppearance);
            setHelperTextColor(helperTextColor);
            // Slot 1 also lands in captionFrame, so the helper view sits on top of the error view
            // in the same frame.
            addIndicatorView(helperView, 1);
        } else {
            // Hides the helper while helperEnabled is still true so its fade-out is still built;
            // helperText is kept.
            hideHelperText();
            removeIndicatorView(helperView, 1);
            helperView = null;
            inputLayout.updateIndicatorBackground();
        }

        helperEnabled = enabled;
    }

    void setHelperTextColor(@Nullable ColorStateList textColor) {
        helperTextColor = textColor;
        if (helperView != null && textColor != null) {
            helperView.setTextColor(textColor);
        }
    }

    // Other tools

    void setTypefaces(Typeface typeface) {
        // Compares by reference; the same instance is skipped, while null is stored and passed on
        // to both views.
        if (typeface != this.typeface) {
            this.typeface = typeface;
            applyTypeface(errorView, typeface);
            applyTypeface(helperView, typeface);
        }
    }

    void setErrorText(CharSequence text) {
        // Commits any running transition first so currentIndicator reflects what is on screen.
        cancelAnimator();
        errorText = text;
        // Needs setErrorEnabled(true) first, since errorView exists only while the error is
        // enabled.
        errorView.setText(text);
        int previousIndicator = currentIndicator;
        // When the error is already shown, pending stays equal to current, so updateIndicator
        // returns at once and only the text changes in place.
        if (previousIndicator != STATUS_ERROR) {
            pendingIndicator = STATUS_ERROR;
        }

        // The view already holds the new text, so shouldAnimate's text check finds no difference
        // and animation depends on pendingIndicator differing from currentIndicator.
        updateIndicator(
                previousIndicator, pendingIndicator, shouldAnimate(errorView, text));
    }

    void setHelperText(CharSequence text) {
        cancelAnimator();
        helperText = text;
        // Needs setHelperTextEnabled(true) first, since helperView exists only while the helper is
        // enabled.
        helperView.setText(text);
        int previousIndicator = currentIndicator;
        // Switching from error (1) to helper (2) sets pending to 2, and updateIndicator fades the
        // error out and the helper in.
        if (previousIndicator != STATUS_HELPER) {
            pendingIndicator = STATUS_HELPER;
        }

        updateIndicator(
                previousIndicator, pendingIndicator, shouldAnimate(helperView, text));
    }

    void addIndicatorView(TextView indicatorView, int index) {
        // Both containers are built together on the first add and reused for all later views.
        if (indicatorContainer == null && captionFrame == null) {
            indicatorContainer = new LinearLayout(context);
            indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
            inputLayout.addIndicatorContainer(
                    indicatorContainer,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            captionFrame = new FrameLayout(context);
            // Width 0 with weight 1 makes the frame take all width left in the horizontal
            // container.
            LinearLayout.LayoutParams captionFrameLayoutParams =
                    new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            indicatorContainer.addView(captionFrame, captionFrameLayoutParams);

            // Padding copies the EditText's start and end padding, so it can only be set once an
            // EditText is present.
            if (inputLayout.getEditText() != null) {
                updateContainerPadding();
            }
        }

        // Both callers use index 0 or 1, so every caption view goes into the shared frame.
        if (isErrorOrCaptionSlot(index)) {
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(indicatorView);
            frameChildCount++;
        } else {
            android.widget.LinearLayout.LayoutParams layoutParams =
                    new android.widget.LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            indicatorContainer.addView(indicatorView, layoutParams);
        }

        // Re-shows the container in case removeIndicatorView had set it to GONE.
        indicatorContainer.setVisibility(View.VISIBLE);
        containerChildCount++;
    }

    void updateContainerPadding() {
        if (isInputLayoutReady()) {
            // Aligns the captions horizontally with the EditText's text by reusing its relative
            // start and end padding.
            ViewCompat.setPaddingRelative(indicatorContainer, ViewCompat.getPaddingStart(inputLayout.getEditText()), 0,
                    ViewCompat.getPaddingEnd(inputLayout.getEditText()), 0);
        }
    }

    void cancelAnimator() {
        if (currentAnimator != null) {
            // Cancelling also runs onAnimationEnd, which commits currentIndicator and clears
            // currentAnimator.
            currentAnimator.cancel();
        }
    }

    boolean hasPendingError() {
        // True only when the error state is requested, the error view exists and errorText is
        // non-empty.
        return isErrorVisible(pendingIndicator);
    }

    @Nullable
    CharSequence getErrorContentDescription() {
        return errorContentDescription;
    }

    @Nullable
    CharSequence getErrorText() {
        return errorText;
    }

    @ColorInt
    int getErrorTextCurrentColor() {
        // Returns -1 when the error is disabled and there is no view to ask.
        return errorView != null ? errorView.getCurrentTextColor() : -1;
    }

    @Nullable
    ColorStateList getErrorTextColors() {
        return errorView != null ? errorView.getTextColors() : null;
    }

    @Nullable
    CharSequence getHelperText() {
        return helperText;
    }

    @ColorInt
    int getHelperTextCurrentColor() {
        return helperView != null ? helperView.getCurrentTextColor() : -1;
    }

    void hideError() {
        // Cleared first so isErrorVisible and hasPendingError report false from here on.
        errorText = null;
        cancelAnimator();

        // Only leaves the error state if it is the one shown; it falls back to the helper when
        // that is enabled with text, otherwise to hidden.
        if (currentIndicator == STATUS_ERROR) {
            if (helperEnabled && !TextUtils.isEmpty(helperText)) {
                pendingIndicator = STATUS_HELPER;
            } else {
                pendingIndicator = STATUS_HIDDEN;
            }
        }

        // Passing null as new text means an error view that still shows text counts as changed, so
        // the hide animates when laid out and enabled.
        updateIndicator(
                currentIndicator,
                pendingIndicator,
                shouldAnimate(errorView, null));
    }

    void hideHelperText() {
        cancelAnimator();
        // helperText is kept, so a later hideError can switch back to the helper while it stays
        // enabled.
        if (currentIndicator == STATUS_HELPER) {
            pendingIndicator = STATUS_HIDDEN;
        }

        updateIndicator(
                currentIndicator,
                pendingIndicator,
                shouldAnimate(helperView, null));
    }

    // Animation

    private void updateIndicator(int previousIndicator, int currentIndicator, boolean animate) {
        // No state change means no animation and no layout refresh.
        if (previousIndicator == currentIndicator) {
            return;
        }

        if (animate) {
            AnimatorSet set = new AnimatorSet();
            // Stored so cancelAnimator can stop the set and force its end callback.
            this.currentAnimator = set;
            ArrayList<Animator> animators = new ArrayList<>();

            // Each call adds animators only if that view is enabled and is the outgoing or
            // incoming one, so at most the two involved captions move.
            addAnimators(animators, helperEnabled, helperView, STATUS_HELPER, previousIndicator, currentIndicator);
            addAnimators(animators, errorEnabled, errorView, STATUS_ERROR, previousIndicator, currentIndicator);

            // Pads the set so it runs as long as its longest animator.
            playAnimatorsTogether(set, animators);

            // Views are looked up before the set starts, so the end callback acts on the views
            // involved at this moment.
            final TextView startView = getIndicatorView(previousIndicator);
            final TextView endView = getIndicatorView(currentIndicator);
            set.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Runs on a normal end and on cancel, so the target state is always
                            // committed.
                            IndicatorHelper.this.currentIndicator = currentIndicator;
                            currentAnimator = null;

                            if (startView != null) {
                                // The outgoing view is hidden, and outgoing error text is cleared
                                // after the fade so it does not stay visible.
                                startView.setVisibility(View.INVISIBLE);
                                if (previousIndicator == STATUS_ERROR && errorView != null) {
                                    errorView.setText(null);
                                }
                            }
                            if (endView != null) {
                                // Resets slide and fade in case the set was cancelled midway.
                                endView.setTranslationY(0f);
                                endView.setAlpha(1f);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            if (endView != null) {
                                // The incoming view is made visible only as the fade begins, so it
                                // never appears before animating.
                                endView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            set.start();
        } else {
            // Used when not laid out or disabled, or when nothing changed on screen.
            switchIndicatorView(previousIndicator, currentIndicator);
        }

        // Runs in both branches, with the animate flag passed on to the label.
        inputLayout.updateIndicatorBackground();
        inputLayout.updateLabelState(animate);
        inputLayout.updateInputBoxState();
    }

    private void switchIndicatorView(int previousIndicator, int currentIndicator) {
        if (previousIndicator == currentIndicator) {
            return;
        }

        // The new caption is shown with full alpha, undoing any earlier fade-out.
        if (currentIndicator != STATUS_HIDDEN) {
            TextView indicator = getIndicatorView(currentIndicator);
            if (indicator != null) {
                indicator.setVisibility(View.VISIBLE);
                indicator.setAlpha(1f);
            }
        }

        if (previousIndicator != STATUS_HIDDEN) {
            TextView indicator = getIndicatorView(previousIndicator);
            if (indicator != null) {
                indicator.setVisibility(View.INVISIBLE);
                // Leaving the error state clears its text, as the animated path does at the end.
                if (previousIndicator == STATUS_ERROR) {
                    indicator.setText(null);
                }
            }
        }

        this.currentIndicator = currentIndicator;
    }

    private boolean shouldAnimate(TextView indicatorView, CharSequence newText) {
        // Animates only when laid out and enabled and either the state changes or the text
        // differs; for example, current 1, pending 1 and identical text give false.
        return ViewCompat.isLaidOut(inputLayout)
                && inputLayout.isEnabled()
                && (pendingIndicator != currentIndicator
                || indicatorView == null
                || !TextUtils.equals(indicatorView.getText(), newText));
    }

    private boolean isInputLayoutReady() {
        return indicatorContainer != null && inputLayout.getEditText() != null;
    }

    private void addAnimators(
            List<Animator> animators,
            boolean indicatorEnabled,
            TextView indicatorView,
            int indicatorType,
            int previousIndicator,
            int currentIndicator) {
        // Skips a disabled or missing view, or one that is neither the outgoing nor the incoming
        // caption.
        if (indicatorView == null
                || !indicatorEnabled
                || (indicatorType != currentIndicator && indicatorType != previousIndicator)) {
            return;
        }

        // Fades in the incoming caption and fades out the outgoing one.
        animators.add(createAlphaAnimator(indicatorView, currentIndicator == indicatorType));
        // Only the incoming caption slides; the outgoing one just fades.
        if (currentIndicator == indicatorType) {
            animators.add(createTranslationAnimator(indicatorView));
        }
    }

    private ObjectAnimator createAlphaAnimator(TextView indicatorView, boolean shown) {
        float start = shown ? 1f : 0f;
        // With a single value, ObjectAnimator starts from the view's current alpha and ends at
        // this one, so start here is actually the target.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(indicatorView, View.ALPHA, start);
        alphaAnimator.setDuration(CAPTION_OPACITY_FADE_ANIMATION_DURATION);
        alphaAnimator.setInterpolator(Interpolators.FADE_INTERPOLATOR);
        return alphaAnimator;
    }

    private ObjectAnimator createTranslationAnimator(TextView indicatorView) {
        ObjectAnimator translator =
                ObjectAnimator.ofFloat(
                        indicatorView, View.TRANSLATION_Y, -translationOffset, 0f);
        translator.setDuration(CAPTION_TRANSLATE_Y_ANIMATION_DURATION);
        translator.setInterpolator(Interpolators.SLIDE_INTERPOLATOR);
        return translator;
    }

    /**
     * Returns the {@link TextView} used to display the error or helper text.
     */
    @Nullable
    private TextView getIndicatorView(int indicator) {
        switch (indicator) {
            case STATUS_ERROR:
                return errorView;
            case STATUS_HELPER:
                return helperView;
            case STATUS_HIDDEN:
            // Hidden and any unknown value have no view.
            default:
                return null;
        }
    }

    private boolean isErrorVisible(int indicator) {
        return indicator == STATUS_ERROR && errorView != null && !TextUtils.isEmpty(errorText);
    }

    // Utils

    public static void playAnimatorsTogether(AnimatorSet set, List<Animator> animators) {
        int size = animators.size();
        long duration = 0;

        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            // Takes the latest finish time, for example a 167 ms fade and a 217 ms slide give 217.
            duration = Math.max(duration, animator.getStartDelay() + animator.getDuration());
        }

        // A zero-range animator with that duration is inserted at the front, so the set lasts
        // exactly that long; an empty list gives 0.
        ValueAnimator zeroDurationAnimator = ValueAnimator.ofInt(0, 0);
        zeroDurationAnimator.setDuration(duration);
        // Mutates the caller's list.
        animators.add(0, zeroDurationAnimator);

        set.playTogether(animators);
    }

    void removeIndicatorView(TextView indicatorView, int index) {
        // Does nothing before the first addIndicatorView, since nothing has been built yet.
        if (indicatorContainer == null) {
            return;
        }

        if (isErrorOrCaptionSlot(index) && captionFrame != null) {
            // Decremented before the visibility check, so removing the last caption hides the
            // frame.
            --frameChildCount;
            updateContainerVisibility(captionFrame, frameChildCount);
            captionFrame.removeView(indicatorView);
        } else {
            indicatorContainer.removeView(indicatorView);
        }

        // Counts every removal, including views taken out of the frame, matching
        // addIndicatorView's increment.
        --containerChildCount;
        updateContainerVisibility(indicatorContainer, containerChildCount);
    }

    boolean isErrorOrCaptionSlot(int index) {
        // Both callers pass 0 or 1, so this is always true for them.
        return index == 0 || index == 1;
    }

    private void updateContainerVisibility(ViewGroup view, int visibleCount) {
        // Only hides at zero; addIndicatorView is what makes containers visible again.
        if (visibleCount == 0) {
            view.setVisibility(View.GONE);
        }
    }

    // Properties

    boolean isErrorEnabled() {
        return errorEnabled;
    }

    boolean isHelperTextEnabled() {
        return helperEnabled;
    }
}
