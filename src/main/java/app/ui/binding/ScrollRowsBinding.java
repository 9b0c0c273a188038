/*
 * Binds a layout with a LinearLayout root holding two rows, two horizontal scroll views and a
 * label. inflate builds the tree and hands it to bind. bind looks up the five children in a fixed
 * order and returns the binding only once all are found; otherwise it throws an exception naming
 * the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for {@link LayoutIds#scrollRows}.
 */
public final class ScrollRowsBinding implements ViewBinding {
  /**
   * Root of the layout and the only field not found by id; bind casts the received view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final HorizontalScrollView firstScroll;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final HorizontalScrollView secondScroll;

  private ScrollRowsBinding(@NonNull LinearLayout root, @NonNull LinearLayout firstRow,
      @NonNull HorizontalScrollView firstScroll, @NonNull TextView label,
      @NonNull LinearLayout secondRow, @NonNull HorizontalScrollView secondScroll) {
    this.root = root;
    this.firstRow = firstRow;
    this.firstScroll = firstScroll;
    this.label = label;
    this.secondRow = secondRow;
    this.secondScroll = secondScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScrollRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.scrollRows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.firstScroll;
      HorizontalScrollView firstScroll = ViewBindings.findChildViewById(rootView, id);
      if (firstScroll == null) {
        break missingId;
      }

      // The label field is found by the rowsLabel id.
      id = ViewIds.rowsLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.secondScroll;
      HorizontalScrollView secondScroll = ViewBindings.findChildViewById(rootView, id);
      if (secondScroll == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new ScrollRowsBinding((LinearLayout) rootView, firstRow, firstScroll, label, secondRow,
          secondScroll);
    }
    // id holds the last assigned lookup, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
