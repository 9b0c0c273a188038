/*
 * Binds a form layout rooted in a LinearLayout that holds a title, a constraint container, two
 * dropdown views, a horizontally scrolling chip row, and a text input with its label. inflate
 * creates the tree and passes it to bind. bind looks up nine children by id in order and aborts
 * with an exception naming the first id not found. The root is exposed twice, as getRoot() and as
 * row, and both refer to the same LinearLayout object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.DropdownView;
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for {@link LayoutIds#dropdownForm}.
 */
public final class DropdownFormBinding implements ViewBinding {
  /**
   * Same object as row; bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final DropdownView firstDropdown;

  @NonNull
  public final LinearLayout chipRow;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final DropdownView secondDropdown;

  @NonNull
  public final FocusAwareEditText input;

  @NonNull
  public final TextView label;

  private DropdownFormBinding(@NonNull LinearLayout root, @NonNull TextView title,
      @NonNull ConstraintLayout container, @NonNull LinearLayout row, @NonNull Barrier barrier,
      @NonNull DropdownView firstDropdown, @NonNull LinearLayout chipRow,
      @NonNull HorizontalScrollView scroll, @NonNull DropdownView secondDropdown,
      @NonNull FocusAwareEditText input, @NonNull TextView label) {
    this.root = root;
    this.title = title;
    this.container = container;
    this.row = row;
    this.barrier = barrier;
    this.firstDropdown = firstDropdown;
    this.chipRow = chipRow;
    this.scroll = scroll;
    this.secondDropdown = secondDropdown;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DropdownFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so the root gets layout params suited to it, but not attached; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.dropdownForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownFormBinding bind(@NonNull View rootView) {
    // Records the current lookup's id, so the error after the block reports the exact missing
    // view.
    int id;
    missingId: {
      id = ViewIds.formTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Not searched by id; the root itself is cast, so a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      LinearLayout row = (LinearLayout) rootView;

      // A Barrier is a ConstraintLayout helper, yet it must still be present as a child with this
      // id or binding fails.
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.firstDropdown;
      DropdownView firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = ViewIds.chipRow;
      LinearLayout chipRow = ViewBindings.findChildViewById(rootView, id);
      if (chipRow == null) {
        break missingId;
      }

      // The scroll field comes from the chipScroll id, and label below comes from inputLabel;
      // because field names differ from ids, renaming a layout id means editing the matching line
      // here.
      id = ViewIds.chipScroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = ViewIds.secondDropdown;
      DropdownView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = ViewIds.input;
      FocusAwareEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.inputLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // row fills both the root and the row parameter.
      return new DropdownFormBinding(row, title, container,
          row, barrier, firstDropdown, chipRow, scroll, secondDropdown, input, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
