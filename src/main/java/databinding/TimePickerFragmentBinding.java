/*
 * Holds the views of a FrameLayout-rooted picker: a bottom panel, a title, labels, three wheel
 * lists for dates, start and end times, an error text and a confirm button. inflate casts the
 * inflated root and passes it straight to the private constructor, which fills every field with
 * findViewById. There is no bind for an existing tree, and a missing id leaves its field null
 * rather than throwing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;
import com.zenberel.delivery.client.ui.utils.pickers.wheel.StickyRecyclerView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/** Binding for the date, start and end time picker of an address (time_picker_fragment). */
public final class TimePickerFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentFrame;
    public final BottomPanel bottomPanel;
    public final LinearLayout timePickerBottomPanelConstraintLayout;
    public final TextView titleText;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdValue;
    public final StickyRecyclerView dateRecyclerView;
    public final StickyRecyclerView startTimeRecyclerView;
    public final StickyRecyclerView endTimeRecyclerView;
    public final TextView thirdLabel;
    public final Button confirmButton;

    private TimePickerFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // contentFrame is the same object as rootView, not a separate child.
        contentFrame = rootView;
        // findViewById searches the root and its descendants, and the result is cast to the
        // field's type on assignment. A view of another class therefore throws ClassCastException
        // in the constructor.
        bottomPanel = rootView.findViewById(R.id.time_picker_bottom_panel);
        timePickerBottomPanelConstraintLayout = rootView.findViewById(R.id.time_picker_panel_layout);
        titleText = rootView.findViewById(R.id.time_picker_title);
        // Each field takes the view of the id in its own assignment, and the field names do not
        // follow the ids: secondLabel holds time_picker_end_label, thirdValue holds
        // time_picker_start_label and thirdLabel holds time_picker_error.
        firstLabel = rootView.findViewById(R.id.time_picker_date_label);
        secondLabel = rootView.findViewById(R.id.time_picker_end_label);
        thirdValue = rootView.findViewById(R.id.time_picker_start_label);
        dateRecyclerView = rootView.findViewById(R.id.time_picker_dates);
        startTimeRecyclerView = rootView.findViewById(R.id.time_picker_starts);
        endTimeRecyclerView = rootView.findViewById(R.id.time_picker_ends);
        thirdLabel = rootView.findViewById(R.id.time_picker_error);
        confirmButton = rootView.findViewById(R.id.time_picker_confirm);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TimePickerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.time_picker_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // If the layout's root is not a FrameLayout, the cast throws ClassCastException. By then
        // the view was already added to parent when attachToParent is true.
        return new TimePickerFragmentBinding((FrameLayout) root);
    }
}
