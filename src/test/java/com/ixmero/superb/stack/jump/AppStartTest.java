/*
 * Checks under Robolectric that the manifest's application entry and the generated services string
 * resources resolve as the resources declare. The first test reads ApplicationInfo with meta-data
 * and compares each field to an R id. It then reads two window attributes from the selector theme.
 * The second test reads settings strings through Resources and checks only their shape or that
 * they are non-empty.
 */
package com.ixmero.superb.stack.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Robolectric's application context, built from the merged manifest and resources, so both
     * tests see the same package.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void applicationTakesLabelIconThemeAndMetaDataFromResources() throws Exception {
        // GET_META_DATA is required here: without it metaData stays null and the getInt below
        // would throw.
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals("com.ixmero.superb.stack.jump", context.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The meta-data value must equal the integer resource, so the manifest has to reference
        // that resource rather than repeat its number.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.getInt("com.google.android.gms.version"));

        // TypedArray indices follow the order of this attribute array: 0 is windowNoTitle and 1 is
        // windowFullscreen. With a default of false, a missing attribute fails the assertion.
        TypedArray theme = context.obtainStyledAttributes(R.style.UnityThemeSelector,
                new int[]{android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
        assertTrue(theme.getBoolean(0, false));
        assertTrue(theme.getBoolean(1, false));
        // recycle returns the array to the pool, so it must not be read after this.
        theme.recycle();
    }

    @Test
    public void googleServicesSettingsReadThroughR() {
        Resources res = context.getResources();
        assertTrue(res.getString(R.string.firebase_database_url).startsWith("http://127.0.0.1"));
        // The sender id must be all digits, and the app id must match 1:digits:android: followed
        // by word characters.
        assertTrue(res.getString(R.string.gcm_defaultSenderId).matches("\\d+"));
        assertTrue(res.getString(R.string.google_app_id).matches("1:\\d+:android:\\w+"));
        // For these ids only non-emptiness is checked, not content.
        for (int id : new int[]{R.string.default_web_client_id, R.string.google_api_key,
                R.string.google_crash_reporting_api_key, R.string.google_storage_bucket,
                R.string.common_google_play_services_unknown_issue}) {
            assertTrue(res.getString(id).length() > 0);
        }
    }
}
