/*
 * Activity that runs the base activity's setup and then finishes itself at once.
 */
package com.zenberel.delivery.client.ui.utils;

import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;

public class KillingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
