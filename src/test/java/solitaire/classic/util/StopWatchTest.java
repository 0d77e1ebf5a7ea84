/*
 * Checks that StopWatch counts only while running, freezes on pause and on stop, and can have its
 * time set or reset.
 */
package solitaire.classic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StopWatchTest {
    private final StopWatch watch = new StopWatch();

    @Test
    public void pauseResumeAndStopKeepTheTime() throws Exception {
        watch.start();
        assertTrue(watch.isRunning());
        assertTrue(watch.timeMillis() < 50);

        Thread.sleep(60);
        watch.pause();
        long paused = watch.timeMillis();
        assertTrue(paused >= 60);
        Thread.sleep(60);
        // The paused time stays put through another 60 ms.
        assertEquals(paused, watch.timeMillis());

        watch.resume();
        Thread.sleep(60);
        watch.stop();
        long stopped = watch.timeMillis();
        // The watch resumes from the paused value, so stopping adds about 60 ms, well under a
        // second.
        assertTrue(stopped >= paused + 60 && stopped < paused + 1000);
        assertTrue(watch.isStopped());
        Thread.sleep(20);
        assertEquals(stopped, watch.timeMillis());
    }

    @Test
    public void setMillisAndReset() throws Exception {
        watch.setMillis(65000);
        // time() gives whole seconds: 65000 ms becomes 65.
        assertEquals(65, watch.time());

        watch.start();
        Thread.sleep(60);
        watch.setMillis(5000);
        long set = watch.timeMillis();
        // Setting the time while running replaces the elapsed time, which then keeps counting from
        // 5000.
        assertTrue(set >= 5000 && set < 5050);

        watch.reset();
        assertTrue(watch.timeMillis() < 50);
    }
}
