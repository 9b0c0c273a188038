/*
 * Binds a screen layout with a LinearLayout root holding a ToolbarPlus, five buttons, an image
 * button, an image view and two text views. inflate builds the tree from LayoutIds.toolbarScreen
 * and hands it to bind. bind looks up ten ids in a fixed order and throws naming the first one not
 * found. The root is held twice: as the private root behind getRoot and as the public
 * contentLayout field. All fields are final and set once in the private constructor, so a binding
 * does not change after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import ru.mibetec.base.ui.views.ToolbarPlus;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Same object as the root; bind fills it with a cast, not a lookup, so it has no id that could
   * be reported missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  public final Button fifthButton;

  /**
   * Called only from bind, after each looked-up view has been null-checked.
   */
  private ToolbarScreenBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageButton imageButton, @NonNull LinearLayout contentLayout,
      @NonNull Button secondButton, @NonNull ImageView imageView, @NonNull Button thirdButton,
      @NonNull Button fourthButton, @NonNull ToolbarPlus toolbar, @NonNull Button fifthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageButton = imageButton;
    this.contentLayout = contentLayout;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.toolbar = toolbar;
    this.fifthButton = fifthButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.toolbarScreen, parent, false);
    if (attachToParent) {
      // The inflater was given attach false, so this addView is the only attachment; parent must
      // be non-null when attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // The root cast comes after four lookups. A root that is not a LinearLayout throws
      // ClassCastException only when firstButton, titleText, subtitleText and imageButton were all
      // found, and id still holds imageButton at that point.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ResourceIds.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.fourthButton;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.fifthButton;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      // Five Button arguments share one type, so the compiler does not check their order against
      // the constructor's parameters.
      return new ToolbarScreenBinding((LinearLayout) rootView, firstButton, titleText, subtitleText,
          imageButton, contentLayout, secondButton, imageView, thirdButton, fourthButton, toolbar,
          fifthButton);
    }
    // Reached through a break with id naming the first missing view. For example, a layout lacking
    // both toolbar and fifthButton reports toolbar, because toolbar is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
