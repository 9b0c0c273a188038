/*
 * Gives typed access to the verification code screen: a ConstraintLayout root with a progress
 * container and bar, a logo, a toolbar, an input layout, title, message and hint texts, and a
 * custom code view. inflate builds the tree from LayoutIds.layoutVerificationCode, attaches it if
 * asked, and hands it to bind. bind casts the root first, reusing it as contentLayout, then
 * resolves the nine other children by id. It returns the holder, or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import ru.mibetec.base.ui.views.ToolbarPlus;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerificationCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as the root. It is taken by cast in bind, not found by id, so it
     * cannot be reported missing.
     */
    public final ConstraintLayout contentLayout;

    public final FrameLayout progressContainer;

    public final ImageView logoView;

    /**
     * Resolved from ResourceIds2.codeProgressBarId.
     */
    public final ProgressBar progressBar;

    public final ToolbarPlus toolbar;

    public final TextInputLayout inputLayout;

    public final TextView titleView;

    public final TextView messageView;

    /**
     * Filled from the view with ResourceIds2.subtitleViewId.
     */
    public final TextView hintView;

    public final VerificationCodeView codeView;

    private VerificationCodeBinding(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            FrameLayout progressContainer,
            ImageView logoView,
            ProgressBar progressBar,
            ToolbarPlus toolbar,
            TextInputLayout inputLayout,
            TextView titleView,
            TextView messageView,
            TextView hintView,
            VerificationCodeView codeView
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressContainer = progressContainer;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.messageView = messageView;
        this.hintView = hintView;
        this.codeView = codeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, bind casts the root before any lookup. A root that is not a
     * ConstraintLayout therefore throws ClassCastException before any child is searched for.
     */
    public static VerificationCodeBinding bind(View rootView) {
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            // id is updated before each of the nine lookups, so a break leaves it holding the
            // failing one. For example, if the progress container, logo and progress bar resolve
            // but no toolbar is found, the exception names toolbarId's resource, and the input,
            // text and code view lookups do not run.
            id = ResourceIds2.progressContainerId;
            FrameLayout progressContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = ResourceIds2.logoViewId;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = ResourceIds2.codeProgressBarId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds2.toolbarId;
            ToolbarPlus toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds2.codeInputLayoutId;
            TextInputLayout inputLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds2.codeTitleViewId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds2.codeMessageViewId;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = ResourceIds2.subtitleViewId;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = ResourceIds2.codeViewId;
            VerificationCodeView codeView =
                    ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            // This second cast of rootView cannot fail, because the same cast already succeeded at
            // the top of bind.
            return new VerificationCodeBinding((ConstraintLayout) rootView, contentLayout,
                    progressContainer, logoView, progressBar, toolbar, inputLayout, titleView,
                    messageView, hintView, codeView);
        }
        // getResourceName renders the int id as its package:type/entry name, which makes the
        // failing view identifiable in the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        // The caller sees any missing required child as a NullPointerException. No holder is
        // returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater give the root matching layout params, and false keeps it
        // detached until the flag check below. attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutVerificationCode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
