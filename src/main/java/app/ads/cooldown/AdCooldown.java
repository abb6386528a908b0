/*
 * Tracks a counter and a start time to decide whether a two-minute cooldown is active.
 */
package app.ads.cooldown;

import java.util.concurrent.atomic.AtomicInteger;

public class AdCooldown {

    private AtomicInteger count = new AtomicInteger();
    private long startTime = 0;

    public int getCount() {
        return count.get();
    }

    public boolean isCoolingDown() {
        // This is true only while the count is non-zero and under 120000 ms have passed since
        // markStart. With startTime at 0 it is false.
        return count.get() != 0 && System.currentTimeMillis() - startTime < 2 * 60 * 1000;
    }

    public void decrement() {
        count.decrementAndGet();
    }

    public void increment() {
        count.incrementAndGet();
    }

    public void reset() {
        count.set(0);
        startTime = 0;
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }
}
