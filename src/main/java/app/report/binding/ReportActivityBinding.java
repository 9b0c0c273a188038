/*
 * Binds the views of the report activity layout to typed public fields. bind runs twenty lookups
 * against a root view in a fixed order and casts each result to its field's type. It builds the
 * binding only when none of the results is null; otherwise it throws, naming the first id whose
 * lookup came back null. inflate creates the layout from AppReportColorIds.report_activity,
 * attaches it to a parent if asked, then runs bind on it. The constructor is private and bind
 * calls it only after every check passes, so each field of a returned binding is non-null, and
 * getRoot returns the very view bind was given.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import ru.mibetec.base.ui.views.ToolbarPlus;
import ru.mibetec.client.ui.app_report.AppReportColorIds;
import ru.mibetec.client.ui.app_report.AppReportViewIds;

/**
 * Fields are final and set once in the private constructor; callers read the public ones directly
 * rather than through getters.
 */
public final class ReportActivityBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed through getRoot to satisfy ViewBinding; it is the same object
     * passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final FrameLayout cancelText;
    /**
     * Typed as plain View, so bind applies no cast to it and accepts a view of any class under
     * this id; the same holds for separatorView.
     */
    public final View categoryField;
    public final TextView categoryLabelText;
    public final EditText descriptionField;
    public final FrameLayout descriptionHint;
    public final TextView descriptionLabelText;
    public final FrameLayout emptyFrame;
    public final ImageView errorImage;
    public final TextView errorText;
    public final NestedScrollView fieldsContainer;
    public final Button footerContainer;
    public final ProgressBar loadingIndicator;
    public final TextView orderContainer;
    public final ToolbarPlus reportToolbar;
    public final LinearLayout rootContainer;
    public final View separatorView;
    public final TextView submitText;
    public final TextView titleText;

    /**
     * Private, so bind, which checks every argument for null first, is the only way a binding gets
     * built.
     */
    private ReportActivityBinding(ConstraintLayout root, AppBarLayout appBar, ImageButton backButton, FrameLayout cancelText, View categoryField, TextView categoryLabelText, EditText descriptionField, FrameLayout descriptionHint, TextView descriptionLabelText, FrameLayout emptyFrame, ImageView errorImage, TextView errorText, NestedScrollView fieldsContainer, Button footerContainer, ProgressBar loadingIndicator, TextView orderContainer, ToolbarPlus reportToolbar, LinearLayout rootContainer, View separatorView, TextView submitText, TextView titleText) {
        this.root = root;
        this.appBar = appBar;
        this.backButton = backButton;
        this.cancelText = cancelText;
        this.categoryField = categoryField;
        this.categoryLabelText = categoryLabelText;
        this.descriptionField = descriptionField;
        this.descriptionHint = descriptionHint;
        this.descriptionLabelText = descriptionLabelText;
        this.emptyFrame = emptyFrame;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.fieldsContainer = fieldsContainer;
        this.footerContainer = footerContainer;
        this.loadingIndicator = loadingIndicator;
        this.orderContainer = orderContainer;
        this.reportToolbar = reportToolbar;
        this.rootContainer = rootContainer;
        this.separatorView = separatorView;
        this.submitText = submitText;
        this.titleText = titleText;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout. That cast happens only in the final
     * return, so a wrong root type throws ClassCastException after all twenty lookups have
     * succeeded, not at the start.
     */
    public static ReportActivityBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a check fails it still holds the id
        // that failed, which the throw at the end reports. For example, if the back_button lookup
        // yields null, control falls out of every enclosing block with id equal to
        // AppReportViewIds.back_button.
        int id = AppReportViewIds.app_bar;
        // Each cast runs before its null check. A null result passes the cast and is caught by the
        // check below, but a non-null view of a different class throws ClassCastException instead
        // of the missing-view error.
        AppBarLayout appBar = (AppBarLayout)androidx.viewbinding.ViewBindings.a(rootView, id);
        if(appBar != null) {
            id = AppReportViewIds.back_button;
            ImageButton backButton = (ImageButton)androidx.viewbinding.ViewBindings.a(rootView, id);
            if(backButton != null) {
                id = AppReportViewIds.cancel_text;
                FrameLayout cancelText = (FrameLayout)androidx.viewbinding.ViewBindings.a(rootView, id);
                if(cancelText != null) {
                    id = AppReportViewIds.category_field;
                    // No cast here, matching the plain View type of categoryField.
                    View categoryField = androidx.viewbinding.ViewBindings.a(rootView, id);
                    if(categoryField != null) {
                        id = AppReportViewIds.category_label_text;
                        TextView categoryLabelText = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                        if(categoryLabelText != null) {
                            id = AppReportViewIds.description_field;
                            EditText descriptionField = (EditText)androidx.viewbinding.ViewBindings.a(rootView, id);
                            if(descriptionField != null) {
                                id = AppReportViewIds.description_hint;
                                FrameLayout descriptionHint = (FrameLayout)androidx.viewbinding.ViewBindings.a(rootView, id);
                                if(descriptionHint != null) {
                                    id = AppReportViewIds.description_label_text;
                                    TextView descriptionLabelText = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                                    if(descriptionLabelText != null) {
                                        id = AppReportViewIds.empty_frame;
                                        FrameLayout emptyFrame = (FrameLayout)androidx.viewbinding.ViewBindings.a(rootView, id);
                                        if(emptyFrame != null) {
                                            id = AppReportViewIds.error_image;
                                            ImageView errorImage = (ImageView)androidx.viewbinding.ViewBindings.a(rootView, id);
                                            if(errorImage != null) {
                                                id = AppReportViewIds.error_text;
                                                TextView errorText = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                if(errorText != null) {
                                                    id = AppReportViewIds.fields_container;
                                                    NestedScrollView fieldsContainer = (NestedScrollView)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                    if(fieldsContainer != null) {
                                                        id = AppReportViewIds.footer_container;
                                                        Button footerContainer = (Button)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                        if(footerContainer != null) {
                                                            id = AppReportViewIds.loading_indicator;
                                                            ProgressBar loadingIndicator = (ProgressBar)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                            if(loadingIndicator != null) {
                                                                id = AppReportViewIds.order_container;
                                                                TextView orderContainer = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                                if(orderContainer != null) {
                                                                    id = AppReportViewIds.report_toolbar;
                                                                    ToolbarPlus reportToolbar = (ToolbarPlus)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                                    if(reportToolbar != null) {
                                                                        id = AppReportViewIds.root_container;
                                                                        LinearLayout rootContainer = (LinearLayout)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                                        if(rootContainer != null) {
                                                                            id = AppReportViewIds.separator_view;
                                                                            View separatorView = androidx.viewbinding.ViewBindings.a(rootView, id);
                                                                            if(separatorView != null) {
                                                                                id = AppReportViewIds.submit_text;
                                                                                TextView submitText = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                                                if(submitText != null) {
                                                                                    id = AppReportViewIds.title_text;
                                                                                    TextView titleText = (TextView)androidx.viewbinding.ViewBindings.a(rootView, id);
                                                                                    if(titleText != null) {
                                                                                        // Reached only when all twenty lookups were
                                                                                        // non-null. The argument order must match the
                                                                                        // constructor's parameters, and several share a type
                                                                                        // (six TextViews, three FrameLayouts), so swapping
                                                                                        // two of them would still compile.
                                                                                        return new ReportActivityBinding(((ConstraintLayout)rootView), appBar, backButton, cancelText, categoryField, categoryLabelText, descriptionField, descriptionHint, descriptionLabelText, emptyFrame, errorImage, errorText, fieldsContainer, footerContainer, loadingIndicator, orderContainer, reportToolbar, rootContainer, separatorView, submitText, titleText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check lands here. getResourceName turns the int id into its resource name
        // for the message, and it throws Resources.NotFoundException itself if the id is not a
        // known resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    public static ReportActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the inflated view itself rather than the
        // parent, which is what bind needs as its root; a non-null parent still supplies layout
        // parameters.
        View view = layoutInflater.inflate(AppReportColorIds.report_activity, parent, false);
        if(attachToParent) {
            // The view is added before bind runs, so if bind throws, the view stays attached to
            // parent.
            parent.addView(view);
        }
        return ReportActivityBinding.bind(view);
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
