package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding for the onboarding survey's intro (title, text, start and skip buttons). */
public final class OnboardingIntroFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final Button primaryButton;
  public final Button secondaryButton;

  private OnboardingIntroFragmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
    titleView = rootView.findViewById(R.id.onboarding_intro_text);
    subtitleView = rootView.findViewById(R.id.onboarding_intro_title);
    primaryButton = rootView.findViewById(R.id.onboarding_intro_skip);
    secondaryButton = rootView.findViewById(R.id.onboarding_intro_start);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingIntroFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_intro_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return new OnboardingIntroFragmentBinding((LinearLayout) root);
  }
}
