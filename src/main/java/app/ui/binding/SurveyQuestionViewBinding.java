/*
 * Wraps an already built survey question view, holding its tag flexbox and title text, which are
 * both looked up by id inside bind and must both be present for a binding to exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import db.IdResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.client.ui.survey.shared.views.SurveyQuestionView;

public final class SurveyQuestionViewBinding implements ViewBinding {
    private final SurveyQuestionView rootView;

    public final TextView titleText;

    public final FlexboxLayout tagsLayout;

    /**
     * The parameter order puts tagsLayout before titleText, which is not the field order, so
     * positional callers must follow the parameters.
     */
    private SurveyQuestionViewBinding(SurveyQuestionView rootView, FlexboxLayout tagsLayout, TextView titleText) {
        this.rootView = rootView;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
    }

    @Override
    public SurveyQuestionView getRoot() {
        return this.rootView;
    }

    /**
     * There is no inflate here. This binds a view that already exists, whose root must be a
     * SurveyQuestionView, or the cast throws. A missing child throws NullPointerException naming
     * its id.
     */
    public static SurveyQuestionViewBinding bind(View rootView) {
        // id is reassigned before each lookup, so when both children are absent the error names
        // tagsLayout, the first one checked.
        int id = IdResources.tagsLayout;
        FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
        if (tagsLayout != null) {
            id = IdResources.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The root cast runs only after both lookups succeed, so a missing child is
                // reported before a wrong root type would be.
                return new SurveyQuestionViewBinding((SurveyQuestionView) rootView, tagsLayout, titleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
