/*
 * Runs the permission contract under Robolectric against the test application. One test checks the
 * request intent and that a synchronous result appears only once the permission is granted. The
 * other checks how an activity result is parsed.
 */
package activity.contracts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionContractTest {
    private final RequestPermissionContract contract = new RequestPermissionContract();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asksForThePermissionUnlessAlreadyGranted() {
        // The intent must carry the androidx request action and exactly the one permission in the
        // permissions extra.
        Intent intent = contract.createIntent(app, Manifest.permission.CAMERA);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        // Null means the permission is not yet granted, so the system dialog has to be launched.
        assertNull(contract.getSynchronousResult(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // After granting through the shadow, the contract answers true with no dialog.
        assertTrue(contract.getSynchronousResult(app, Manifest.permission.CAMERA).getValue());
    }

    @Test
    public void grantedOnlyWhenTheResultSaysSo() {
        Intent granted = new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(contract.parseResult(Activity.RESULT_OK, granted));
        // A cancelled result is false even when the grant array says granted.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, granted));
        // A missing intent also counts as not granted.
        assertFalse(contract.parseResult(Activity.RESULT_OK, null));
    }
}
