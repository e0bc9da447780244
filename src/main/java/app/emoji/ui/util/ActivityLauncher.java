package app.emoji.ui.util;

import android.content.Context;
import android.content.Intent;

import app.emoji.ui.adapter.CategoryAdapter;

import java.util.ArrayList;

/** Starts app screens from the keyboard service and holds the lists its panels share. */
public class ActivityLauncher {
    public static ArrayList<Integer> categoryIds = new ArrayList<>();
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static CategoryAdapter categoryAdapter;
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    public static ArrayList<String> languageCodes = new ArrayList<>();
    public static ArrayList<Integer> languageKeyboards = new ArrayList<>();

    // A service context has no task of its own, so the screen starts in a new one.
    public static void openActivity(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
