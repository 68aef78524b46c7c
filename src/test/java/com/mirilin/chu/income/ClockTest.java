package com.mirilin.chu.income;

import com.mirilin.chu.ServerTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A ServerTest whose clock runs, so that the pull-to-refresh frame's scroll animations end as on a
 * device (with the clock stopped, the frame's scroll checker posts itself forever).
 */
public abstract class ClockTest extends ServerTest {
    private Thread clock;

    @Before
    public void runClock() {
        clock = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(2);
                    ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                }
            } catch (InterruptedException e) {
                // stopped
            }
        });
        clock.setDaemon(true);
        clock.start();
    }

    @After
    public void stopClock() throws InterruptedException {
        clock.interrupt();
        clock.join();
    }
}
