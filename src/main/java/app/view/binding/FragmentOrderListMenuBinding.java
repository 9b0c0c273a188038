/*
 * Holds the five text rows of the fragment_order_list_menu layout under a LinearLayout root.
 * inflate builds the tree unattached, adds it to parent only when asked, then looks up every row
 * with findViewById and passes the results straight to the constructor. A missing ID therefore
 * leaves that field null and raises no error. parent must be non-null when attachToParent is true.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding of the order quick menu: one row per action. */
public final class FragmentOrderListMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView detailsTextView;

  public final TextView editTextView;

  public final TextView repeatTextView;

  public final TextView callCourierTextView;

  public final TextView cancelTextView;

  private FragmentOrderListMenuBinding(LinearLayout rootView, TextView detailsTextView, TextView editTextView,
      TextView repeatTextView, TextView callCourierTextView, TextView cancelTextView) {
    this.rootView = rootView;
    this.detailsTextView = detailsTextView;
    this.editTextView = editTextView;
    this.repeatTextView = repeatTextView;
    this.callCourierTextView = callCourierTextView;
    this.cancelTextView = cancelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments are passed in constructor order: details, edit, repeat, call courier, cancel. All
    // five are TextViews, so swapping two would still compile but bind the wrong rows.
    return new FragmentOrderListMenuBinding((LinearLayout) root,
        root.findViewById(R.id.detailsTextView), root.findViewById(R.id.editTextView),
        root.findViewById(R.id.repeatTextView), root.findViewById(R.id.callCourierTextView),
        root.findViewById(R.id.cancelTextView));
  }
}
