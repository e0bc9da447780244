// Stand-in for the flower colour picker wheel: rings of colour dots, hue by angle and
// saturation by radius; a touch selects the nearest dot, lifting the finger reports it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays density rings around the centre, ring k holding 6k dots and the centre one; each touch
 * takes the nearest dot's colour and redraws, and finger-up passes it to each added listener.
 */
public class ColorPickerView extends View {
    /**
     * Only the flower wheel is here; the library's enum also has CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int def = (int) (300 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(def, widthSpec), resolveSize(def, heightSpec));
        setMeasuredDimension(size, size);
    }

    // Ring k of the dots: k = 0 is the white centre dot, the outer ring is fully saturated.
    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / (density - 0.5f);
    }

    private static int dots(int ring) {
        return Math.max(1, ring * 6);
    }

    private static int color(int ring, int dot, int density) {
        return Color.HSVToColor(new float[] {360f * dot / dots(ring), ring / (density - 1f), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = step();
        for (int k = 0; k < density; k++) {
            for (int j = 0; j < dots(k); j++) {
                double a = 2 * Math.PI * j / dots(k);
                paint.setColor(color(k, j, density));
                canvas.drawCircle(cx + (float) (k * step * Math.cos(a)),
                        cy + (float) (k * step * Math.sin(a)), step * (0.2f + 0.25f * k / density), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = e.getX() - getWidth() / 2f, dy = e.getY() - getHeight() / 2f, step = step();
        double best = Double.MAX_VALUE;
        for (int k = 0; k < density; k++) {
            for (int j = 0; j < dots(k); j++) {
                double a = 2 * Math.PI * j / dots(k);
                double d = Math.hypot(dx - k * step * Math.cos(a), dy - k * step * Math.sin(a));
                if (d < best) {
                    best = d;
                    selectedColor = color(k, j, density);
                }
            }
        }
        invalidate();
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            for (OnColorSelectedListener l : listeners) l.onColorSelected(selectedColor);
        }
        return true;
    }
}
