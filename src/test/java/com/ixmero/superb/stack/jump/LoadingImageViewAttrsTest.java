/*
 * Checks that the LoadingImageView styleable exposes its three attributes at the indices R
 * generates. It builds an attribute set with Robolectric, resolves it through
 * obtainStyledAttributes and reads each index back. One test supplies all three values; the other
 * supplies none and confirms that each getter falls back to its own default.
 */
package com.ixmero.superb.stack.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingImageViewAttrsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsEachAttributeAtItsIndex() {
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_width")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .build(), R.styleable.LoadingImageView);
        // The enum name adjust_width resolves to the integer 1 declared for it in the attribute
        // definition.
        assertEquals(1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        // A delta of 0 demands an exact match, which holds because 1.5 is exactly representable as
        // a float.
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        a.recycle();
    }

    @Test
    public void absentAttributesYieldTheCallersDefaults() {
        // An empty attribute set with no default style leaves every styleable index unset.
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().build(),
                R.styleable.LoadingImageView);
        assertEquals(-1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(2f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 2f), 0f);
        // With no value present, getBoolean returns its second argument, here true, just as the
        // other getters return -1 and 2f.
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, true));
        a.recycle();
    }
}
