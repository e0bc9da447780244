package app.emoji.ui;

import com.renlelix.iphone8.keyboard.emoji.KeyboardSetting;

/**
 * Empty callback created by KeyboardSetting.
 */
public class KeyboardSettingCallback implements c.c.a.h.a_2 {
    /**
     * The settings argument is ignored and no state is kept.
     */
    public KeyboardSettingCallback(KeyboardSetting settings) {}
}
