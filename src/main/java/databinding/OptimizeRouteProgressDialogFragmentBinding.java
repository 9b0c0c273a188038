/*
 * Holds the views of a FrameLayout-rooted screen: a Lottie animation, a badge, an icon, a message
 * and three buttons. inflate creates the tree and always routes through bind. bind fetches seven
 * required children and either builds the binding or throws a NullPointerException naming the
 * first id that was absent. The public fields are final, so code holding a binding sees the same
 * views for as long as the tree exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.zenberel.delivery.client.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the result screen: animation, badge, icon, message and three buttons, over a FrameLayout
 * root.
 */
public final class OptimizeRouteProgressDialogFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView animationView;

  public final ImageView badgeView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final ImageView iconView;

  public final TextView messageView;

  /**
   * Constructor parameter order differs from lookup order; the arguments at the return must stay
   * matched by position.
   */
  private OptimizeRouteProgressDialogFragmentBinding(FrameLayout rootView,
      LottieAnimationView animationView, ImageView badgeView,
      Button primaryButton, Button secondaryButton, Button tertiaryButton,
      ImageView iconView, TextView messageView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.badgeView = badgeView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.iconView = iconView;
    this.messageView = messageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached and added only when attachToParent is true; that case needs a
   * non-null parent.
   */
  public static OptimizeRouteProgressDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optimize_route_progress_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The buttons and badge are checked before the animation, message and icon. This order decides
   * which ID is reported when several are absent.
   */
  public static OptimizeRouteProgressDialogFragmentBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.optimize_route_primary_button;
      // The explicit cast matches the assignment type. A view with this id but another class
      // throws ClassCastException instead of taking the missing-id path, and findChildViewById
      // never matches rootView itself.
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.optimize_route_secondary_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The badge is checked between the second and third buttons. For example, a tree lacking
      // both the badge and the tertiary button reports optimize_route_badge.
      id = R.id.optimize_route_badge;
      ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.optimize_route_tertiary_button;
      Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The animation is looked up late, after the buttons and badge, although it is the
      // constructor's first view parameter.
      id = R.id.optimize_route_animation;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.optimize_route_message;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.optimize_route_icon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all seven lookups succeed.
      return new OptimizeRouteProgressDialogFragmentBinding((FrameLayout) rootView, animationView, badgeView,
          primaryButton, secondaryButton, tertiaryButton, iconView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id appears in the message; later missing ids in the lookup order show
    // up only once the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
