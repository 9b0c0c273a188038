/*
 * Binds a layout with a ConstraintLayout root holding a toolbar and a WebView. bind looks up the
 * toolbar first and then the WebView, and builds the binding only when both are present. If either
 * is missing, it throws with the first missing view's resource name. inflate creates the layout
 * and hands it to bind, and callers reach both views through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mibetec.base.ui.views.ToolbarPlus;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ToolbarPlus toolbar;
    @NonNull
    public final WebView webView;

    private WebToolbarBinding(@NonNull final ConstraintLayout root, @NonNull final ToolbarPlus toolbar, @NonNull final WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WebToolbarBinding bind(@NonNull View rootView) {
        int id;
        // The toolbar is checked first; if it is absent, the WebView lookup is skipped and the
        // message names webToolbar.
        id = ResourceIds2.webToolbar;
        // The target type is inferred from the variable, so a non-ToolbarPlus view under this id
        // throws ClassCastException here.
        final ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ResourceIds2.webView;
            final WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new WebToolbarBinding((ConstraintLayout) rootView, toolbar, webView);
            }
        }
        // Because id was reassigned before the WebView lookup, a missing WebView is reported by
        // its own id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only determines layout params; attaching happens below when requested, and
        // bind then checks the tree.
        final View root = inflater.inflate(LayoutIds.webToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
