/*
 * Tests PermissionManager on a created AppCompatActivity under Robolectric and records the
 * listener callbacks as strings. A granted permission calls onGranted at once, without adding the
 * fragment tagged permissions. A missing permission adds that fragment, tolerates the same request
 * repeated while pending and rejects a different one. The outcome is reported when deliverResult
 * is called on PermissionManager.INSTANCE.
 */
package com.talledor.base.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    /**
     * Holds the callbacks in the order they arrived; each test compares the whole list, so any
     * extra callback fails it.
     */
    private final List<String> events = new ArrayList<>();
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onGranted() {
            events.add("granted");
        }

        @Override
        public void onResult(PermissionsReport report) {
            events.add("permanently denied " + report.hasPermanentlyDenied());
        }

        @Override
        public void onRationale(PermissionsRationale rationale) {
            events.add("rationale");
        }
    };

    private AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create, because AppCompatActivity will not create without an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // Created only: building the title bar views needs styleables the staged resources lack.
        return controller.create().get();
    }

    @Test
    public void grantedPermissionIsReportedWithoutAPrompt() {
        AppCompatActivity activity = activity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionManager.requestPermission(activity, Manifest.permission.CAMERA, listener);
        // Idling runs any work the request posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("granted"), events);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("permissions"));
    }

    @Test
    public void deniedRequestPromptsOnceAndReportsTheDenial() {
        AppCompatActivity activity = activity();
        String location = Manifest.permission.ACCESS_FINE_LOCATION;
        PermissionManager.requestPermission(activity, location, listener);
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("permissions"));
        // The same request again at once is a double tap; another one while it is pending is an error.
        PermissionManager.requestPermission(activity, location, listener);
        assertThrows(IllegalStateException.class,
                () -> PermissionManager.requestPermission(activity, Manifest.permission.CAMERA, listener));

        // No system dialog answers here, so the pending request is finished by hand. The single
        // recorded event shows that the repeated request added no second result and that no
        // rationale was shown.
        PermissionManager.INSTANCE.deliverResult(activity);
        assertEquals(List.of("permanently denied true"), events);
    }
}
