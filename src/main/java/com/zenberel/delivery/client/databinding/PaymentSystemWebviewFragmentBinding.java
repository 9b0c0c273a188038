/*
 * Holds the close button, title, WebView and loading bar of the payment web screen under a
 * FrameLayout root. inflate builds the tree from payment_system_webview_fragment, may add it to
 * parent, and calls bind. bind passes the root to the constructor, which looks each view up once
 * with findViewById.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the payment_system_webview_fragment layout. */
public final class PaymentSystemWebviewFragmentBinding implements ViewBinding {
    private final FrameLayout root;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final WebView webView;
    public final ProgressBar fullscreenLoadingView;

    /**
     * Every lookup starts at the root, and View.findViewById also matches the root itself.
     */
    private PaymentSystemWebviewFragmentBinding(FrameLayout root) {
        this.root = root;
        closeButton = root.findViewById(R.id.payment_system_close_button);
        titleText = root.findViewById(R.id.payment_system_title);
        webView = root.findViewById(R.id.payment_system_web_view);
        fullscreenLoadingView = root.findViewById(R.id.payment_system_loading);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attaching, so there is no parent to turn the root's own layout
     * attributes into layout params.
     */
    public static PaymentSystemWebviewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentSystemWebviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_system_webview_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PaymentSystemWebviewFragmentBinding bind(View root) {
        // The cast throws ClassCastException when the root is not a FrameLayout, before any child
        // is looked up.
        return new PaymentSystemWebviewFragmentBinding((FrameLayout) root);
    }
}
