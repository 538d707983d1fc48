/*
 * Checks under Robolectric that each int id in the committed R classes of the app, common and
 * zxing modules matches the id the running resource table gives the same name in the app's
 * package. Every nested R type but styleable is scanned for static int fields. A name that does
 * not resolve is skipped, and the test fails if nothing resolves at all.
 */
package com.selsano.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource the build defines keeps the id its committed R class gives it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void definedResourcesKeepTheirCommittedIds() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int defined = 0;
        for (Class<?> r : new Class<?>[]{com.selsano.park.R.class, com.selsano.common.R.class, com.selsano.zxing.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable holds attribute index numbers and int arrays, not resource ids, so its
                // fields cannot be looked up by name.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = getInt(f);
                    String where = type.getSimpleName() + "/" + f.getName();
                    String typeName = type.getSimpleName();
                    int found = res.getIdentifier(f.getName(), typeName, "com.selsano.park");
                    // Style names are defined with dots, so a field such as Theme_App only
                    // resolves once its underscores become dots.
                    if (found == 0) found = res.getIdentifier(f.getName().replace('_', '.'), typeName, "com.selsano.park");
                    if (found == 0) continue; // not defined by this build
                    // Both the id and the type it belongs to must match, so a string field whose
                    // id resolves as a layout fails the second check.
                    assertEquals(where, id, found);
                    assertEquals(where, typeName, res.getResourceTypeName(id));
                    defined++;
                }
            }
        }
        // Without this a run where no name resolved would pass.
        assertTrue(defined > 0);
    }

    private static int getInt(Field f) {
        try {
            return f.getInt(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
