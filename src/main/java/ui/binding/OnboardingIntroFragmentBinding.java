/*
 * Binds onboarding_intro_fragment. inflate inflates the layout and hands its root to bind, which
 * looks up four required children and fails on the first one absent. The binding keeps each view
 * found and returns the root through getRoot. Field names do not follow the ids: primaryButton is
 * onboarding_intro_skip, secondaryButton is onboarding_intro_start, subtitleView is
 * onboarding_intro_title and titleView is onboarding_intro_text.
 */
package ui.binding;

import com.zenberel.delivery.client.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mibetec.base.ui.base.BaseConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the buttons layout. contentLayout and the root are the same view object.
 */
public final class OnboardingIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final BaseConstraintLayout rootView;

  @NonNull
  public final BaseConstraintLayout contentLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Takes views bind has already resolved and does no lookups or checks of its own.
   */
  private OnboardingIntroFragmentBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull BaseConstraintLayout contentLayout, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.onboarding_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block works as a jump: the success path returns from inside it, so only a missing
   * view ever reaches the code after it.
   */
  @NonNull
  public static OnboardingIntroFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // contentLayout is the root itself, cast before any lookup. A root of the wrong type
      // therefore fails with ClassCastException before any id is checked.
      BaseConstraintLayout contentLayout = (BaseConstraintLayout) rootView;
      id = R.id.onboarding_intro_skip;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The view with id message is exposed as subtitleView.
      id = R.id.onboarding_intro_title;
      // Each local is used only after its null test, so the constructor never receives null.
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.onboarding_intro_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several ids are absent, only the first one in that
      // order is reported.
      id = R.id.onboarding_intro_start;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Argument order follows the constructor, buttons before text views, not the order of the
      // lookups.
      return new OnboardingIntroFragmentBinding((BaseConstraintLayout) rootView, contentLayout, primaryButton,
          secondaryButton, subtitleView, titleView);
    }
    // Resolves the id that broke out of the block into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without onboarding_intro_title gives the message "Missing required view
    // with ID:" followed by the package-qualified name, such as
    // <package>:id/onboarding_intro_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
