/*
 * Activity that shows a web form in a fragment. It reads the URL and the title from its launch
 * intent extras and passes both to WebViewFragment2.
 */
package com.zenberel.delivery.client.ui.orders.edit;

import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;

import delivery.screens.WebViewFragment2;

/**
 * Просмотр web формы.
 */
public class WebProfileActivity extends BaseActivity {
    private static final String URL_EXTRA = "URL_EXTRA";
    private static final String TITLE_EXTRA_EXTRA = "TITLE_EXTRA_EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = null;
        String title = null;

        Bundle extras = getIntent().getExtras();
        // Without extras, url and title both stay null and are still passed to the fragment.
        if (extras != null) {
            url = extras.getString(URL_EXTRA);
            title = extras.getString(TITLE_EXTRA_EXTRA);
        }

        replaceFragment(WebViewFragment2.newInstance(url, title, false), true, true);
    }
 
}
