/*
 * Plays noise through an AudioTrack on a background thread whose loudness follows the drawn curve
 * across a countdown; start begins it, and stop, the end of the countdown or onDestroy ends it.
 * Each loop turn derives the remaining time and a 0..1 position from endTime and duration, reads
 * the curve level at that position, writes one buffer and posts the time label update. The UI and
 * audio threads share thread, endTime and remaining; onPause stores duration and endTime, and
 * onResume reloads them.
 */
package lanlatec.whitenoise;

import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

public class WhiteNoise extends AppCompatActivity implements Runnable {

    int bufferSize;
    private Thread thread;

    TextView timeText;
    long endTime;
    long remaining;
    VolumeTimeRangeView timeRange;
    private Random random = new Random();
    long duration = 60000;

    Runnable timeUpdater = new TimeTextUpdater(this);

    private AudioTrack createAudioTrack() {
        int sampleRate = 8000;
        // With 8-bit mono each byte is one sample, so one buffer holds bufferSize samples at 8000
        // per second. A streaming write blocks until the data is queued, which paces the loop.
        bufferSize = AudioTrack.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_8BIT);
        return new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_8BIT,
                bufferSize, AudioTrack.MODE_STREAM);
    }

    public void startPlayback() {
        if (thread != null) {
            stopPlayback();
        }
        thread = new Thread(this);
        thread.start();
        // Shows the starting time at once, before the first buffer is written.
        runOnUiThread(timeUpdater);
    }

    public void stopPlayback() {
        // run clears thread as it ends, so the thread is read once.
        Thread playing = thread;
        if (playing == null) {
            return;
        }
        playing.interrupt();
        try {
            // Waiting lets the loop release its AudioTrack before a new thread creates another
            // one.
            playing.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        thread = null;
        endTime = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_noise);
        timeText = findViewById(R.id.time_text);
        timeRange = findViewById(R.id.timedrop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayback();
    }

    @Override
    protected void onPause() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("duration", duration);
        editor.putLong("end_time", endTime);
        editor.apply();
        super.onPause();
    }

    @Override
    protected void onResume() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        duration = preferences.getLong("duration",duration);
        endTime= preferences.getLong("end_time",endTime);
        super.onResume();
    }

    @Override
    public void run() {
        AudioTrack audioTrack = createAudioTrack();
        audioTrack.play();
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
        byte samples[] = new byte[bufferSize];
        while (!Thread.interrupted() ) {
            remaining = endTime - System.currentTimeMillis();
            // With a duration of 60000 and 45000 ms left this is 0.25, which reads curve point 25.
            // Squaring the level makes a setting of 0.5 play at a quarter of full scale.
            double interpolation = 1.0 - (remaining/ (double) duration);
            final double v = timeRange.valueAt(interpolation);
            double vv = v*v;
            // Gaussian noise scaled by the squared volume, offset for 8-bit PCM.
            for (int i = 0; i < samples.length; i++) {
                // Byte -128 has the unsigned value 128, the midpoint. Narrowing keeps the low 8
                // bits, so offsets beyond ±128 wrap around.
                samples[i] = (byte) (-128 + (random.nextGaussian() * vv * 255));
            }
            audioTrack.write(samples, 0, samples.length);
            runOnUiThread(timeUpdater);
            // The buffer at or after zero is still written, but its position is at least 1, so
            // valueAt returns 0 and that buffer is silent.
            if (remaining <= 0) {
                break;
            }
        }
        audioTrack.release();
        thread = null;
    }

    public void start(View view) {
        // Stopping first, as stopPlayback zeroes endTime, lets a second Start play a fresh 60 s.
        stopPlayback();
        // Each start resets the countdown to 60 s, replacing any duration that onResume restored.
        duration = 60000;
        endTime = System.currentTimeMillis() + duration;
        startPlayback();
    }

    public void stop(View view) {
        stopPlayback();
    }
}
