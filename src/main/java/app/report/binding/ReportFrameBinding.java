/*
 * Binds the report frame layout, whose root is a FrameLayout with no child lookups, so root and
 * rootView hold the same object; inflate builds it from AppReportColorIds.report_frame and may
 * attach it before binding.
 */
package app.report.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.mibetec.client.ui.app_report.AppReportColorIds;

public final class ReportFrameBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;
    public final FrameLayout rootView;

    private ReportFrameBinding(FrameLayout root, FrameLayout rootView) {
        this.root = root;
        this.rootView = rootView;
    }

    public static ReportFrameBinding bind(View view) {
        // There are no child lookups whose failure would signal a bad root, so null is rejected
        // here directly, with the parameter name as the message.
        if(view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout)view;
        return new ReportFrameBinding(frameLayout, frameLayout);
    }

    public static ReportFrameBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(AppReportColorIds.report_frame, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ReportFrameBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
