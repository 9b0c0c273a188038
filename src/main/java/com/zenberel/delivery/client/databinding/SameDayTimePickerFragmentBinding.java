/*
 * Gives typed access to the views of same_day_time_picker_fragment. inflate builds the tree
 * without attaching it, adds it to parent only when asked, and the constructor resolves each child
 * once by id into a public final field. The lookups use findViewById with no null check, so a
 * child missing from the layout leaves its field null and fails only where that field is used.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/** Binding for the same-day date and interval picker (same_day_time_picker_fragment). */
public final class SameDayTimePickerFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout secondFrame;
    public final BottomPanel bottomPanel;
    public final LinearLayout timePickerBottomPanelConstraintLayout;
    public final TextView secondLabel;
    public final TextView titleText;
    public final TextView firstLabel;
    public final StickyRecyclerView dateRecyclerView;
    public final ProgressBar firstProgress;
    public final StickyRecyclerView timeRecyclerView;
    public final ProgressBar secondProgress;
    public final TextView subtitleText;
    public final Button submitButton;

    private SameDayTimePickerFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // secondFrame and rootView are the same FrameLayout object, so anything set through either
        // one changes the single root view.
        secondFrame = rootView;
        bottomPanel = rootView.findViewById(R.id.same_day_picker_bottom_panel);
        timePickerBottomPanelConstraintLayout = rootView.findViewById(R.id.same_day_picker_panel_layout);
        // Field names do not follow the ids, so go by the id when wiring behaviour: secondLabel
        // holds same_day_picker_title, titleText the date title, firstLabel the interval title and
        // subtitleText same_day_picker_error.
        secondLabel = rootView.findViewById(R.id.same_day_picker_title);
        titleText = rootView.findViewById(R.id.same_day_picker_date_title);
        firstLabel = rootView.findViewById(R.id.same_day_picker_interval_title);
        dateRecyclerView = rootView.findViewById(R.id.same_day_picker_dates);
        firstProgress = rootView.findViewById(R.id.same_day_picker_dates_progress);
        timeRecyclerView = rootView.findViewById(R.id.same_day_picker_intervals);
        secondProgress = rootView.findViewById(R.id.same_day_picker_intervals_progress);
        subtitleText = rootView.findViewById(R.id.same_day_picker_error);
        submitButton = rootView.findViewById(R.id.same_day_picker_submit);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SameDayTimePickerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.same_day_time_picker_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a FrameLayout or this cast throws ClassCastException, and with
        // attachToParent true the view is already in parent by then.
        return new SameDayTimePickerFragmentBinding((FrameLayout) root);
    }
}
