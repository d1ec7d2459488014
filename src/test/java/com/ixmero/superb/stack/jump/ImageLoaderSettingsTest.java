/*
 * Checks the image loader's configuration resources in three ways. Each one must be declared with
 * the expected value type, the numeric settings must lie in positive or ordered ranges, and the
 * redirect list must compile as regular expressions. The assertType helper resolves each id into
 * one reused TypedValue, compares its type code and names the failing entry.
 */
package com.ixmero.superb.stack.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * Passing true for resolveRefs follows references, so a setting that points at another
     * resource is judged by the type of the final value. A missing id throws
     * Resources.NotFoundException.
     */
    private void assertType(int type, int... ids) {
        TypedValue value = new TypedValue();
        for (int id : ids) {
            res.getValue(id, value, true);
            // The entry name is the failure message, so when several ids share one call the
            // failing one is identified.
            assertEquals(res.getResourceEntryName(id), type, value.type);
        }
    }

    @Test
    public void eachSettingHasAValueOfItsType() {
        assertType(TypedValue.TYPE_INT_BOOLEAN, R.bool.ail__debug_log_enabled,
                R.bool.ail__external_storage_enabled, R.bool.ail__gif_auto_start_enabled,
                R.bool.ail__local_execution_stubs, R.bool.ail__lru_cache_enabled,
                R.bool.ail__show_stub_on_error, R.bool.ail__show_stub_on_execute,
                R.bool.ail__tag_request_prevention_enabled, R.bool.ail__use_cache_dir);
        // TYPE_INT_DEC requires decimal literals; a value written in hex resolves to TYPE_INT_HEX
        // and fails.
        assertType(TypedValue.TYPE_INT_DEC, R.integer.ail__lru_available_memory_reciprical,
                R.integer.ail__thread_pool_size);
        assertType(TypedValue.TYPE_DIMENSION, R.dimen.ail__default_stub_loading_arc_max_size,
                R.dimen.ail__default_stub_loading_arc_min_size, R.dimen.ail__default_stub_loading_bounds,
                R.dimen.ail__default_stub_loading_stroke_width);
        // ARGB8 means the color is written with eight hex digits including alpha. A six-digit
        // color resolves to TYPE_INT_COLOR_RGB8 and fails.
        assertType(TypedValue.TYPE_INT_COLOR_ARGB8, R.color.ail__default_stub_loading_tint);
        assertNotNull(context.getDrawable(R.drawable.ail__default_image_placeholder));
        assertNotNull(context.getDrawable(R.drawable.ail__image_loader_stub_error));

        // getDimension converts both values to pixels with the same display metrics, so the
        // ordering holds at any density.
        assertTrue(res.getDimension(R.dimen.ail__default_stub_loading_arc_min_size)
                < res.getDimension(R.dimen.ail__default_stub_loading_arc_max_size));
        // Only positivity is checked; no upper bound is enforced on either integer.
        assertTrue(res.getInteger(R.integer.ail__thread_pool_size) > 0);
        assertTrue(res.getInteger(R.integer.ail__lru_available_memory_reciprical) > 0);
    }

    @Test
    public void knownRedirectsAreRegularExpressions() {
        String[] redirects = res.getStringArray(R.array.ail__known_location_redirects_regex);
        // At least two patterns are required. Pattern.compile throws PatternSyntaxException on a
        // malformed entry, which fails the test without an explicit assertion.
        assertTrue(redirects.length >= 2);
        for (String regex : redirects) {
            Pattern.compile(regex);
        }
    }
}
