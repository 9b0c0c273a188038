/*
 * Gives typed access to the views of fragment_recipient_points_page. inflate builds the tree
 * detached, attaches it only on request and passes it to bind. bind's private constructor then
 * resolves each child by id once.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the fragment_recipient_points_page layout: the incoming deliveries page of the orders list. */
public final class FragmentRecipientPointsPageBinding implements ViewBinding {
    private final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycler;
    public final LinearLayout emptyContainer;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final ImageView scrollUpButton;

    private FragmentRecipientPointsPageBinding(SwipeRefreshLayout root) {
        this.root = root;
        // The root is itself the SwipeRefreshLayout, so swipeRefresh and getRoot return the same
        // object rather than a looked-up child.
        swipeRefresh = root;
        // A missing id leaves the field null, and a view of another type throws ClassCastException
        // at the assignment.
        recycler = root.findViewById(R.id.recycler);
        emptyContainer = root.findViewById(R.id.emptyContainer);
        titleText = root.findViewById(R.id.titleText);
        progressBar = root.findViewById(R.id.progressBar);
        scrollUpButton = root.findViewById(R.id.scrollUpButton);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static FragmentRecipientPointsPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_points_page, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentRecipientPointsPageBinding bind(View root) {
        // Fails with ClassCastException unless the layout root is a SwipeRefreshLayout.
        return new FragmentRecipientPointsPageBinding((SwipeRefreshLayout) root);
    }
}
