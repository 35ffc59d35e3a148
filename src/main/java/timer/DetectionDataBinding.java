/*
 * Schedules the activity's finish five minutes after construction on a single daemon thread,
 * keeping the executor and the future in Object fields for the screen to cancel.
 */
package timer;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The scanner's inactivity timer: closes the scan screen after five minutes. The screen cancels
 * scheduledFuture and shuts executorService down when it is destroyed.
 */
public final class DetectionDataBinding {
    public final Activity activity;
    public Object executorService;
    public Object scheduledFuture;

    public DetectionDataBinding(Activity activity) {
        this.activity = activity;
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable);
            // A daemon thread, so a pending timer never keeps the process alive.
            thread.setDaemon(true);
            return thread;
        });
        executorService = executor;
        // 300 seconds is the five minutes; the finish call runs on the timer thread.
        scheduledFuture = executor.schedule(activity::finish, 300L, TimeUnit.SECONDS);
    }
}
