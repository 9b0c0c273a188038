/*
 * A multi-line address field built on PickerEditText. It starts at one line, grows to five, and
 * scrolls inside itself beyond that. Its baseline is placed midway between the first and last
 * visible lines. Clicks and clears are routed through the superclass hooks onClicked and onClear.
 */
package com.zenberel.delivery.client.ui.utils.pickers;

import input.PickerEditText;

import android.content.Context;
import android.text.InputType;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

public class AddressPicker extends PickerEditText {

    /**
     * Holds the listener set through setOnClickListener. It is only invoked from onClicked.
     */
    View.OnClickListener clickListener;

    public AddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupEditor();
    }

    private void setupEditor() {
        setSingleLine(false);
        // With no Enter action, the Enter key inserts a newline instead of firing an editor
        // action.
        setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // setLines(1) fixes the height at one line, then setMaxLines(5) raises the upper limit, so
        // the field grows from one line to at most five.
        setLines(1);
        setMaxLines(5);

        setVerticalScrollBarEnabled(true);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
    }

    @Override
    public int getBaseline() {
        final Layout topmostLayout = getLayout();
        if (topmostLayout == null) {
            return super.getBaseline();
        }
        final int topmostBaseline = topmostLayout.getLineBaseline(0);

        // The line index is capped at the fifth line, matching the max height. Example: super
        // baseline 40, first-line baseline 30, last-line baseline 90 gives (40 - 30 + 90) / 2 =
        // 50, halfway between the first and last line baselines in view coordinates.
        final int lastLineInLayout = Math.min(topmostLayout.getLineCount(), 5) - 1;
        final int bottommostBaseline = topmostLayout.getLineBaseline(lastLineInLayout);
        final int viewBaseline = super.getBaseline();
        return (viewBaseline - topmostBaseline + bottommostBaseline) / 2;
    }

    @Override
    protected void onClicked() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    /**
     * A clearAction set on the superclass replaces the default behavior. Otherwise the text is
     * emptied.
     */
    @Override
    protected void onClear() {
        if (clearAction != null) {
            clearAction.invoke();
            return;
        }
        setText("");
    }

    /**
     * The listener is kept here instead of being passed to View, so an ordinary tap does not
     * trigger it directly. It only fires through onClicked.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
