/*
 * Binds the report progress layout, which has a single required child: bind casts the photo_list
 * lookup result to ProgressBar and throws with that id's resource name if it is null. inflate
 * builds the layout from AppReportColorIds.report_progress and may attach it first.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mibetec.client.ui.app_report.AppReportColorIds;
import ru.mibetec.client.ui.app_report.AppReportViewIds;

public final class ReportProgressBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;
    public final ProgressBar photoList;

    private ReportProgressBinding(ConstraintLayout root, ProgressBar photoList) {
        this.root = root;
        this.photoList = photoList;
    }

    public static ReportProgressBinding bind(View rootView) {
        int id = AppReportViewIds.photo_list;
        // A non-null view under this id that is not a ProgressBar throws ClassCastException
        // instead of the missing-view error.
        ProgressBar photoList = (ProgressBar)androidx.viewbinding.ViewBindings.a(rootView, id);
        if(photoList != null) {
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ReportProgressBinding(((ConstraintLayout)rootView), photoList);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ReportProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated view itself is returned for bind; it is added to
        // parent before bind, so a failed bind leaves it attached.
        View view = layoutInflater.inflate(AppReportColorIds.report_progress, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ReportProgressBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
