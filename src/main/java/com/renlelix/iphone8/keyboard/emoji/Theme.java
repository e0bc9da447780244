/*
 * Lists ten background image resources in a ListView through ThemeAdapter, under a banner ad.
 * onCreate builds the id list and publishes the activity and its adapter through public static
 * fields that other code can reach.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import app.ads.AdHelper;
import app.emoji.ui.adapter.ThemeAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Theme extends AppCompatActivity {

    public static ThemeAdapter adapter;
    /**
     * Each onCreate overwrites this, so it refers to the most recently created Theme.
     */
    public static Theme instance;

    public ImageView backButton;

    public ArrayList<Integer> themeIds;
    public ListView themeList;

    public void onBackPressed() {
        ThemeExit.onBack();
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_theme);
        AdHelper.showBanner(this, findViewById(R.id.banner_vcard));


        Theme.instance = this;
        this.backButton = findViewById(R.id.iv_back);
        this.themeList = findViewById(R.id.lv_theme);
        // The adapter receives the ids in order, bg1 at index 0 through bg10 at index 9.
        this.themeIds = new ArrayList<>();
        this.themeIds.clear();
        this.themeIds.add(Integer.valueOf(R.mipmap.bg1));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg2));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg3));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg4));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg5));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg6));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg7));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg8));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg9));
        this.themeIds.add(Integer.valueOf(R.mipmap.bg10));
        adapter = new ThemeAdapter(getApplicationContext(), this.themeIds);
        this.themeList.setAdapter(adapter);
        // The on-screen back arrow goes through onBackPressed, so it runs the same
        // ThemeExit.onBack call and finish as the system Back key.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
