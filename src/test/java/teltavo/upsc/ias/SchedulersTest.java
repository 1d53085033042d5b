/*
 * Runs as plain JUnit without Robolectric; reading the static fields of d.c.z.a_2 triggers its
 * class setup, and the test checks their runtime types.
 */
package teltavo.upsc.ias;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** d.c.z.a_2 publishes the single and io schedulers once its class is set up. */
public class SchedulersTest {

    @Test
    public void classSetUpPublishesSingleAndIoSchedulers() {
        assertTrue(d.c.z.a_2.a instanceof d.c.y.g.a_2);
        assertTrue(d.c.z.a_2.b instanceof d.c.y.g.b_2);
    }
}
