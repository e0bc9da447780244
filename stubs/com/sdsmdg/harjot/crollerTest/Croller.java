// Stand-in for the Croller dial: a round 0-100 knob turned by touch, clockwise from 12 o'clock.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Croller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String label = "";
    private OnCrollerChangeListener listener;

    public Croller(Context context) {
        this(context, null);
    }

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamps to a fixed 0..100, whereas the real Croller takes its range from its min and max
        // settings.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnCrollerChangeListener(OnCrollerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float stroke = Math.min(cx, cy) / 8f, r = Math.min(cx, cy) - stroke;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.rgb(0, 122, 255));
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(r / 3);
        canvas.drawText(label, cx, cy + r / 9, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) listener.onStopTrackingTouch(this);
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this);
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Angle clockwise from straight up, 0..360 degrees, mapped to 0..100.
            double deg = Math.toDegrees(Math.atan2(e.getX() - getWidth() / 2f, getHeight() / 2f - e.getY()));
            setProgress((int) Math.round((deg + 360) % 360 / 3.6));
            if (listener != null) listener.onProgressChanged(this, progress);
        }
        return true;
    }
}
