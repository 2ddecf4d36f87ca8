/*
 * Draws a curve of 100 volume levels over normalized time in the unit square, with labelled axes
 * in the left and bottom margins, and lets drags reshape it. onDraw maps the square onto the plot
 * area and keeps an inverse matrix, which onTouchEvent uses to turn touches into point indices and
 * levels. The playback thread reads levels through valueAt, which also sets the cursor line that
 * onDraw shows.
 */
package lanlatec.whitenoise;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VolumeTimeRangeView extends View {
    Paint linePaint;
    Paint markerPaint;
    Paint textPaint;
    /**
     * points[2k] holds x = k/100 and points[2k+1] holds the level at that x, which the touch clamp
     * keeps in 0..1.
     */
    public float[] points;
    Matrix matrix;
    private Rect textBounds;

    int lastIndex = -1;
    float lastValue = -1;
    int viewHeight = 0;
    int viewWidth = 0;

    boolean touched = false;

    double cursor = Double.NaN;

    public VolumeTimeRangeView(Context context) {
        super(context);
        init();
    }

    public VolumeTimeRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeTimeRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Truncates the position to an index: 0.375 gives 37 and returns points[75]. A position of 1.2
     * gives an index of 100 or more and returns 0, and NaN casts to index 0, returning the first
     * level.
     */
    public double valueAt(double interpolation) {
        cursor = interpolation;
        int plotIndex = (int) (interpolation * 100);
        if (plotIndex < 0) return 0;
        if (plotIndex >= 100) return 0;
        return points[plotIndex * 2 + 1];
    }

    public float plotHeight() {
        return viewHeight - getYMargin();
    }

    /**
     * In a 1000x500 view this sends (0,0) to (100,450) and (1,1) to (1000,0), with y pointing up.
     */
    public void transformCanvas(Canvas canvas) {
        canvas.translate(getXMargin(), plotHeight());
        canvas.scale(plotWidth(), -plotHeight());
    }

    /**
     * Each label starts at (range - width) * position, so position 0 begins at the origin and
     * position 1 ends flush at range. labels needs at least as many entries as positions.
     */
    public void drawLabels(Canvas canvas, float range, float[] positions, String[] labels, Paint textPaint) {
        canvas.drawLine(0, 0, range, 0, textPaint);
        int i, len = positions.length;
        for (i = 0; i < len; i++) {
            String s = labels[i];
            textPaint.getTextBounds(s, 0, s.length(), textBounds);
            float height = textBounds.height();
            float width = textBounds.width();
            float p = range - width;
            canvas.drawText(s, p * positions[i], height, textPaint);
        }
    }

    public void init() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(0.01f);
        linePaint.setColor(Color.BLUE);

        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setStrokeWidth(5);

        markerPaint = new Paint();
        markerPaint.setColor(Color.RED);

        // Interleaved x,y pairs for 100 points, starting as a falling line.
        points = new float[200];
        double div = 1.0 / points.length;
        int i, len = points.length - 1;
        for (i = 0; i < len; i += 2) {
            points[i] = (float) (i * div);
            points[i + 1] = 1.0f - points[i];
        }
        matrix = new Matrix();
        textBounds = new Rect();
        cursor = Double.NaN;
    }

    public void translateForXLabels(Canvas canvas) {
        canvas.translate(getXMargin(), plotHeight());
    }

    public float plotWidth() {
        return viewWidth - getXMargin();
    }

    /**
     * After the turn, x runs down the screen; the shift puts the baseline at the margin edge with
     * the labels to its left and 100% at the top.
     */
    public void rotateForYLabels(Canvas canvas) {
        canvas.rotate(90);
        canvas.translate(0, -getXMargin());
    }

    public float getXMargin() {
        return viewWidth * 0.10f;
    }

    public float getYMargin() {
        return viewHeight * 0.10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewHeight != canvas.getHeight() || viewWidth != canvas.getWidth()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            matrix = null;
        }
        if (matrix == null) {
            // Inverse of the plot transform, maps touch coordinates into plot space.
            matrix = new Matrix();
            matrix.preTranslate(getXMargin(), plotHeight());
            matrix.preScale(plotWidth(), -plotHeight());
            // Until the first draw, matrix is the identity set in init, so drags before then are
            // read in raw pixels.
            matrix.invert(matrix);
        }

        canvas.save();
        {
            translateForXLabels(canvas);
            drawLabels(canvas, plotWidth(), new float[]{0.00f, 0.25f, 0.50f, 0.75f, 1.00f},
                    new String[]{"0", "15", "30", "45", "60"}, textPaint);
        }
        canvas.restore();

        canvas.save();
        {
            rotateForYLabels(canvas);
            drawLabels(canvas, plotHeight(), new float[]{0.00f, 0.25f, 0.50f, 0.75f, 1.00f},
                    new String[]{"100%", "75%", "50%", "25%", "0%"}, textPaint);
        }
        canvas.restore();

        canvas.save();
        {
            transformCanvas(canvas);
            if(!Double.isNaN(cursor)) {
                canvas.drawLine((float) cursor, 0, (float) cursor, 1, markerPaint);
            }
            // drawLines uses four floats per segment. This call joins points 0-1, 2-3 ... 98-99,
            // and the next call joins 1-2 ... 97-98, which together make all 99 links.
            canvas.drawLines(points, 0, 200, linePaint);
            canvas.drawLines(points, 2, 196, linePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Clearing the last point stops a new stroke from ramping from where the previous
                // stroke ended.
                lastIndex = -1;
                lastValue = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                event.transform(matrix);
                float x = event.getX();
                int ix = (int) (x * 100);
                if (ix >= 0 && ix < 100 && ix != lastIndex) {
                    float y = event.getY();
                    if (y > 1.0f) {
                        y = 1.0f;
                    } else if (y < 0.0f) {
                        y = 0.0f;
                    }
                    // Fill the skipped points between the previous and current index.
                    if (lastIndex != -1) {
                        // For example, a last point of index 10 at 0.2 and a new point of index 14
                        // at 0.6 give a delta of 0.1 and fill indices 10 to 13 with 0.2, 0.3, 0.4
                        // and 0.5. When moving left, the negative divisor is undone by the minus
                        // in the second loop.
                        float delta = (y - lastValue) / (ix - lastIndex);
                        while (lastIndex < ix) {
                            points[lastIndex * 2 + 1] = lastValue;
                            lastIndex++;
                            lastValue += delta;
                        }
                        while (lastIndex > ix) {
                            points[lastIndex * 2 + 1] = lastValue;
                            lastIndex--;
                            lastValue -= delta;
                        }
                    }
                    lastIndex = ix;
                    lastValue = y;
                    points[lastIndex * 2 + 1] = y;
                    touched = true;
                    invalidate();
                }
                break;
        }
        return true;
    }
}
