/*
 * Inflates the vehicle type section and checks, in bind, that its row and horizontal scroll exist
 * before building the binding. Unlike a plain findViewById lookup, a missing child fails at once
 * with a NullPointerException naming the missing id. Both inflate paths go through bind, so every
 * instance holds non-null children.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

/**
 * View binding for {@code compose_order_vehicle_type_fragment}.
 */
public final class ComposeOrderVehicleTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final HorizontalScrollView scroll;

  /**
   * bind is the only caller of this private constructor and passes only children it has already
   * found, so row and scroll are never null.
   */
  private ComposeOrderVehicleTypeFragmentBinding(@NonNull LinearLayout root, @NonNull LinearLayout row,
      @NonNull HorizontalScrollView scroll) {
    this.root = root;
    this.row = row;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeOrderVehicleTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.compose_order_vehicle_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind, so an inflated layout missing either child fails before the
    // caller receives a binding.
    return bind(root);
  }

  @NonNull
  public static ComposeOrderVehicleTypeFragmentBinding bind(@NonNull View rootView) {
    // The two lookups are checked in order, and id names whichever one was not found.
    int id;
    missingId: {
      // row and scroll use the chipRow and chipScroll ids, the same ones DropdownFormBinding uses.
      id = R.id.vehicle_types_row;
      // findChildViewById searches rootView's descendants for the id and returns null when it is
      // absent.
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.vehicle_types_scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root cast throws if the layout root is not a LinearLayout.
      return new ComposeOrderVehicleTypeFragmentBinding((LinearLayout) rootView, row, scroll);
    }
    // Only a break leads here, with id set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // If the scroll is missing, for example, id holds vehicle_types_scroll and the message ends
    // with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
