package lanlatec.whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseTest {

    @Test
    public void launchShowsTimerCurveAndButtonsUnderTheActionBar() {
        WhiteNoise activity = Robolectric.buildActivity(WhiteNoise.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        assertEquals("00:00:00", ((TextView) activity.findViewById(R.id.time_text)).getText().toString());
        assertNotNull(activity.<VolumeTimeRangeView>findViewById(R.id.timedrop));
        LinearLayout screen = (LinearLayout) activity.timeText.getParent();
        assertEquals("Start", ((Button) screen.getChildAt(2)).getText().toString());
        assertEquals("Stop", ((Button) screen.getChildAt(3)).getText().toString());
    }
}
