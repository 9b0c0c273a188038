/*
 * Opens a full-screen photo viewer: start packs the url into an intent extra, and onCreate reads
 * it back and hands it to PhotoViewFragment.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment;

/**
 * Shows one photo of an order (a place, a signature, a courier) full screen; the url comes in
 * the intent.
 */
public class PhotoActivity extends BaseActivity {
    private static final String EXTRA_PHOTO_URL = "photoUrl";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra makes getStringExtra return null, and that null is passed to newInstance
        // unchanged.
        replaceFragment(PhotoViewFragment.Companion.newInstance(getIntent().getStringExtra(EXTRA_PHOTO_URL)), true, true);
    }
}
