package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding for the order map legend: close button, hint texts and the legend rows. */
public final class FragmentMapLegendV2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton closeButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView itemList;
    public final TextView priceView;

    private FragmentMapLegendV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.map_legend_v2_close);
        titleView = rootView.findViewById(R.id.map_legend_v2_title);
        subtitleView = rootView.findViewById(R.id.map_legend_v2_subtitle);
        itemList = rootView.findViewById(R.id.map_legend_v2_items);
        itemList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        priceView = rootView.findViewById(R.id.map_legend_v2_points_hint);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMapLegendV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_map_legend_v2, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentMapLegendV2Binding((LinearLayout) root);
    }
}
