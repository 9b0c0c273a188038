/*
 * Binds the web view screen: a FrameLayout root with a close button, a LinearLayout, an inner
 * FrameLayout, a title text, a toolbar and a WebView. inflate creates the tree from
 * LayoutIds.webViewScreen and passes the root to bind. bind finds the six children by ids that
 * match their field names, throwing on the first one absent. The constructor stores them, and
 * getRoot returns the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.views.ToolbarPlus;

/**
 * {@link ViewBinding} implementation for {@link LayoutIds#webViewScreen}.
 */
public final class WebViewBinding implements ViewBinding {

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarPlus toolbar;

  @NonNull
  public final WebView webView;

  /**
   * frameContainer is a separate child found by id. Only this field holds the root, even though
   * both are FrameLayouts.
   */
  @NonNull
  private final FrameLayout root;

  private WebViewBinding(@NonNull FrameLayout root, @NonNull ImageButton closeButton,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout frameContainer,
      @NonNull TextView titleText, @NonNull ToolbarPlus toolbar, @NonNull WebView webView) {
    this.root = root;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root rather than parent, then added
    // by hand if requested.
    View root = inflater.inflate(LayoutIds.webViewScreen, parent, false);
    if (attachToParent) {
      // When attachToParent is true and bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ResourceIds2.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds2.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds2.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds2.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds2.toolbar;
      ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup. Any earlier missing view stops bind before the WebView is searched.
      id = ResourceIds2.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups. A root of another class fails here with
      // ClassCastException.
      return new WebViewBinding((FrameLayout) rootView, closeButton, contentLayout, frameContainer,
          titleText, toolbar, webView);
    }
    // Converts the failing id into its package:type/entry name for the message. An unknown id
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
