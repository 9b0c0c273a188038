/*
 * Binds a spinner and a message that the layout places directly inside a caller's parent view.
 * inflate adds the layout's content to parent and then wraps parent itself. getRoot therefore
 * returns the caller's ViewGroup rather than a view of this layout, and both lookups search
 * everything under parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding of layout/progress_view (a merge layout): the spinner and its message, inflated into the parent. */
public final class ProgressViewBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final ProgressBar progressBar;
    public final TextView loadMessage;

    private ProgressViewBinding(ViewGroup rootView) {
        this.rootView = rootView;
        // Lookups cover all of parent, which may also hold views other than this layout's. A
        // missing id leaves the field null, and a view of another class throws ClassCastException
        // on assignment.
        progressBar = rootView.findViewById(R.id.progress_view_bar);
        loadMessage = rootView.findViewById(R.id.progress_view_message);
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static ProgressViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is true, so parent must be non-null, and the inflated children are already
        // inside parent when the constructor searches it.
        inflater.inflate(R.layout.progress_view, parent, true);
        return new ProgressViewBinding(parent);
    }
}
