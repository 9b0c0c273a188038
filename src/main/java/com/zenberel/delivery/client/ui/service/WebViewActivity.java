/*
 * Hosts one web page screen, passing the URL, title and a flag read from the launch extras into
 * WebViewFragment2, with chat hidden.
 */
package com.zenberel.delivery.client.ui.service;

import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;

import delivery.screens.WebViewFragment2;

public class WebViewActivity extends BaseActivity {

    /**
     * Overrides the base activity hook so chat is reported as not visible on this screen.
     */
    @Override
    public boolean isChatVisible() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEdgeToEdge(coordinatorLayout);
        String url = null;
        String title = null;
        boolean copyButtonVisible = false;
        Bundle bundle = getIntent().getExtras();
        // Missing extras or keys leave url and title null and the flag false, and these are passed
        // on as they are.
        if (bundle != null) {
            url = bundle.getString("URL_EXTRA");
            title = bundle.getString("TITLE_EXTRA_EXTRA");
            copyButtonVisible = bundle.getBoolean("BLOCK_COPY_EXTRA");
        }

        replaceFragment(WebViewFragment2.newInstance(url, title, copyButtonVisible), true, true);
    }
}
