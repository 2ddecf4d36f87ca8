/*
 * Drives the main activity under Robolectric and checks the noise it writes to its AudioTrack, its
 * countdown text and its saved timer state. A shadow audio listener hands each written buffer to
 * the test through a SynchronousQueue, so the playback thread stalls after every write until the
 * test takes that buffer. Because of this, the tests interleave clock advances, buffer takes and
 * main-looper idling to keep playback, the countdown and the assertions in step. Buttons are found
 * by their position beside the time text, and stopPlayback runs after each test so that playback
 * does not carry into the next one.
 */
package lanlatec.whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseTest {
    /**
     * Child positions of the Start and Stop buttons within the time text's parent layout.
     */
    private static final int START = 2;
    private static final int STOP = 3;

    private final ActivityController<WhiteNoise> controller = Robolectric.buildActivity(WhiteNoise.class);
    /** Each write waits here until the test takes its buffer, so the test sets the pace. */
    private final SynchronousQueue<byte[]> buffers = new SynchronousQueue<>();
    /**
     * Set on the thread that writes audio and read on the test thread, so volatile makes the
     * latest track visible to the test.
     */
    private volatile AudioTrack track;

    @Before
    public void listenToTheAudioTrack() {
        // The listener runs on the writing thread and receives each buffer the track is given.
        ShadowAudioTrack.addAudioDataListener((audioTrack, data, format) -> {
            track = audioTrack;
            try {
                buffers.put(data);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which the InterruptedException from put has
                // cleared.
                Thread.currentThread().interrupt();
            }
        });
    }

    @After
    public void stopThePlaybackThread() {
        // Runs after every test, including failed ones, so playback a test started is ended.
        controller.get().stopPlayback();
    }

    @Test
    public void launchShowsTimerCurveAndButtonsUnderTheActionBar() {
        WhiteNoise activity = controller.setup().get();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("00:00:00", ((TextView) activity.findViewById(R.id.time_text)).getText().toString());
        assertNotNull(activity.<VolumeTimeRangeView>findViewById(R.id.timedrop));
        assertEquals("Start", button(activity, START).getText().toString());
        assertEquals("Stop", button(activity, STOP).getText().toString());
    }

    @Test
    public void startPlaysSixtySecondsOfNoiseLoudAsTheSquaredCurve() {
        WhiteNoise activity = controller.setup().get();
        // Lowers to 0.1 the curve entry that the 30-second buffer below is checked against.
        activity.timeRange.points[101] = 0.1f;
        button(activity, START).performClick();

        byte[] first = nextBuffer();
        assertEquals(AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_8BIT), first.length);
        // The default curve starts at full volume, so the first buffer must swing more than 64 of
        // the 128 steps away from the midpoint.
        assertTrue(widestSwing(first) > 64);

        advance(30);
        int swing = widestSwing(nextBuffer());
        // 0.1 squared is 0.01 of full scale, so the noise must be present but stay far below the
        // first buffer's swing.
        assertTrue("0.1 squared keeps samples near 0x80, swing " + swing, swing > 0 && swing < 20);
        // Each frame that the countdown draws moves Robolectric's clock on by a few ms.
        assertTrue(activity.timeText.getText().toString().matches("00:00:(30|29)"));

        // Reaches the 60-second end of the timer.
        advance(30);
        // The buffer that waits at this call may already have read the final time.
        byte[] last = take(5);
        // A further buffer within one second, if there is one, replaces the buffer already taken,
        // so last holds the final write.
        byte[] more = take(1);
        if (more != null) {
            last = more;
        }
        assertEquals("the last buffer is silent", 0, widestSwing(last));
        // The track reaches STATE_UNINITIALIZED on the playback thread after its last write, so
        // the state is polled for up to five seconds rather than checked once.
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (track.getState() != AudioTrack.STATE_UNINITIALIZED && System.nanoTime() < deadline) {
            Thread.yield();
        }
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        // Runs the countdown update posted last, which must show zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:00", activity.timeText.getText().toString());
    }

    @Test
    public void secondStartPlaysAFreshSixtySeconds() {
        WhiteNoise activity = controller.setup().get();
        button(activity, START).performClick();
        nextBuffer();
        advance(10);
        // Start is pressed again while playing, ten seconds in.
        button(activity, START).performClick();

        // endTime must be reset to now plus the full 60 seconds, within 100 ms, rather than keep
        // the first run's end.
        assertEquals(ShadowSystem.currentTimeMillis() + 60000, activity.endTime, 100);
        nextBuffer();
        // The timer shows a full minute again, or one second less because frame drawing moves the
        // clock.
        assertTrue(activity.timeText.getText().toString().matches("00:(01:00|00:59)"));
    }

    @Test
    public void stopEndsPlaybackAndDoesNothingWhenNothingPlays() throws Exception {
        WhiteNoise activity = controller.setup().get();
        // A marker value that shows whether Stop changed the timer while nothing was playing.
        activity.endTime = 5;
        button(activity, STOP).performClick();
        assertEquals(5, activity.endTime);

        button(activity, START).performClick();
        nextBuffer();
        button(activity, STOP).performClick();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(0, activity.endTime);

        // Playback that ends as Stop interrupts it: run clears the field before Stop joins.
        Thread ending = new Thread(activity) {
            @Override
            public void interrupt() {
                // Taking a buffer releases the blocked writer, and join waits until run has
                // returned, so the thread has finished before Stop carries on.
                take(5);
                try {
                    join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // Puts the custom thread in the activity's thread field by reflection, so Stop acts on it.
        Field thread = WhiteNoise.class.getDeclaredField("thread");
        thread.setAccessible(true);
        thread.set(activity, ending);
        ending.start();
        button(activity, STOP).performClick();
        // The track must still end up released when the thread finished on its own.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void leavingTheScreenStopsPlayback() {
        WhiteNoise activity = controller.setup().get();
        button(activity, START).performClick();
        nextBuffer();
        // Pausing, stopping and destroying the activity must end playback without any press of
        // Stop.
        controller.pause().stop().destroy();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void pauseSavesTheTimerAndResumeReadsItBack() {
        // Only create and start run here, so the test can call resume itself.
        WhiteNoise activity = controller.create().start().get();
        activity.endTime = 1234;
        controller.resume();
        // Nothing has been paused yet, so resume finds no saved values.
        assertEquals("absent keys keep the current values", 1234, activity.endTime);
        assertEquals(60000, activity.duration);

        activity.duration = 30000;
        controller.pause();
        // Both values are overwritten after pause, so resume must restore them from what pause
        // saved.
        activity.endTime = 0;
        activity.duration = 1;
        controller.resume();
        assertEquals(1234, activity.endTime);
        assertEquals(30000, activity.duration);
    }

    @Test
    public void countdownShowsHoursMinutesAndSecondsWrappingAt24Hours() {
        WhiteNoise activity = controller.setup().get();
        // 75500 ms truncates to 75 s, shown as one minute and 15 seconds.
        activity.remaining = 75500;
        activity.timeUpdater.run();
        assertEquals("00:01:15", activity.timeText.getText().toString());
        // 25 h 1 min 1 s; hours wrap at 24, so the display shows 01.
        activity.remaining = (25 * 3600 + 61) * 1000L;
        activity.timeUpdater.run();
        assertEquals("01:01:01", activity.timeText.getText().toString());
    }

    private static Button button(WhiteNoise activity, int index) {
        // Relies on Start and Stop being the third and fourth children of the layout that holds
        // the time text.
        return (Button) ((ViewGroup) activity.timeText.getParent()).getChildAt(index);
    }

    private static void advance(int seconds) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
    }

    /**
     * Takes the second buffer written from now, the first that surely read the clock after this
     * call, and runs the countdown updates that the playback thread has posted.
     */
    private byte[] nextBuffer() {
        take(5);
        byte[] buffer = take(5);
        assertNotNull("no buffer written", buffer);
        shadowOf(Looper.getMainLooper()).idle();
        return buffer;
    }

    /** The next buffer written within the given seconds, or null. */
    private byte[] take(int seconds) {
        try {
            // When the time runs out, poll returns null instead of blocking, so callers can tell
            // that no write happened.
            return buffers.poll(seconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The farthest any unsigned 8-bit sample lies from the 0x80 midpoint. */
    private static int widestSwing(byte[] samples) {
        int widest = 0;
        for (byte sample : samples) {
            // & 0xFF reads the signed byte as 0 to 255 before the 0x80 midpoint is subtracted.
            widest = Math.max(widest, Math.abs((sample & 0xFF) - 0x80));
        }
        return widest;
    }
}
