/*
 * Binds a row layout with four required children, two TextViews and two ImageViews, under a
 * LinearLayout root. inflate creates the row unattached, adds it to parent on request, and passes
 * it to bind. bind nests one null check per view and constructs the binding only when all four are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * View binding for the rearrange-address row: order number, title, delete and drag handle.
 */
public final class RearrangeAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView orderView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView draggerView;

  private RearrangeAddressItemBinding(@NonNull LinearLayout root, @NonNull TextView orderView,
      @NonNull TextView titleView, @NonNull ImageView deleteView, @NonNull ImageView draggerView) {
    this.root = root;
    this.orderView = orderView;
    this.titleView = titleView;
    this.deleteView = deleteView;
    this.draggerView = draggerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RearrangeAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rearrange_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RearrangeAddressItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, in the order orderView, titleView, deleteView,
    // draggerView. When a check fails, control falls through to the throw holding the ID of that
    // first missing view.
    int id = R.id.rearrangeAddressOrder;
    TextView orderView = ViewBindings.findChildViewById(rootView, id);
    if (orderView != null) {
      id = R.id.rearrangeAddressTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.rearrangeAddressDelete;
        ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
        if (deleteView != null) {
          id = R.id.rearrangeAddressDragger;
          ImageView draggerView = ViewBindings.findChildViewById(rootView, id);
          if (draggerView != null) {
            // The cast needs the root of rearrange_address_item to be a LinearLayout. The
            // constructor arguments follow field order.
            return new RearrangeAddressItemBinding((LinearLayout) rootView, orderView, titleView,
                deleteView, draggerView);
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
