/*
 * Checks CheckRegistry.instance.apply, which returns Unit after adding 148 rules to a Registry in
 * a fixed order; rule n binds class TargetN to the shared HolderN.instance factory with flags 1.
 * Registration stops as soon as the registry reports inactive, and an argument that is not a
 * Registry fails the cast.
 */
package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import kotlin.Unit;
import org.junit.Test;

public class CheckRegistryTest {
    @Test
    public void fillsActiveRegistryInOrder() throws Exception {
        Registry registry = new Registry();
        assertSame(Unit.INSTANCE, CheckRegistry.instance.apply(registry));
        assertEquals(148, registry.rules.size());
        for (int n = 1; n <= 148; n++) {
            Entry entry = registry.rules.get(n - 1).entry;
            // Loading with initialize set to false keeps TargetN's static initializer from running
            // just for this check.
            assertEquals(Collections.singleton(Class.forName("app.batch.Target" + n, false, getClass().getClassLoader())), entry.classes);
            assertSame(Class.forName("app.batch.Holder" + n).getDeclaredField("instance").get(null), entry.factory);
            assertEquals(1, entry.flags);
            assertEquals("Target" + n, entry.factory.call().getClass().getSimpleName());
        }
    }

    @Test
    public void stopsWhenRegistryTurnsInactive() {
        Registry closed = new Registry();
        closed.active = false;
        CheckRegistry.instance.apply(closed);
        assertTrue(closed.rules.isEmpty());
        Registry closing = new Registry() {
            @Override
            public void register(Rule rule) {
                super.register(rule);
                // The registry turns inactive once five rules exist, so getting exactly five shows
                // that active is checked before every registration.
                active = rules.size() < 5;
            }
        };
        CheckRegistry.instance.apply(closing);
        assertEquals(5, closing.rules.size());
    }

    @Test
    public void rejectsNonRegistry() {
        try {
            CheckRegistry.instance.apply("not a registry");
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
