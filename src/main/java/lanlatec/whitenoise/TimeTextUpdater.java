/*
 * Writes the activity's remaining milliseconds as HH:MM:SS into its time label and redraws that
 * label and the volume plot; run it on the UI thread.
 */
package lanlatec.whitenoise;

import java.util.Locale;

class TimeTextUpdater implements Runnable {
    final WhiteNoise noise;

    TimeTextUpdater(WhiteNoise noise) {
        this.noise = noise;
    }

    @Override
    public void run() {
        long timeleft = noise.remaining;
        final long s = (timeleft / 1000) % 60;
        final long m = (timeleft / (60 * 1000)) % 60;
        // Hours wrap at 24. For example, 3,725,000 ms gives 01:02:05.
        final long h = (timeleft / (60 * 60 * 1000)) % 24;
        noise.timeText.setText(String.format(Locale.US, "%02d:%02d:%02d", h, m, s));
        noise.timeText.invalidate();
        noise.timeRange.invalidate();
    }
}
