/*
 * Reads the launch extras, picks one of three screens by the service type and shows the matching
 * fragment. The type arrives as an enum ordinal; order id, phone, rating and the already-rated
 * flag are optional and fall back to 0, null, 0 and false. Problem reports go through
 * replaceFragment. Rating and password restore are each wrapped in a TrivialFlowFragment and shown
 * with an app bar.
 */
package com.zenberel.delivery.client.ui.service;

import android.os.Bundle;

import com.zenberel.delivery.client.ui.BaseActivity;

import delivery.screens.ReportProblemFragment;

import ru.mibetec.base.ui.trivial.TrivialFlowFragment;
import ru.mibetec.model.reset_password.ResetPasswordFragment;
import ru.mibetec.ui.rateorder.RateOrderFragment;

public class ServiceActivity extends BaseActivity {

    /**
     * Constants are looked up by ordinal from the "SERVICE_TYPE" extra, so reordering them changes
     * which screen an existing intent opens.
     */
    public enum ServiceType {
        REPORT_PROBLEM, RATE_SERVICE, PERSON_RESTORE_PASSWORD
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEdgeToEdge(coordinatorLayout);

        ServiceType type = null;
        long orderId = 0;
        String phone = null;
        int currentRating = 0;
        boolean isAlreadyRated = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so extras without "SERVICE_TYPE" open
            // REPORT_PROBLEM (ordinal 0). A value of 1 gives RATE_SERVICE, and anything outside
            // 0..2 throws ArrayIndexOutOfBoundsException.
            type = ServiceType.values()[bundle.getInt("SERVICE_TYPE")];
            orderId = bundle.containsKey("ORDER_ID") ? bundle.getLong("ORDER_ID") : 0;
            phone = bundle.containsKey("PHONE") ? bundle.getString("PHONE") : null;
            currentRating = bundle.containsKey("RATING") ? bundle.getInt("RATING") : 0;
            isAlreadyRated = bundle.containsKey("IS_ALREADY_RATED") ? bundle.getBoolean("IS_ALREADY_RATED") : false;
        }

        // Reached with null only when the intent carries no extras at all.
        if (type == null) {
            throw new IllegalArgumentException("Invalid extras passed: type");
        }

        switch (type) {
            case REPORT_PROBLEM:
                replaceFragment(ReportProblemFragment.newInstance(orderId), true, true);
                break;
            case RATE_SERVICE:
                showFragmentWithAppBar(
                    TrivialFlowFragment.Companion.newInstance(
                        new RateOrderFragment.RateOrderScreenBuilder(orderId, currentRating, isAlreadyRated)
                    ),
                    false,
                    true,
                    true
                );
                break;
            // phone is null here when the "PHONE" extra was absent.
            case PERSON_RESTORE_PASSWORD:
                showFragmentWithAppBar(
                    TrivialFlowFragment.Companion.newInstance(
                        new ResetPasswordFragment.ResetPasswordScreenBuilder(phone)
                    ),
                    true,
                    true,
                    true
                );
                break;
            default:
                throw new RuntimeException("Unexpected value: " + type);
        }
    }
}
