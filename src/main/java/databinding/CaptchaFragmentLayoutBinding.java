/*
 * View binding for captcha_fragment_layout: inflate builds the layout and optionally attaches it,
 * and bind resolves the back button, title, toolbar and WebView by ID before building the holder.
 * A missing child ends the lookups with a NullPointerException naming its resource, so every
 * instance holds all five views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.views.ToolbarPlus;

/**
 * Binding for the web page layout with a toolbar, a back button and a WebView, rooted at a
 * LinearLayout.
 */
public final class CaptchaFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private CaptchaFragmentLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageButton backButton, @NonNull final TextView titleText,
      @NonNull final ToolbarPlus toolbar, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; callers pass null and false to get a detached root.
   */
  @NonNull
  public static CaptchaFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the LinearLayout root itself.
    View root = inflater.inflate(R.layout.captcha_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaFragmentLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first missing view; id keeps that view's ID for the error.
    missingId: {
      // Lookup order is back button, title, toolbar, WebView; when several are missing, the
      // earliest in this order is reported.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The toolbar field is filled from the captchaToolbar ID, not one named after the field.
      id = R.id.captchaToolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CaptchaFragmentLayoutBinding((LinearLayout) rootView, backButton, titleText, toolbar, webView);
    }
    // Reached only through a break, with id holding the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
