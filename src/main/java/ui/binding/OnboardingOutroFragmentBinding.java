/*
 * Binds onboarding_outro_fragment. inflate inflates the layout detached and hands its root to
 * bind, which finds the action button, image, list and title in that order and throws on the first
 * one absent. The root also serves as contentLayout. The fields carry no nullness annotations, but
 * bind only builds the object after every view is found.
 */
package ui.binding;

import com.zenberel.delivery.client.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.base.ui.base.BaseConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the list layout. contentLayout and the root are the same view object.
 */
public final class OnboardingOutroFragmentBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as BaseConstraintLayout.
   */
  private final BaseConstraintLayout rootView;

  public final Button actionButton;

  public final BaseConstraintLayout contentLayout;

  public final AppCompatImageView imageView;

  public final RecyclerView listView;

  public final TextView titleView;

  /**
   * Receives only views bind has already found and checks nothing itself.
   */
  private OnboardingOutroFragmentBinding(BaseConstraintLayout rootView, Button actionButton,
      AppCompatImageView imageView, BaseConstraintLayout contentLayout, RecyclerView listView,
      TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.titleView = titleView;
  }

  @Override
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingOutroFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_outro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A successful bind returns from inside the labelled block; only a missing view falls through to
   * the exception.
   */
  public static OnboardingOutroFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The first null lookup exits this block with id naming the view that was not found.
    missingId: {
      id = R.id.onboarding_outro_action;
      // findChildViewById returns null when the id is absent. A view of another class with this id
      // fails here with ClassCastException.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.onboarding_outro_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast comes after the action button and image lookups. A missing one of those is
      // reported before a wrong root type can surface.
      BaseConstraintLayout contentLayout = (BaseConstraintLayout) rootView;

      id = R.id.onboarding_outro_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.onboarding_outro_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order.
      return new OnboardingOutroFragmentBinding((BaseConstraintLayout) rootView, actionButton, imageView, contentLayout, listView, titleView);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with no onboarding_outro_list view, the exception text ends with that id's
    // package-qualified name, for example <package>:id/onboarding_outro_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
