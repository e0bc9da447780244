/*
 * Builds a keyboard-theme editor screen. onCreateView inflates the layout, fills four key-label
 * grids and a strip of background thumbnails, finds the preview views, attaches listeners that
 * each receive this fragment, and then calls applyTheme. applyTheme repaints the preview keys,
 * labels, background and dark overlay from the "photo_keyboard" preferences. A custom background
 * arrives in two steps through onActivityResult, picking then cropping, with URIs passed through
 * static Photo fields; the cropped URI is saved under "bg_uri" and applyTheme runs again. View
 * fields stay null until onCreateView has run, so applyTheme must not be called before it.
 */
package app.emoji.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.emoji.ui.adapter.KeyGridAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renlelix.iphone8.keyboard.emoji.Crop;
import com.renlelix.iphone8.keyboard.emoji.Photo;
import com.renlelix.iphone8.keyboard.emoji.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

public class KeyboardThemeFragment extends Fragment {
    /**
     * Labels for the third key row, a to l. With the other three key lists, each list backs one
     * grid through its own KeyGridAdapter.
     */
    public ArrayList<String> asdfKeys = new ArrayList();
    public KeyGridAdapter asdfAdapter;
    public GridView asdfGrid;
    public LinearLayout bgColorButton;
    public ImageView customBgImage;
    public CardView changeImageCard;

    /**
     * Dial whose progress is saved under "dark_bg_transparancy" and read as a percent for the dark
     * overlay's alpha.
     */
    public Croller croller;
    public ImageView darkBgImage;

    public LinearLayout keyColorButton;
    /**
     * Inflater from the hosting activity, used for the thumbnail rows instead of the onCreateView
     * parameter.
     */
    public LayoutInflater inflater;
    /**
     * Seven preview key images; applyTheme gives all of them the same key_bg drawable.
     */
    public ImageView key1Image;
    public ImageView key2Image;
    public ImageView key3Image;
    public ImageView key4Image;
    public ImageView key5Image;
    public ImageView key6Image;
    public ImageView key7Image;
    /**
     * Three preview key labels, tinted with text_color by applyTheme.
     */
    public TextView keyLabel1;
    public TextView keyLabel2;
    public TextView keyLabel3;
    public LinearLayout keyIconButton;
    /**
     * Swatch filled from bg_color, white when that value is unset; fontColorPreview does the same
     * for text_color.
     */
    public ImageView keyColorPreview;
    public ImageView fontColorPreview;
    public ImageView keyboardBgImage;
    public KeyGridAdapter numberAdapter;
    public GridView numberGrid;
    public ArrayList<String> numberKeys = new ArrayList();
    /**
     * Preferences file "photo_keyboard". prefsEditor is a single editor taken once in onCreateView
     * and reused for every write in this class.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public KeyGridAdapter qwertyAdapter;
    public GridView qwertyGrid;
    public ArrayList<String> qwertyKeys = new ArrayList();
    /**
     * Background drawables, one per thumbnail; a thumbnail's view id is its index in this list.
     */
    public ArrayList<Integer> bgImageIds = new ArrayList();

    public KeyGridAdapter zxcAdapter;
    public GridView zxcGrid;
    public ArrayList<String> zxcKeys = new ArrayList();
    public ArrayList<Integer> themeImageIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate( R.layout.fragment_fragment_portrait, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        // The key names used below must stay exactly as written, including "dark_bg_transparancy",
        // or settings saved earlier will no longer be found.
        this.prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // Writes through this editor only reach the preferences after commit, as in
        // onActivityResult.
        this.prefsEditor = this.prefs.edit();

        // Recreated on each onCreateView and filled in the order below, k01 to k09 followed by k1
        // to k60, 69 ids in all.
        this.themeImageIds = new ArrayList();
        themeImageIds.clear();
        this.themeImageIds.add(R.mipmap.k01);
        this.themeImageIds.add(R.mipmap.k02);
        this.themeImageIds.add(R.mipmap.k03);
        this.themeImageIds.add(R.mipmap.k04);
        this.themeImageIds.add(R.mipmap.k05);
        this.themeImageIds.add(R.mipmap.k06);
        this.themeImageIds.add(R.mipmap.k07);
        this.themeImageIds.add(R.mipmap.k08);
        this.themeImageIds.add(R.mipmap.k09);
        this.themeImageIds.add(R.mipmap.k1);
        this.themeImageIds.add(R.mipmap.k2);
        this.themeImageIds.add(R.mipmap.k3);
        this.themeImageIds.add(R.mipmap.k4);
        this.themeImageIds.add(R.mipmap.k5);
        this.themeImageIds.add(R.mipmap.k6);
        this.themeImageIds.add(R.mipmap.k7);
        this.themeImageIds.add(R.mipmap.k8);
        this.themeImageIds.add(R.mipmap.k9);
        this.themeImageIds.add(R.mipmap.k10);
        this.themeImageIds.add(R.mipmap.k11);
        this.themeImageIds.add(R.mipmap.k12);
        this.themeImageIds.add(R.mipmap.k13);
        this.themeImageIds.add(R.mipmap.k14);
        this.themeImageIds.add(R.mipmap.k15);
        this.themeImageIds.add(R.mipmap.k16);
        this.themeImageIds.add(R.mipmap.k17);
        this.themeImageIds.add(R.mipmap.k18);
        this.themeImageIds.add(R.mipmap.k19);
        this.themeImageIds.add(R.mipmap.k20);
        this.themeImageIds.add(R.mipmap.k21);
        this.themeImageIds.add(R.mipmap.k22);
        this.themeImageIds.add(R.mipmap.k23);
        this.themeImageIds.add(R.mipmap.k24);
        this.themeImageIds.add(R.mipmap.k25);
        this.themeImageIds.add(R.mipmap.k26);
        this.themeImageIds.add(R.mipmap.k27);
        this.themeImageIds.add(R.mipmap.k28);
        this.themeImageIds.add(R.mipmap.k29);
        this.themeImageIds.add(R.mipmap.k30);
        this.themeImageIds.add(R.mipmap.k31);
        this.themeImageIds.add(R.mipmap.k32);
        this.themeImageIds.add(R.mipmap.k33);
        this.themeImageIds.add(R.mipmap.k34);
        this.themeImageIds.add(R.mipmap.k35);
        this.themeImageIds.add(R.mipmap.k36);
        this.themeImageIds.add(R.mipmap.k37);
        this.themeImageIds.add(R.mipmap.k38);
        this.themeImageIds.add(R.mipmap.k39);
        this.themeImageIds.add(R.mipmap.k40);
        this.themeImageIds.add(R.mipmap.k41);
        this.themeImageIds.add(R.mipmap.k42);
        this.themeImageIds.add(R.mipmap.k43);
        this.themeImageIds.add(R.mipmap.k44);
        this.themeImageIds.add(R.mipmap.k45);
        this.themeImageIds.add(R.mipmap.k46);
        this.themeImageIds.add(R.mipmap.k47);
        this.themeImageIds.add(R.mipmap.k48);
        this.themeImageIds.add(R.mipmap.k49);
        this.themeImageIds.add(R.mipmap.k50);
        this.themeImageIds.add(R.mipmap.k51);
        this.themeImageIds.add(R.mipmap.k52);
        this.themeImageIds.add(R.mipmap.k53);
        this.themeImageIds.add(R.mipmap.k54);
        this.themeImageIds.add(R.mipmap.k55);
        this.themeImageIds.add(R.mipmap.k56);
        this.themeImageIds.add(R.mipmap.k57);
        this.themeImageIds.add(R.mipmap.k58);
        this.themeImageIds.add(R.mipmap.k59);
        this.themeImageIds.add(R.mipmap.k60);
        // The list fields outlive the view, so clearing first stops a second onCreateView on the
        // same fragment from appending duplicates, e.g. 20 thumbnails instead of 10.
        bgImageIds.clear();
        bgImageIds.add(R.mipmap.bg1);
        bgImageIds.add(R.mipmap.bg2);
        bgImageIds.add(R.mipmap.bg3);
        bgImageIds.add(R.mipmap.bg4);
        bgImageIds.add(R.mipmap.bg5);
        bgImageIds.add(R.mipmap.bg6);
        bgImageIds.add(R.mipmap.bg7);
        bgImageIds.add(R.mipmap.bg8);
        bgImageIds.add(R.mipmap.bg9);
        bgImageIds.add(R.mipmap.bg10);

        LinearLayout llHorizontalView = ((LinearLayout) rootView.findViewById(R.id.ll_horizontal_view));
        for (int i = 0; i < bgImageIds.size(); i++) {
            // Inflated with no parent, so the row's root layout attributes are dropped and addView
            // gives it LinearLayout default parameters.
            View itemView = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView item_image = (ImageView) itemView.findViewById(R.id.hor_image_item);
            // The position becomes the view id, e.g. the third thumbnail gets id 2, so the one
            // listener class can tell thumbnails apart with getId().
            item_image.setId(i);
            item_image.setImageResource(((Integer) this.bgImageIds.get(i)).intValue());
            item_image.setVisibility(View.VISIBLE);
            // A new listener per thumbnail, each holding this fragment.
            item_image.setOnClickListener(new ThemeSelectListener
                    (this));
            llHorizontalView.addView(itemView);
        }
        this.numberGrid = (GridView) rootView.findViewById(R.id.grid_num);
        this.qwertyGrid = (GridView) rootView.findViewById(R.id.grid_qwer);
        this.asdfGrid = (GridView) rootView.findViewById(R.id.grid_asdf);
        this.zxcGrid = (GridView) rootView.findViewById(R.id.grid_zxc);
        this.key1Image = (ImageView) rootView.findViewById(R.id.iv_k1);
        this.key2Image = (ImageView) rootView.findViewById(R.id.iv_k2);
        this.key3Image = (ImageView) rootView.findViewById(R.id.iv_k3);
        this.key4Image = (ImageView) rootView.findViewById(R.id.iv_k4);
        this.key5Image = (ImageView) rootView.findViewById(R.id.iv_k5);
        this.key6Image = (ImageView) rootView.findViewById(R.id.iv_k6);
        this.key7Image = (ImageView) rootView.findViewById(R.id.iv_k7);
        this.keyLabel1 = (TextView) rootView.findViewById(R.id.tv_k1);
        this.keyLabel2 = (TextView) rootView.findViewById(R.id.tv_k2);
        this.keyLabel3 = (TextView) rootView.findViewById(R.id.tv_k3);
        this.keyColorPreview = (ImageView) rootView.findViewById(R.id.keycolorshown);
        this.fontColorPreview = (ImageView) rootView.findViewById(R.id.fntcolor);
        // 0 doubles as "unset", so a fully transparent color (0x00000000) can never be shown.
        // Unset shows white.
        if (this.prefs.getInt("bg_color", 0) == 0) {
            this.keyColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            this.keyColorPreview.setBackgroundColor(this.prefs.getInt("bg_color", 0));
        }
        // Same rule as bg_color: 0 means unset and shows a white swatch.
        if (this.prefs.getInt("text_color", 0) == 0) {
            this.fontColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            this.fontColorPreview.setBackgroundColor(this.prefs.getInt("text_color", 0));
        }
        this.keyboardBgImage = (ImageView) rootView.findViewById(R.id.iv_kbd_bg);
        this.customBgImage = (ImageView) rootView.findViewById(R.id.customizebg);
        this.darkBgImage = (ImageView) rootView.findViewById(R.id.iv_kbd_dark_bg);
        // Key lists are cleared for the same reason as bgImageIds; the rows end up 10, 10, 9 and 7
        // keys long.
        this.numberKeys.clear();
        this.numberKeys.add("1");
        this.numberKeys.add("2");
        this.numberKeys.add("3");
        this.numberKeys.add("4");
        this.numberKeys.add("5");
        this.numberKeys.add("6");
        this.numberKeys.add("7");
        this.numberKeys.add("8");
        this.numberKeys.add("9");
        this.numberKeys.add("0");
        this.qwertyKeys.clear();
        this.qwertyKeys.add("q");
        this.qwertyKeys.add("w");
        this.qwertyKeys.add("e");
        this.qwertyKeys.add("r");
        this.qwertyKeys.add("t");
        this.qwertyKeys.add("y");
        this.qwertyKeys.add("u");
        this.qwertyKeys.add("i");
        this.qwertyKeys.add("o");
        this.qwertyKeys.add("p");
        this.asdfKeys.clear();
        this.asdfKeys.add("a");
        this.asdfKeys.add("s");
        this.asdfKeys.add("d");
        this.asdfKeys.add("f");
        this.asdfKeys.add("g");
        this.asdfKeys.add("h");
        this.asdfKeys.add("j");
        this.asdfKeys.add("k");
        this.asdfKeys.add("l");
        this.zxcKeys.clear();
        this.zxcKeys.add("z");
        this.zxcKeys.add("x");
        this.zxcKeys.add("c");
        this.zxcKeys.add("v");
        this.zxcKeys.add("b");
        this.zxcKeys.add("n");
        this.zxcKeys.add("m");
        // Each grid gets its own adapter over its own list. applyTheme calls notifyDataSetChanged
        // on all four, so they must be assigned before it runs.
        this.numberAdapter = new KeyGridAdapter(getActivity(), this.numberKeys);
        this.numberGrid.setAdapter(this.numberAdapter);
        this.qwertyAdapter = new KeyGridAdapter(getActivity(), this.qwertyKeys);
        this.qwertyGrid.setAdapter(this.qwertyAdapter);
        this.asdfAdapter = new KeyGridAdapter(getActivity(), this.asdfKeys);
        this.asdfGrid.setAdapter(this.asdfAdapter);
        this.zxcAdapter = new KeyGridAdapter(getActivity(), this.zxcKeys);
        this.zxcGrid.setAdapter(this.zxcAdapter);
        this.bgColorButton = (LinearLayout) rootView.findViewById(R.id.iv_bg_color);
        this.keyIconButton = (LinearLayout) rootView.findViewById(R.id.iv_key_icon);
        this.keyColorButton = (LinearLayout) rootView.findViewById(R.id.iv_key_color);
        this.changeImageCard = (CardView) rootView.findViewById(R.id.iv_change_image);
        this.croller = (Croller) rootView.findViewById(R.id.sb_dark_bg);
        // The saved value is a percent: 40 gives alpha 0.4, and the default 0 leaves the overlay
        // fully transparent. The dial below starts at the same value.
        this.darkBgImage.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy", 0)) / 100.0f);
        this.croller.setProgress(this.prefs.getInt("dark_bg_transparancy", 0));
        // An empty label leaves the dial showing no text.
        this.croller.setLabel("");
        // Listeners are attached only after all views, prefs and adapters above are assigned, and
        // each is built with this fragment.
        this.bgColorButton.setOnClickListener(new BackgroundColorPicker
                (this));
        this.keyIconButton.setOnClickListener(new BackgroundPickerDialog
                (this));
        this.keyColorButton.setOnClickListener(new KeyColorPicker
                (this));
        this.changeImageCard.setOnClickListener(new PickImageListener
                (this));
        this.croller.setOnCrollerChangeListener(new TransparencySeekListener
                (this));
        // Runs last because it touches every preview view and all four adapters, which are null
        // until the lines above assign them.
        applyTheme();
        return rootView;
    }

    // Refreshes the keyboard preview from the saved preferences.
    public void applyTheme() {
        // Same 0-means-unset rule as the swatches: unset labels are drawn white.
        if (this.prefs.getInt("text_color", 0) == 0) {
            this.keyLabel1.setTextColor(Color.WHITE);
            this.keyLabel2.setTextColor(Color.WHITE);
            this.keyLabel3.setTextColor(Color.WHITE);
        } else {
            this.keyLabel1.setTextColor(this.prefs.getInt("text_color", 0));
            this.keyLabel2.setTextColor(this.prefs.getInt("text_color", 0));
            this.keyLabel3.setTextColor(this.prefs.getInt("text_color", 0));
        }
        // Backgrounds are cleared so only the image set below shows on each key.
        this.key1Image.setBackgroundResource(0);
        this.key2Image.setBackgroundResource(0);
        this.key3Image.setBackgroundResource(0);
        this.key4Image.setBackgroundResource(0);
        this.key5Image.setBackgroundResource(0);
        this.key6Image.setBackgroundResource(0);
        this.key7Image.setBackgroundResource(0);
        // key_bg holds a drawable resource id passed straight to setImageResource; 0 picks the
        // key_b1 default.
        if (this.prefs.getInt("key_bg", 0) == 0) {
            this.key1Image.setImageResource(R.drawable.key_b1);
            this.key2Image.setImageResource(R.drawable.key_b1);
            this.key3Image.setImageResource(R.drawable.key_b1);
            this.key4Image.setImageResource(R.drawable.key_b1);
            this.key5Image.setImageResource(R.drawable.key_b1);
            this.key6Image.setImageResource(R.drawable.key_b1);
            this.key7Image.setImageResource(R.drawable.key_b1);
        } else {
            this.key1Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key2Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key3Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key4Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key5Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key6Image.setImageResource(this.prefs.getInt("key_bg", 0));
            this.key7Image.setImageResource(this.prefs.getInt("key_bg", 0));
        }
        // All three values are read up front because the branch below depends on each of them.
        String imageLink = this.prefs.getString("bg_uri", "");
        int imageFlag = this.prefs.getInt("theme_bg", 0);
        int colorFlag = this.prefs.getInt("bg_color", 0);
        // Both background views are cleared first so nothing from an earlier branch, say a custom
        // image before a color was chosen, stays visible.
        this.keyboardBgImage.setImageResource(0);
        this.keyboardBgImage.setBackgroundResource(0);
        this.customBgImage.setImageResource(0);
        this.customBgImage.setBackgroundResource(0);
        // A theme background wins over a color, which wins over a custom image.
        if (imageFlag > 0) {
            // The theme drawable id from theme_bg is Glide's placeholder, shown while the bg_uri
            // load is pending; the same load also fills customBgImage.
            Glide.with(getActivity()).load(Uri.parse(imageLink)).placeholder(imageFlag).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(imageLink)).placeholder(imageFlag).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            // invalidate asks the preview to redraw with the new content.
            this.keyboardBgImage.invalidate();
        } else if (colorFlag != 0) {
            // Only a background color is set here; customBgImage stays cleared from above.
            this.keyboardBgImage.setBackgroundColor(colorFlag);
        } else if (imageLink.equals("")) {
            // With no theme, no color and bg_uri missing or empty, the preview falls back to the
            // bg1 drawable.
            this.keyboardBgImage.setBackgroundResource(R.mipmap.bg1);
        } else {
            this.keyboardBgImage.setImageResource(0);
            this.keyboardBgImage.setBackgroundResource(0);
            // Custom image case: both views load bg_uri, with bg1 as the placeholder while it
            // loads.
            Glide.with(getActivity()).load(Uri.parse(imageLink)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(imageLink)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            this.keyboardBgImage.invalidate();
        }
        // Percent to alpha as in onCreateView, e.g. 75 gives 0.75.
        this.darkBgImage.setAlpha(((float) this.prefs.getInt("dark_bg_transparancy", 0)) / 100.0f);
        // Makes each grid rebind its cells after the preferences may have changed.
        this.numberAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcAdapter.notifyDataSetChanged();
    }

    /**
     * Handles two results in turn: the picked image under request 1, then its cropped version
     * under request 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 returns a picked image. A cancelled pick, or one with no data, changes
        // nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picked URI is handed on through Photo.pickedUri before Crop starts with request
            // code 2, which is handled below.
            Photo.pickedUri = data.getData();
            // Starting Crop from the fragment routes its result back to this method with request
            // code 2.
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The preview shows the picked URI at once, while the cropped URI is what gets saved
            // and what applyTheme loads below.
            this.keyboardBgImage.setImageURI(Photo.pickedUri);
            this.customBgImage.setImageURI(Photo.pickedUri);
            this.prefsEditor.putString("bg_uri", Photo.croppedUri.toString());
            // Zeroing theme_bg and bg_color makes applyTheme take the custom-image branch, since a
            // theme or color would otherwise win.
            this.prefsEditor.putInt("theme_bg", 0);
            this.prefsEditor.putInt("bg_color", 0);
            // commit updates the in-memory values before returning, so applyTheme below reads the
            // new ones.
            this.prefsEditor.commit();
            // Both static URIs are reset so the next pick starts from null.
            Photo.croppedUri = null;
            Photo.pickedUri = null;
            applyTheme();
        }
    }
}
