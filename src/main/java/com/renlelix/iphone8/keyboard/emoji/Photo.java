/*
 * Hosts two pages in a ViewPager that two tab layouts switch between, with clicks and swipes
 * handled by listener classes that are given this activity. onCreate sets the static instance
 * field so that the static requestPermission can reach the current activity, which means
 * requestPermission must not run before a Photo has been created. Once the image-read permission
 * is held, savePermission records first_time_permission in the photo_keyboard preferences, either
 * at once or after the system dialog answers.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.emoji.ui.PagerCountAdapter;
import app.emoji.ui.PhotoPageChangeListener;
import app.emoji.ui.PhotoTabOneClickListener;
import app.emoji.ui.PhotoTabTwoClickListener;

/**
 * The keyboard designer: a portrait tab (KeyboardThemeFragment) and a landscape tab
 * (ThemeFragment). pickedUri holds the image picked in the gallery and croppedUri the cropped
 * result.
 */
public class Photo extends AppCompatActivity {
    /**
     * Both uris are static, so they outlive this activity and are shared by every instance.
     */
    public static Uri croppedUri;
    public static Uri pickedUri;
    public static Photo instance;
    public ViewPager viewPager;
    public LinearLayout firstTabLayout;
    public LinearLayout secondTabLayout;
    public TextView firstTabText;
    public TextView secondTabText;
    public View firstTabView;
    public View secondTabView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        instance = this;
        viewPager = findViewById(R.id.view_pager);
        firstTabLayout = findViewById(R.id.ll_tab_one);
        secondTabLayout = findViewById(R.id.ll_tab_two);
        firstTabText = findViewById(R.id.tv_tab_one);
        secondTabText = findViewById(R.id.tv_tab_two);
        firstTabView = findViewById(R.id.v_tab_one);
        secondTabView = findViewById(R.id.v_tab_two);
        // The adapter is told there are 2 pages, one per tab.
        viewPager.setAdapter(new PagerCountAdapter(getSupportFragmentManager(), 2));
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        firstTabLayout.setOnClickListener(new PhotoTabOneClickListener(this));
        secondTabLayout.setOnClickListener(new PhotoTabTwoClickListener(this));
    }

    public static String imagePermission() {
        // For example, API 33 and above return READ_MEDIA_IMAGES, while API 32 returns
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    // Asks for permission to read images; once granted, first_time_permission lets the pick
    // buttons open the gallery.
    public static void requestPermission() {
        // If the permission is already granted, no dialog is shown and the flag is saved at once;
        // otherwise the answer arrives in onRequestPermissionsResult under request code 1.
        if (ContextCompat.checkSelfPermission(instance, imagePermission()) == PackageManager.PERMISSION_GRANTED) {
            instance.savePermission();
        } else {
            ActivityCompat.requestPermissions(instance, new String[]{imagePermission()}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since requestPermission asks for a single permission; an
        // empty array, which Android gives for a cancelled request, saves nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savePermission();
        }
    }

    public void savePermission() {
        // commit writes synchronously, so the flag can be read as soon as this returns.
        getSharedPreferences("photo_keyboard", MODE_PRIVATE).edit().putBoolean("first_time_permission", true).commit();
    }
}
