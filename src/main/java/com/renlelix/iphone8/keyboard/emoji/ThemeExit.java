package com.renlelix.iphone8.keyboard.emoji;

/** Run by Theme on the way back, before it finishes. */
public class ThemeExit {
    // Drops the static references to the closing screen and its adapter, so they can be freed.
    public static void onBack() {
        Theme.instance = null;
        Theme.adapter = null;
    }
}
