/*
 * Binds the report item layout. bind looks up six ids in a fixed order and casts each result to
 * its field's type. It builds the binding only when every result is non-null; otherwise it throws
 * with the resource name of the first missing id. inflate creates the layout from
 * AppReportColorIds.report_item, attaches it to parent if asked, then runs bind on the new view,
 * and getRoot returns that root.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mibetec.base.ui.views.ToolbarPlus;
import ru.mibetec.client.ui.app_report.AppReportColorIds;
import ru.mibetec.client.ui.app_report.AppReportViewIds;

public final class ReportItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final ImageButton cancelText;
    public final ImageView categoryText;
    public final TextView descriptionField;
    public final TextView descriptionLabelText;
    public final TextView orderContainer;
    public final ToolbarPlus titleText;

    private ReportItemBinding(ConstraintLayout root, ImageButton cancelText, ImageView categoryText, TextView descriptionField, TextView descriptionLabelText, TextView orderContainer, ToolbarPlus titleText) {
        this.root = root;
        this.cancelText = cancelText;
        this.categoryText = categoryText;
        this.descriptionField = descriptionField;
        this.descriptionLabelText = descriptionLabelText;
        this.orderContainer = orderContainer;
        this.titleText = titleText;
    }

    public static ReportItemBinding bind(View rootView) {
        // Fields are paired with ids by order, not by name: cancelText gets back_button,
        // categoryText placeholder_image, descriptionField description_text, descriptionLabelText
        // subtitle_text, orderContainer order_container and titleText report_toolbar.
        int id = AppReportViewIds.back_button;
        ImageButton cancelText = (ImageButton)androidx.viewbinding.ViewBindings.a(rootView, id);
        if(cancelText != null) {
            id = AppReportViewIds.placeholder_image;
            ImageView categoryText = (ImageView)androidx.viewbinding.ViewBindings.a(rootView, id);
            if(categoryText != null) {
                id = AppReportViewIds.description_text;
                // Casting happens before the null check, so a null result reaches the check, while
                // a view of another class here throws ClassCastException instead.
                TextView descriptionField = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                if(descriptionField != null) {
                    id = AppReportViewIds.subtitle_text;
                    TextView descriptionLabelText = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                    if(descriptionLabelText != null) {
                        id = AppReportViewIds.order_container;
                        TextView orderContainer = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                        if(orderContainer != null) {
                            id = AppReportViewIds.report_toolbar;
                            ToolbarPlus titleText = (ToolbarPlus)androidx.viewbinding.ViewBindings.a(rootView, id);
                            if(titleText != null) {
                                // Reached only when all six lookups returned non-null views;
                                // rootView must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new ReportItemBinding(((ConstraintLayout)rootView), cancelText, categoryText, descriptionField, descriptionLabelText, orderContainer, titleText);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the step that failed; if only description_text is absent, the message
        // names description_text and the subtitle_text, order_container and report_toolbar lookups
        // are skipped.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * A null parent works only with attachToParent false; the view is added to parent before bind,
     * so it stays attached even if bind throws.
     */
    public static ReportItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(AppReportColorIds.report_item, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ReportItemBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
