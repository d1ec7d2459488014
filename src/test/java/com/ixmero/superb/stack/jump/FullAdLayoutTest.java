/*
 * Inflates the two full-screen ad layouts from the ad plugin's R class and checks which views each
 * one holds. The shared inflate helper asserts the picture, the frame and the close button that
 * both layouts have. It then returns the root, so each test only has to check the download button.
 */
package com.ixmero.superb.stack.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.draviza.consoliadsplugin.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FullAdLayoutTest {

    /**
     * A null parent inflates the tree without layout params, which is enough because only view
     * types and drawables are checked.
     */
    private View inflate(int layout) {
        View ad = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        assertTrue(ad.findViewById(R.id.ad_image_view) instanceof ImageView);
        assertTrue(ad.findViewById(R.id.iv_frame) instanceof ImageView);
        ImageButton close = ad.findViewById(R.id.btn_close);
        // Robolectric's drawable shadow records the resource id a drawable was created from, which
        // confirms the close button's image source.
        assertEquals(R.drawable.close_button, Shadows.shadowOf(close.getDrawable()).getCreatedFromResId());
        return ad;
    }

    @Test
    public void fullAdHoldsPictureFrameAndCloseButton() {
        // The plain layout must lack the download button; findViewById returns null when no view
        // in the tree has that id.
        assertNull(inflate(R.layout.layout_consoli_full_ad).findViewById(R.id.btn_download));
    }

    @Test
    public void downloadAdAlsoHoldsDownloadButton() {
        assertTrue(inflate(R.layout.layout_consoli_full_ad_download).findViewById(R.id.btn_download) instanceof Button);
    }
}
