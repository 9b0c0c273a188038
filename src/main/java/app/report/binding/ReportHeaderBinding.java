/*
 * Binds the report header layout. bind looks up five ids in a fixed order and casts each result to
 * its field's type. It builds the binding only if none is null; otherwise it throws with the
 * resource name of the first missing id. inflate creates the layout from
 * AppReportColorIds.report_header, attaches it to parent when asked, then binds it.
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

public final class ReportHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final ImageButton descriptionField;
    public final ImageView placeholderImage;
    public final TextView rootContainer;
    public final TextView titleText;
    public final ToolbarPlus topSeparator;

    private ReportHeaderBinding(ConstraintLayout root, ImageButton descriptionField, ImageView placeholderImage, TextView rootContainer, TextView titleText, ToolbarPlus topSeparator) {
        this.root = root;
        this.descriptionField = descriptionField;
        this.placeholderImage = placeholderImage;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.topSeparator = topSeparator;
    }

    public static ReportHeaderBinding bind(View rootView) {
        // Each field takes the view for the id looked up just before it: descriptionField holds
        // the back_button view, rootContainer the subtitle_text view, titleText the
        // order_container view and topSeparator the report_toolbar view. id always holds the
        // latest one for the error message.
        int id = AppReportViewIds.back_button;
        ImageButton descriptionField = (ImageButton)androidx.viewbinding.ViewBindings.a(rootView, id);
        if(descriptionField != null) {
            id = AppReportViewIds.placeholder_image;
            ImageView placeholderImage = (ImageView)androidx.viewbinding.ViewBindings.a(rootView, id);
            if(placeholderImage != null) {
                id = AppReportViewIds.subtitle_text;
                TextView rootContainer = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                if(rootContainer != null) {
                    id = AppReportViewIds.order_container;
                    TextView titleText = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                    if(titleText != null) {
                        id = AppReportViewIds.report_toolbar;
                        ToolbarPlus topSeparator = (ToolbarPlus)androidx.viewbinding.ViewBindings.a(rootView, id);
                        if(topSeparator != null) {
                            // Reached only when all five lookups are non-null; rootView must also
                            // be a ConstraintLayout or this cast throws ClassCastException.
                            return new ReportHeaderBinding(((ConstraintLayout)rootView), descriptionField, placeholderImage, rootContainer, titleText, topSeparator);
                        }
                    }
                }
            }
        }
        // The id left from the failed step names the missing view; for example, a null from the
        // placeholder_image lookup reports placeholder_image, and the later ids are never tried.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * parent must be non-null only when attachToParent is true; the view is added before binding,
     * so a failed bind leaves it attached.
     */
    public static ReportHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(AppReportColorIds.report_header, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ReportHeaderBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
