/*
 * Checks that the generated R constant for one string equals a fixed id, and that this id, read
 * through the app's resource table, gives the expected text.
 */
package com.zenberel.delivery.client;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources, compiled by aapt, are the ones the tests and the app see. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedStringIdResolvesToTheAppsText() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f130000, R.string.update_downloading_toast);
        // The literal is used here rather than R.string, so this check shows that the resource
        // table itself holds the id.
        assertEquals("Downloading the update", context.getString(0x7f130000));
    }
}
