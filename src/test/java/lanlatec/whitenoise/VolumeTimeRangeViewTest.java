/*
 * Exercises the volume-over-time curve view that the main activity builds by feeding it synthetic
 * touch strokes, then reading the curve back through valueAt at the centre of each of 100 columns.
 * Touch positions are given as fractions of the plot area and turned into pixels by touch, so a
 * drag is written in columns and curve heights. Drawing goes to a Canvas subclass that records
 * text labels, the x of any red line as the cursor marker, and a count of line segments. These
 * fields keep growing until a test clears them.
 */
package lanlatec.whitenoise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VolumeTimeRangeViewTest {
    private VolumeTimeRangeView view;
    private final List<String> labels = new ArrayList<>();
    /**
     * Stays NaN until a red line is drawn, so the first test can tell that no cursor has been
     * painted yet.
     */
    private float marker = Float.NaN;
    private int segments;

    @Before
    public void launch() {
        // touch and draw scale by the view's width and height, so the view is taken from an
        // activity that setup has already taken through its lifecycle.
        view = Robolectric.buildActivity(WhiteNoise.class).setup().get().timeRange;
        draw();
    }

    @Test
    public void dragDrawsTheCurveThatTheViewDrawsWithLabelsAndCursor() {
        assertTrue("no cursor before valueAt", Double.isNaN(marker));
        drag(20, 0.2f, 24, 0.6f);
        for (int column = 20; column <= 24; column++) {
            // 0.2 to 0.6 over four columns is 0.1 per column, so column 22 must read 0.4; this
            // shows that the columns skipped between the two move events are filled along a
            // straight line.
            assertEquals(0.2 + 0.1 * (column - 20), valueAtColumn(column), 1e-3);
        }

        float[] before = view.points.clone();
        // An x of -0.05 falls left of the plot area, and the points must stay exactly the same
        // (delta 0).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -0.05, 0.5));
        assertArrayEquals("a move left of the plot", before, view.points, 0);

        drag(40, 0.9f, 40, 0.9f);
        assertEquals(0.9, valueAtColumn(40), 1e-3);
        // Column 30 keeps the starting curve's 1 - 30/100 = 0.7, so the stroke at column 40 is not
        // joined to the earlier one ending at column 24.
        assertEquals("the new stroke starts fresh", 0.7, valueAtColumn(30), 1e-3);

        labels.clear();
        segments = 0;
        view.valueAt(0.25);
        draw();
        // Five time labels and then five percentage labels, in the order drawText is called.
        assertEquals(Arrays.asList("0", "15", "30", "45", "60", "100%", "75%", "50%", "25%", "0%"), labels);
        // 100 curve points joined end to end give 99 segments.
        assertEquals(99, segments);
        assertEquals(0.25f, marker, 0);
    }

    @Test
    public void dragToTheLeftFillsTheSkippedColumns() {
        drag(30, 0.6f, 26, 0.2f);
        for (int column = 26; column <= 30; column++) {
            assertEquals(0.2 + 0.1 * (column - 26), valueAtColumn(column), 1e-3);
        }
    }

    @Test
    public void valueAtReadsTheCurveInsideZeroToOneAndZeroOutside() {
        assertEquals(1.0, view.valueAt(0), 1e-6);
        assertEquals(0.5, view.valueAt(0.5), 1e-6);
        // The untouched curve falls by 0.01 per column, so column 99 reads 1 - 0.99 = 0.01.
        assertEquals(0.01, view.valueAt(0.999), 1e-6);
        assertEquals("truncates toward zero", 1.0, view.valueAt(-0.005), 1e-6);
        // -0.01 times 100 is column -1, which lies outside the curve, while -0.005 truncates to
        // column 0.
        assertEquals(0.0, view.valueAt(-0.01), 0);
        // 1.0 maps to column 100, one past the last column.
        assertEquals(0.0, view.valueAt(1.0), 0);
    }

    private double valueAtColumn(int column) {
        // Adding half a column puts the sampled x inside the column rather than on its boundary.
        return view.valueAt((column + 0.5) / 100);
    }

    /** A stroke from the middle of one column to the middle of another, y from 0 up to 1. */
    private void drag(int fromColumn, float fromY, int toColumn, float toY) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, (fromColumn + 0.5) / 100, fromY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, (fromColumn + 0.5) / 100, fromY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, (toColumn + 0.5) / 100, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, (toColumn + 0.5) / 100, toY));
    }

    /** The plot leaves a tenth of the width at the left and a tenth of the height at the bottom. */
    private MotionEvent touch(int action, double x, double y) {
        float width = view.getWidth();
        float height = view.getHeight();
        return MotionEvent.obtain(0, 0, action, (float) (width * (0.1 + 0.9 * x)),
                (float) (height * 0.9 * (1 - y)), 0);
    }

    private void draw() {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }

            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (paint.getColor() == Color.RED) {
                    marker = startX;
                }
            }

            @Override
            public void drawLines(float[] points, int offset, int count, Paint paint) {
                // count is a number of floats, four per segment.
                segments += count / 4;
            }
        });
    }
}
