/*
 * Holds the icon and title of one LinearLayout row, built from a fresh inflation or from an
 * existing row view. bind requires both children and throws, naming the first missing id, before
 * it casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/** Binding of layout/item_code: one selectable row with its icon and title. */
public final class ItemCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView text;

  private ItemCodeBinding(LinearLayout rootView, ImageView image, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCodeBinding bind(View rootView) {
    int id;
    // The image lookup runs first, so a row with neither child reports itemCodeImage. id still
    // holds the failed lookup's id when the block is left.
    missingId: {
      id = R.id.itemCodeImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.itemCodeText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The root cast comes after both lookups, so a root of another type throws
      // ClassCastException only once its children were found.
      return new ItemCodeBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
