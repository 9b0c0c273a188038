/*
 * Holds the views of the fragment_orders_page layout, whose root is a SwipeRefreshLayout. inflate
 * creates the tree unattached, adds it to parent on request, and delegates to bind. bind casts the
 * root, and the constructor looks up every other field by findViewById. The fields fall into
 * groups by ID prefix: the list with its progress bar and scroll-up button, then the empty,
 * createOrder, createBuyoutOrder, donate and connect groups, each a container plus its image and
 * text views.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the fragment_orders_page layout: one page (active or completed) of the orders list. */
public final class FragmentOrdersPageBinding implements ViewBinding {
    /**
     * The same object as swipeRefresh. The layout root is itself the refresh view, so both fields
     * point to one instance.
     */
    private final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycler;
    public final ProgressBar progressBar;
    public final ImageView scrollUpButton;
    public final LinearLayout emptyContainer;
    public final ScrollView emptyActionsScrollView;
    public final TextView emptyActionsTitle;
    public final LinearLayout createOrderContainer;
    public final ImageView createOrderImage;
    public final TextView createOrderTitle;
    public final TextView createOrderSubtitle;
    public final LinearLayout createBuyoutOrderContainer;
    public final ImageView createBuyoutOrderImage;
    public final TextView createBuyoutOrderTitle;
    public final TextView createBuyoutOrderSubtitle;
    public final LinearLayout donateContainer;
    public final TextView donateTitle;
    public final TextView donateSubtitle;
    public final LinearLayout connectContainer;
    public final TextView connectTitle;
    public final TextView connectDescription;
    public final TextView connectEventText;
    public final Button connectEventCta;

    /**
     * Lookups use findViewById on the root, which searches the whole tree. An ID missing from the
     * layout leaves its field null, and no error is raised.
     */
    private FragmentOrdersPageBinding(SwipeRefreshLayout root) {
        this.root = root;
        swipeRefresh = root;
        recycler = root.findViewById(R.id.recycler);
        progressBar = root.findViewById(R.id.progressBar);
        scrollUpButton = root.findViewById(R.id.scrollUpButton);
        emptyContainer = root.findViewById(R.id.emptyContainer);
        emptyActionsScrollView = root.findViewById(R.id.emptyActionsScrollView);
        emptyActionsTitle = root.findViewById(R.id.emptyActionsTitle);
        createOrderContainer = root.findViewById(R.id.createOrderContainer);
        createOrderImage = root.findViewById(R.id.createOrderImage);
        createOrderTitle = root.findViewById(R.id.createOrderTitle);
        createOrderSubtitle = root.findViewById(R.id.createOrderSubtitle);
        createBuyoutOrderContainer = root.findViewById(R.id.createBuyoutOrderContainer);
        createBuyoutOrderImage = root.findViewById(R.id.createBuyoutOrderImage);
        createBuyoutOrderTitle = root.findViewById(R.id.createBuyoutOrderTitle);
        createBuyoutOrderSubtitle = root.findViewById(R.id.createBuyoutOrderSubtitle);
        donateContainer = root.findViewById(R.id.donateContainer);
        donateTitle = root.findViewById(R.id.donateTitle);
        donateSubtitle = root.findViewById(R.id.donateSubtitle);
        connectContainer = root.findViewById(R.id.connectContainer);
        connectTitle = root.findViewById(R.id.connectTitle);
        connectDescription = root.findViewById(R.id.connectDescription);
        connectEventText = root.findViewById(R.id.connectEventText);
        connectEventCta = root.findViewById(R.id.connectEventCta);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false keeps
     * the returned view as the layout root, so bind can cast it.
     */
    public static FragmentOrdersPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_orders_page, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Accepts any already inflated view, but it must be this layout's SwipeRefreshLayout root;
     * otherwise the cast throws ClassCastException.
     */
    public static FragmentOrdersPageBinding bind(View root) {
        return new FragmentOrdersPageBinding((SwipeRefreshLayout) root);
    }
}
