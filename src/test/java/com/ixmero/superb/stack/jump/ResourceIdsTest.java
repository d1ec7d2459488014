/*
 * Walks every nested type class of four generated R classes by reflection and checks that each
 * constant id resolves back to a resource of that type and name. Styleable entries are handled
 * apart: their int fields are indices into a styleable's attribute array and are checked through
 * the attr they select.
 */
package com.ixmero.superb.stack.jump;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * The entry name doubles as the failure message, so the failing field is named in the report.
     */
    private void assertNames(int id, String type, String entry) {
        assertEquals(entry, type, res.getResourceTypeName(id));
        assertEquals(entry, res.getResourceEntryName(id));
    }

    @Test
    public void everyIdOfTheFourRClassesNamesItsResource() throws Exception {
        Class<?>[] rClasses = {R.class, com.ixmero.superb.stack.jump.resources.R.class,
                com.draviza.consoliadsplugin.R.class, com.unity3d.ads.R.class};
        for (Class<?> r : rClasses) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    // Every other nested class name, such as string or drawable, equals the
                    // resource type name, so it serves as the expected type.
                    if (!type.getSimpleName().equals("styleable")) {
                        assertNames(field.getInt(null), type.getSimpleName(), field.getName());
                    } else if (field.getType() == int.class) {
                        // For example, LoadingImageView_circleCrop splits into LoadingImageView
                        // and circleCrop; a limit of 2 keeps any later underscores in the
                        // attribute part.
                        String[] styleableAndAttr = field.getName().split("_", 2);
                        int[] attrs = (int[]) type.getField(styleableAndAttr[0]).get(null);
                        // The index selects an attr id from the styleable's array, which must
                        // resolve to an attr named after the field's suffix.
                        assertNames(attrs[field.getInt(null)], "attr", styleableAndAttr[1]);
                    }
                }
            }
        }
    }
}
