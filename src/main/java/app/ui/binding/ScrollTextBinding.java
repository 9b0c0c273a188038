/*
 * Gives callers typed references to the eight TextViews of the scroll-text layout, whose root is a
 * ScrollView. Inflate builds the tree from LayoutIds.scrollText and calls bind. Bind looks up the
 * text views by id in a fixed order, from headerText to footerText, and stores them through the
 * private constructor. If any view is absent, bind throws a NullPointerException naming the first
 * absent id instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class ScrollTextBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scrolling container itself, not a view found by
   * id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Private; bind is the only caller, and it has already checked every view for null.
   */
  private ScrollTextBinding(@NonNull final ScrollView rootView, @NonNull final TextView headerText,
      @NonNull final TextView summaryText, @NonNull final TextView priceText,
      @NonNull final TextView dateText, @NonNull final TextView addressText,
      @NonNull final TextView phoneText, @NonNull final TextView noteText,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.summaryText = summaryText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent shape the layout params. A true attachToParent needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(LayoutIds.scrollText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup leaves its id in id and breaks out of this block. Later lookups are skipped,
    // so only one missing id is reported per call.
    missingId: {
      id = ResourceIds2.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds2.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds2.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds2.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds2.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ResourceIds2.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ResourceIds2.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds2.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other type throws ClassCastException
      // once all eight lookups pass.
      return new ScrollTextBinding((ScrollView) rootView, headerText, summaryText, priceText, dateText, addressText, phoneText, noteText, footerText);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
