package com.renlelix.iphone8.keyboard.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The keyboard's keys, drawn with the key image and label colour that the theme screens save:
 * key_bg / text_color in portrait, key_bg2 / text_color2 when the stored orientation is 1
 * (0 is unset: key_b1 and white). Nothing else is drawn, so the keyboard background shows through.
 */
public class CustomKeyboardview extends KeyboardView {
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // SimpleIME.onPress switches pages while KeyboardView still handles the finger-down, which
    // then looks up the pressed key's index in the page; a page set meanwhile waits until then.
    public boolean touching;
    public Keyboard nextKeyboard;

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        if (touching) {
            nextKeyboard = keyboard;
        } else {
            super.setKeyboard(keyboard);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touching = true;
        boolean handled = super.onTouchEvent(event);
        touching = false;
        if (nextKeyboard != null) {
            super.setKeyboard(nextKeyboard);
            nextKeyboard = null;
        }
        return handled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        SharedPreferences prefs = getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        String suffix = prefs.getInt("orientation", 0) == 1 ? "2" : "";
        int keyBg = prefs.getInt("key_bg" + suffix, 0);
        int textColor = prefs.getInt("text_color" + suffix, 0);
        Drawable keyImage = getResources().getDrawable(keyBg == 0 ? R.drawable.key_b1 : keyBg, null);
        labelPaint.setColor(textColor == 0 ? 0xFFFFFFFF : textColor);
        Keyboard keyboard = getKeyboard();
        int gap = 3;
        for (Keyboard.Key key : keyboard.getKeys()) {
            keyImage.setBounds(key.x + gap, key.y + gap, key.x + key.width - gap, key.y + key.height - gap);
            keyImage.draw(canvas);
            if (key.label != null) {
                String label = key.label.toString();
                labelPaint.setTextSize(label.length() > 1 ? key.height / 3f : key.height / 2f);
                if (keyboard.isShifted() && label.length() == 1) {
                    // One char as SimpleIME types it: "ß" stays "ß" rather than "SS".
                    label = String.valueOf(Character.toUpperCase(label.charAt(0)));
                }
                canvas.drawText(label, key.x + key.width / 2f, key.y + (key.height + labelPaint.getTextSize() * 0.7f) / 2, labelPaint);
            }
        }
    }
}
