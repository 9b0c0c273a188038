/*
 * Shows one order's details, taking the order id and chat and popup flags from the launching
 * intent's extras and passing them into an OrderDetailFragment. When the chat flag is set, the
 * order notification screen for the same order is then placed on top of the detail screen. An
 * insets listener on coordinatorLayout keeps the content above the navigation bar. The appConfig
 * field is set from outside, and isChatVisible reads it.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import app.order.detail.OrderDetailFragment;

import com.zenberel.delivery.client.ui.BaseActivity;

import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.order_notification.OrderNotificationScreenBuilder;

public class DetailOrderActivity extends BaseActivity {

    /**
     * Package-private so DetailOrderActivityInjector can assign it. It stays null until that
     * happens.
     */
    AppConfigRepository appConfig;

    // Keeps the view clear of the bottom system inset.
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets nav = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // The cast requires the view's parent to give it margin layout params, or a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The margin is overwritten, not added to, so repeated inset passes do not stack. For
        // example, a 48px navigation bar gives a 48px bottom margin.
        params.bottomMargin = nav.bottom;
        view.setLayoutParams(params);
        // Returns the insets unchanged instead of consuming them.
        return windowInsets;
    }

    private void setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(coordinatorLayout, (view, windowInsets) -> {
            return applyWindowInsets(view, windowInsets);
        });
    }

    @Override
    public boolean isChatVisible() {
        // The chat shows when the client config enables chat support; the injected repository must
        // be set before this is called.
        return this.appConfig.getClientConfigDao().isChatSupportEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any fragment is added.
        setupInsetsListener();

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Stays -1 when the extras are null or have no orderId. The -1 is still passed to both
        // fragments.
        long orderId = -1;
        long firstPointId = 0;
        boolean shouldOpenMessages = false;
        if (b != null) {
            if (b.containsKey("orderId")) orderId = b.getLong("orderId");
            if (b.containsKey("firstPointId")) firstPointId = b.getLong("firstPointId");
            if (b.containsKey("shouldOpenMessages")) shouldOpenMessages = b.getBoolean("shouldOpenMessages", false);
        }

        // Read separately from the bundle above. A missing extra gives false.
        Boolean popupsAllowed = getIntent().getBooleanExtra("popupsAllowedKey", false);

        Fragment fragment = OrderDetailFragment.newInstance(orderId, popupsAllowed);
        // The detail fragment goes in first. The chat screen replaces it below only when
        // shouldOpenMessages is true, with false as the last argument instead of true.
        replaceFragment(fragment, true, true);

        if (shouldOpenMessages) {
            // The builder gets the same orderId, so a missing id reaches the chat screen as -1.
            Fragment chatFragment = TrivialFlowFragment.Companion.newInstance(new OrderNotificationScreenBuilder(orderId));
            replaceFragment(chatFragment, true, false);
        }
    }
}
