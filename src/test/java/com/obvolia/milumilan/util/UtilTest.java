/*
 * Robolectric tests of DeviceId and TickTimer. DeviceId must give the same 40-digit upper-case hex
 * id on each call and an empty DRM id without DRM. For TickTimer, timer builds an instance whose
 * callbacks record the remaining time in ticks and the finish time in finished, and idle advances
 * the paused main looper's clock.
 */
package com.obvolia.milumilan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final List<Long> ticks = new ArrayList<>();
    private final List<Long> finished = new ArrayList<>();

    private TickTimer timer(long millis, long interval) {
        return new TickTimer(millis, interval) {
            @Override
            public void onFinish() {
                finished.add(SystemClock.elapsedRealtime());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }
        };
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void deviceIdIsStableUpperCaseSha1AndDrmIdIsEmptyWithoutDrm() {
        String id = DeviceId.getDeviceId(RuntimeEnvironment.getApplication());
        assertTrue(id, id.matches("[0-9A-F]{40}"));
        assertEquals(id, DeviceId.getDeviceId(RuntimeEnvironment.getApplication()));
        assertEquals("", DeviceId.getDrmId());
    }

    @Test
    public void tickTimerTicksEachWholeIntervalAndFinishesAfterTheRemainder() {
        long start = SystemClock.elapsedRealtime();
        timer(2500, 1000).start();
        idle(2000);
        // 2500 ms at 1000 ms intervals ticks at 0 ms with 2500 left and at 1000 ms with 1500 left.
        // At 2000 ms only 500 remain, which is less than an interval, so there is no tick; the
        // finish comes 500 ms later, at start plus 2500.
        assertEquals(Arrays.asList(2500L, 1500L), ticks);
        assertTrue(finished.isEmpty());
        idle(500);
        assertEquals(Arrays.asList(start + 2500), finished);
        assertEquals(2, ticks.size());
    }

    @Test
    public void cancelledTimerStopsAndEmptyTimerFinishesAtOnce() {
        TickTimer timer = timer(3000, 1000).start();
        idle(0);
        // Cancelled after the first tick, the timer produces neither ticks nor a finish over five
        // more seconds.
        timer.cancel();
        idle(5000);
        assertEquals(Arrays.asList(3000L), ticks);
        assertTrue(finished.isEmpty());

        // A zero length finishes synchronously inside start, before any idle, and adds no tick;
        // the single tick counted belongs to the cancelled timer.
        timer(0, 1000).start();
        assertEquals(1, finished.size());
        assertEquals(1, ticks.size());
    }
}
