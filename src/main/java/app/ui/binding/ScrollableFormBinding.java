/*
 * Binds the scrollable form layout's title, two content blocks and footer text into typed fields.
 * inflate builds the tree unattached, optionally adds it to the parent and calls bind. bind
 * resolves each required child in order and fails on the first one missing. The root must be a
 * SupportScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import db.IdResources;
import db.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.base.BaseLinearLayout;
import ru.mibetec.base.ui.views.SupportScrollView;

public final class ScrollableFormBinding implements ViewBinding {
    private final SupportScrollView rootView;

    public final BaseLinearLayout firstBlock;

    public final TextView footerText;

    public final BaseLinearLayout secondBlock;

    /**
     * Same object as the root view.
     */
    public final SupportScrollView scrollView;

    public final TextView titleText;

    private ScrollableFormBinding(SupportScrollView rootView, TextView titleText, BaseLinearLayout firstBlock, BaseLinearLayout secondBlock, SupportScrollView scrollView, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    @Override
    public SupportScrollView getRoot() {
        return this.rootView;
    }

    public static ScrollableFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding manually returns the inflated root itself;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutResources.scrollableForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollableFormBinding bind(View rootView) {
        // id tracks the current lookup so the error after the nested checks can name whichever
        // view was missing.
        int id = IdResources.scrollableTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = IdResources.firstBlock;
            BaseLinearLayout firstBlock = (BaseLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstBlock != null) {
                id = IdResources.secondBlock;
                BaseLinearLayout secondBlock = (BaseLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (secondBlock != null) {
                    // The cast happens after three lookups succeed; a root of any other type
                    // throws ClassCastException.
                    SupportScrollView supportScrollView = (SupportScrollView) rootView;
                    // The footer field is bound to the view whose ID is titleText, while the title
                    // field uses scrollableTitleText.
                    id = IdResources.titleText;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (footerText != null) {
                        return new ScrollableFormBinding((SupportScrollView) rootView, titleText, firstBlock, secondBlock, supportScrollView, footerText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
