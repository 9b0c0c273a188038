/*
 * Binds an existing view tree holding an ImageView and a TextView. Unlike the other bindings here
 * it offers no inflate, so callers must pass an already created root to bind. bind finds the
 * image, then the text, by id, and throws an exception naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewImageTextBinding implements ViewBinding {
  private final View rootView;

  public final ImageView imageView;

  public final TextView textView;

  private ViewImageTextBinding(View rootView, ImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewImageTextBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = ResourceIds2.viewImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds2.viewText;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so bind accepts any root type as long as
      // both children are found.
      return new ViewImageTextBinding(rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
