package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding for the onboarding survey's outro (image, title, the services' grid, finish button). */
public final class OnboardingOutroFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView imageView;
  public final TextView titleView;
  public final RecyclerView listView;
  public final Button actionButton;

  private OnboardingOutroFragmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
    imageView = rootView.findViewById(R.id.onboarding_outro_image);
    titleView = rootView.findViewById(R.id.onboarding_outro_title);
    listView = rootView.findViewById(R.id.onboarding_outro_list);
    actionButton = rootView.findViewById(R.id.onboarding_outro_action);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingOutroFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_outro_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return new OnboardingOutroFragmentBinding((LinearLayout) root);
  }
}
