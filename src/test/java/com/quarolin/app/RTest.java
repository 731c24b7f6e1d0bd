/*
 * Reflects over the nested classes of R to check how their static int ids are laid out.
 */
package com.quarolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageAndOneTypeByteEachKindWithoutRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Field[] fields = kind.getDeclaredFields();
            // The type byte for this kind comes from bits 16 to 23 of its first field, and every
            // field in the kind must match it; for example, 0x7f040001 gives 0x04.
            int type = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(kind.getSimpleName() + " shares its type byte", types.add(type));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                assertEquals(name + " type byte", type, id >>> 16 & 0xff);
                // Set.add returns false for a value already present, so an id repeated within a
                // kind or across kinds fails here.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Each kind added a distinct type byte, so this requires exactly eight kinds.
        assertEquals(8, types.size());
    }
}
