/*
 * View binding for the NPS survey bottom sheet: inflate creates the layout, the private
 * constructor looks up every child view once, and callers then use the public fields instead of
 * repeated findViewById calls. The layout root must be a FrameLayout, because inflate casts it.
 */
package npsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.client.ui.nps_survey.ButtonsRowView;

/** View binding for the NPS survey bottom sheet layout. */
public final class FragmentNpsSurveyBottomSheetBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot for the fragment to use as its view.
   */
  @NonNull private final FrameLayout root;
  @NonNull public final BottomPanel bottomPanel;
  @NonNull public final ScrollView scrollView;
  @NonNull public final TextView titleView;
  @NonNull public final TextView previousScoreCaptionView;
  @NonNull public final ButtonsRowView ratingButtons;
  @NonNull public final TextView negativeCaptionView;
  @NonNull public final TextView positiveCaptionView;
  @NonNull public final TextInputLayout commentLayout;
  @NonNull public final TextInputEditText commentInput;
  @NonNull public final TextView sendButton;
  @NonNull public final TextView skipButton;

  /**
   * Private, so inflate is the only way to obtain a binding.
   */
  private FragmentNpsSurveyBottomSheetBinding(@NonNull FrameLayout root) {
    this.root = root;
    // Each lookup searches the root's view tree by id, so every id must exist in this layout.
    bottomPanel = root.findViewById(R.id.bottomPanel);
    scrollView = root.findViewById(R.id.scrollView);
    titleView = root.findViewById(R.id.titleView);
    previousScoreCaptionView = root.findViewById(R.id.previousScoreCaptionView);
    ratingButtons = root.findViewById(R.id.ratingButtons);
    negativeCaptionView = root.findViewById(R.id.negativeCaptionView);
    positiveCaptionView = root.findViewById(R.id.positiveCaptionView);
    commentLayout = root.findViewById(R.id.commentLayout);
    commentInput = root.findViewById(R.id.commentInput);
    sendButton = root.findViewById(R.id.sendButton);
    skipButton = root.findViewById(R.id.skipButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNpsSurveyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the parent's layout params apply while the add
    // below stays optional.
    View root = inflater.inflate(R.layout.fragment_nps_survey_bottom_sheet, parent, false);
    if (attachToParent) {
      // Adds the view only when asked; in that case parent must be non-null.
      parent.addView(root);
    }
    return new FragmentNpsSurveyBottomSheetBinding((FrameLayout) root);
  }
}
