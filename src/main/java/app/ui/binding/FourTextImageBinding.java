/*
 * Binds a layout of three TextViews and an ImageView under a LinearLayoutCompat root. inflate
 * builds the tree from LayoutIds.fourTextImage and hands it to bind. bind casts the root, finds
 * the four children by id and throws on the first missing one. The constructor stores the views,
 * exposing the root both through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

/**
 * {@link ViewBinding} implementation for {@link LayoutIds#fourTextImage}.
 */
public final class FourTextImageBinding implements ViewBinding {

  /**
   * This is the same object as getRoot(), because bind passes the root for both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  private final LinearLayoutCompat root;

  private FourTextImageBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat contentLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull ImageView imageView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static FourTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this layout's root rather than parent, then added by
    // hand when requested.
    View root = inflater.inflate(LayoutIds.fourTextImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException
      // before any child is searched.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = ResourceIds2.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds2.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds2.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds2.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // root is passed twice, filling both the private root and contentLayout.
      return new FourTextImageBinding(root, root, textOne, textTwo, textThree, imageView);
    }
    // Reached only through a break, with id holding the view that was not found. Its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
