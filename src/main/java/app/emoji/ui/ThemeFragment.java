/*
 * Builds the theme editor screen, which keeps a keyboard preview in line with the theme saved in
 * the "photo_keyboard" preferences. onCreateView fills the resource-id and key-label lists,
 * inflates one thumbnail per background image into a horizontal row, binds four key grids, wires
 * click and dial listeners that each receive this fragment, and finally calls refreshTheme.
 * refreshTheme reads the saved theme back and repaints the key label colour, key images, keyboard
 * background and dark overlay. onActivityResult runs a two-step pick-then-crop flow, passing URIs
 * through static fields on Photo, then saves the result and repaints. Every view, adapter, the
 * preferences and the editor are assigned in onCreateView, so refreshTheme and onActivityResult
 * depend on it having run first.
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

import app.emoji.ui.adapter.KeyLabelAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renlelix.iphone8.keyboard.emoji.Crop;
import com.renlelix.iphone8.keyboard.emoji.Photo;
import com.renlelix.iphone8.keyboard.emoji.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

/**
 * Theme editor screen: shows a keyboard preview and writes the user's background, key and colour
 * choices to the "photo_keyboard" preferences.
 */
public class ThemeFragment extends Fragment {

    /**
     * One adapter per preview key row. refreshTheme calls notifyDataSetChanged on all four, so
     * they must be assigned before it runs.
     */
    public KeyLabelAdapter asdfAdapter, numberAdapter, qwertyAdapter, zxcAdapter;
    public LayoutInflater layoutInflater;
    public GridView asdfGrid, numberGrid, qwertyGrid, zxcGrid;
    public LinearLayout bgColorLayout, keyColorLayout, keyIconLayout;
    public CardView changeImageCard;
    /**
     * Created once in onCreateView. onActivityResult reuses the editor below for each batch of
     * writes and ends each batch with commit().
     */
    public SharedPreferences sharedPreferences;
    public Croller darkBgSeekBar;
    /**
     * darkBgImage is an overlay whose alpha follows the dark transparency setting. keyboardBgImage
     * and customBgImage both receive the chosen background, keyImage1 to keyImage7 show the key
     * image, and keyLabel1 to keyLabel3 take the text colour.
     */
    public ImageView darkBgImage, fontColorView, keyColorView, customBgImage, keyboardBgImage, keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7;
    public TextView keyLabel1, keyLabel2, keyLabel3;
    /**
     * Holds 69 key image resource ids, k01 to k09 and then k1 to k60, in that order. The list is
     * replaced, not appended to, each time the view is created.
     */
    public ArrayList<Integer> keyImageIds;
    public ArrayList<String> asdfKeys = new ArrayList<>();
    public ArrayList<String> numberKeys = new ArrayList<>();
    public ArrayList<String> qwertyKeys = new ArrayList<>();
    /**
     * Background thumbnail ids in display order. Each thumbnail view's id is its index in this
     * list.
     */
    public ArrayList<Integer> bgImageIds = new ArrayList<>();
    public ArrayList<String> zxcKeys = new ArrayList<>();
    public SharedPreferences.Editor prefsEditor;

    // Request code 1 delivers a picked image, which is then cropped; request code 2 delivers the cropped result.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Without an Intent there is no URI to crop, so the flow stops before Crop is
            // launched.
            if (data == null) {
                return;
            }
            // The picked URI is stored in Photo.pickedUri before Crop starts.
            Photo.pickedUri = data.getData();
            // Request code 2 routes Crop's result back into the second branch of this method.
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // These images are short-lived: refreshTheme at the end clears both views and reloads
            // them from the cropped URI saved below.
            this.keyboardBgImage.setImageURI(Photo.pickedUri);
            this.customBgImage.setImageURI(Photo.pickedUri);
            // Photo.croppedUri must be non-null here or toString() throws.
            this.prefsEditor.putString("bg_uri2", Photo.croppedUri.toString());
            // Zeroing theme_bg2 and bg_color2 makes refreshTheme skip its first two branches and,
            // because bg_uri2 is now non-empty, load the cropped image. For example, if theme_bg2
            // was a mipmap id and bg_color2 a red colour, both are now 0, so the last else branch
            // runs.
            this.prefsEditor.putInt("theme_bg2", 0);
            this.prefsEditor.putInt("bg_color2", 0);
            // commit() applies the changes before returning, so refreshTheme below reads the new
            // values.
            this.prefsEditor.commit();
            // Clearing both static URIs keeps a later crop result from reusing this pick.
            Photo.croppedUri = null;
            Photo.pickedUri = null;
            refreshTheme();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        this.layoutInflater = LayoutInflater.from(getActivity());
        // Every key read or written by this screen ends in "2".
        this.sharedPreferences = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefsEditor = this.sharedPreferences.edit();
        this.keyImageIds = new ArrayList<>();
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k01));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k02));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k03));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k04));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k05));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k06));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k07));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k08));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k09));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k1));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k2));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k3));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k4));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k5));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k6));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k7));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k8));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k9));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k10));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k11));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k12));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k13));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k14));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k15));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k16));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k17));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k18));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k19));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k20));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k21));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k22));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k23));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k24));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k25));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k26));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k27));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k28));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k29));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k30));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k31));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k32));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k33));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k34));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k35));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k36));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k37));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k38));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k39));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k40));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k41));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k42));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k43));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k44));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k45));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k46));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k47));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k48));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k49));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k50));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k51));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k52));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k53));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k54));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k55));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k56));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k57));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k58));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k59));
        this.keyImageIds.add(Integer.valueOf((int) R.mipmap.k60));
        // Cleared before refilling, so recreating the view does not append a second set of ten ids
        // to the same list.
        this.bgImageIds.clear();
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg1));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg2));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg3));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg4));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg5));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg6));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg7));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg8));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg9));
        this.bgImageIds.add(Integer.valueOf((int) R.mipmap.bg10));
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_horizontal_view);
        // One thumbnail item per background id, added to the row in list order.
        for (int i = 0; i < this.bgImageIds.size(); i++) {
            View itemView = this.layoutInflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = itemView.findViewById(R.id.hor_image_item);
            // The view id is set to the loop index, so a view's id equals the index of its image
            // in bgImageIds. The third thumbnail, for example, has id 2 and shows
            // bgImageIds.get(2), which is bg3.
            imageView.setId(i);
            imageView.setImageResource(this.bgImageIds.get(i).intValue());
            imageView.setVisibility(View.VISIBLE);
            // Each thumbnail gets its own listener instance, and every one of them holds this
            // fragment.
            imageView.setOnClickListener(new ThemeBackgroundClickListener(this));
            linearLayout.addView(itemView);
        }
        // The key image and label views looked up here are dereferenced by refreshTheme at the end
        // of this method, so these lookups must come first.
        this.numberGrid = (GridView) inflate.findViewById(R.id.grid_num);
        this.qwertyGrid = (GridView) inflate.findViewById(R.id.grid_qwer);
        this.asdfGrid = (GridView) inflate.findViewById(R.id.grid_asdf);
        this.zxcGrid = (GridView) inflate.findViewById(R.id.grid_zxc);
        this.keyImage1 = (ImageView) inflate.findViewById(R.id.iv_k1);
        this.keyImage2 = (ImageView) inflate.findViewById(R.id.iv_k2);
        this.keyImage3 = (ImageView) inflate.findViewById(R.id.iv_k3);
        this.keyImage4 = (ImageView) inflate.findViewById(R.id.iv_k4);
        this.keyImage5 = (ImageView) inflate.findViewById(R.id.iv_k5);
        this.keyImage6 = (ImageView) inflate.findViewById(R.id.iv_k6);
        this.keyImage7 = (ImageView) inflate.findViewById(R.id.iv_k7);
        this.keyLabel1 = (TextView) inflate.findViewById(R.id.tv_k1);
        this.keyLabel2 = (TextView) inflate.findViewById(R.id.tv_k2);
        this.keyLabel3 = (TextView) inflate.findViewById(R.id.tv_k3);
        // keyColorView is the swatch filled from bg_color2, the same preference refreshTheme uses
        // as the plain background colour. fontColorView is filled from text_color2.
        this.keyColorView = (ImageView) inflate.findViewById(R.id.keycolorshown);
        this.fontColorView = (ImageView) inflate.findViewById(R.id.fntcolor);
        // 0 doubles as "not set" and shows white. A stored colour of exactly 0 (transparent black)
        // therefore also shows as white.
        if (this.sharedPreferences.getInt("bg_color2", 0) == 0) {
            this.keyColorView.setBackgroundColor(Color.WHITE);
        } else {
            this.keyColorView.setBackgroundColor(this.sharedPreferences.getInt("bg_color2", 0));
        }
        if (this.sharedPreferences.getInt("text_color2", 0) == 0) {
            this.fontColorView.setBackgroundColor(Color.WHITE);
        } else {
            this.fontColorView.setBackgroundColor(this.sharedPreferences.getInt("text_color2", 0));
        }
        this.keyboardBgImage = (ImageView) inflate.findViewById(R.id.iv_kbd_bg);
        this.customBgImage = (ImageView) inflate.findViewById(R.id.customizebg);
        this.darkBgImage = (ImageView) inflate.findViewById(R.id.iv_kbd_dark_bg);
        // The four key lists are cleared and refilled on each view creation, giving rows of 10,
        // 10, 9 and 7 labels.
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
        // Each grid gets its own adapter built over one of the four lists.
        this.numberAdapter = new KeyLabelAdapter(getActivity(), this.numberKeys);
        this.numberGrid.setAdapter(this.numberAdapter);
        this.qwertyAdapter = new KeyLabelAdapter(getActivity(), this.qwertyKeys);
        this.qwertyGrid.setAdapter(this.qwertyAdapter);
        this.asdfAdapter = new KeyLabelAdapter(getActivity(), this.asdfKeys);
        this.asdfGrid.setAdapter(this.asdfAdapter);
        this.zxcAdapter = new KeyLabelAdapter(getActivity(), this.zxcKeys);
        this.zxcGrid.setAdapter(this.zxcAdapter);
        this.bgColorLayout = (LinearLayout) inflate.findViewById(R.id.iv_bg_color);
        this.keyIconLayout = (LinearLayout) inflate.findViewById(R.id.iv_key_icon);
        this.keyColorLayout = (LinearLayout) inflate.findViewById(R.id.iv_key_color);
        this.changeImageCard = (CardView) inflate.findViewById(R.id.iv_change_image);
        this.darkBgSeekBar = (Croller) inflate.findViewById(R.id.sb_dark_bg);
        // The stored transparency is read as a percentage. The default of 0 gives alpha 0.0, an
        // invisible overlay, and a stored 40 gives 0.4.
        this.darkBgImage.setAlpha(((float) this.sharedPreferences.getInt("dark_bg_transparancy2", 0)) / 100.0f);
        // The dial starts at the same stored value, so its position matches the overlay.
        this.darkBgSeekBar.setProgress(this.sharedPreferences.getInt("dark_bg_transparancy2", 0));
        this.darkBgSeekBar.setLabel("");
        // Every listener is handed this fragment, through whose public fields and refreshTheme it
        // can reach the preferences, the editor and the preview.
        this.bgColorLayout.setOnClickListener(new BackgroundColorPickerClickListener(this));
        this.keyIconLayout.setOnClickListener(new BackgroundImagePickerClickListener(this));
        this.keyColorLayout.setOnClickListener(new KeyColorPickerClickListener(this));
        this.changeImageCard.setOnClickListener(new ImagePickClickListener(this));
        this.darkBgSeekBar.setOnCrollerChangeListener(new DarkTransparencyChangeListener(this));
        // Called last because it uses the adapters, key views and background views assigned above.
        refreshTheme();
        return inflate;
    }

    /**
     * Each setting falls back to a built-in default when its stored value is 0 or empty. The
     * background follows a fixed precedence: a theme resource above zero first, then a non-zero
     * colour, then the built-in bg1 when the URI is empty, and otherwise the saved image URI.
     */
    public void refreshTheme() {
        // A stored text colour of 0 is treated as unset and gives white labels.
        if (this.sharedPreferences.getInt("text_color2", 0) == 0) {
            this.keyLabel1.setTextColor(Color.WHITE);
            this.keyLabel2.setTextColor(Color.WHITE);
            this.keyLabel3.setTextColor(Color.WHITE);
        } else {
            this.keyLabel1.setTextColor(this.sharedPreferences.getInt("text_color2", 0));
            this.keyLabel2.setTextColor(this.sharedPreferences.getInt("text_color2", 0));
            this.keyLabel3.setTextColor(this.sharedPreferences.getInt("text_color2", 0));
        }
        // Resource id 0 removes any background drawable, so only the key image set below is shown.
        this.keyImage1.setBackgroundResource(0);
        this.keyImage2.setBackgroundResource(0);
        this.keyImage3.setBackgroundResource(0);
        this.keyImage4.setBackgroundResource(0);
        this.keyImage5.setBackgroundResource(0);
        this.keyImage6.setBackgroundResource(0);
        this.keyImage7.setBackgroundResource(0);
        // key_bg2 holds a drawable resource id. A value of 0 means unset and selects key_b1 for
        // all seven keys.
        if (this.sharedPreferences.getInt("key_bg2", 0) == 0) {
            this.keyImage1.setImageResource(R.drawable.key_b1);
            this.keyImage2.setImageResource(R.drawable.key_b1);
            this.keyImage3.setImageResource(R.drawable.key_b1);
            this.keyImage4.setImageResource(R.drawable.key_b1);
            this.keyImage5.setImageResource(R.drawable.key_b1);
            this.keyImage6.setImageResource(R.drawable.key_b1);
            this.keyImage7.setImageResource(R.drawable.key_b1);
        } else {
            this.keyImage1.setImageResource(this.sharedPreferences.getInt("key_bg2", 0));
            this.keyImage2.setImageResource(this.sharedPreferences.getInt("key_bg2", 0));
            this.keyImage3.setImageResource(this.sharedPreferences.getInt("key_bg2", 0));
            this.keyImage4.setImageResource(this.sharedPreferences.getInt("key_bg2", 0));
            this.keyImage5.setImageResource(this.sharedPreferences.getInt("key_bg2", 0));
            this.keyImage6.setImageResource(this.sharedPreferences.getInt("key_bg2", 0));
            this.keyImage7.setImageResource(this.sharedPreferences.getInt("key_bg2", 0));
        }
        // bg_uri2 defaults to the empty string and the two ints default to 0. These defaults steer
        // the chain below when nothing has been saved.
        String bgUri = this.sharedPreferences.getString("bg_uri2", "");
        int themeBg = this.sharedPreferences.getInt("theme_bg2", 0);
        int bgColor = this.sharedPreferences.getInt("bg_color2", 0);
        // Both background views are cleared first, so a branch that sets only a colour or only a
        // background resource leaves no image from an earlier choice behind.
        this.keyboardBgImage.setImageResource(0);
        this.keyboardBgImage.setBackgroundResource(0);
        this.customBgImage.setImageResource(0);
        this.customBgImage.setBackgroundResource(0);
        // A positive theme_bg2 is used as the Glide placeholder while bg_uri2 loads into both
        // views.
        if (themeBg > 0) {
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            // Requests a redraw of the keyboard preview once the new loads are queued.
            this.keyboardBgImage.invalidate();
        } else if (bgColor != 0) {
            // The colour is set as the keyboard background only. customBgImage stays cleared from
            // the step above.
            this.keyboardBgImage.setBackgroundColor(bgColor);
        } else if (bgUri.equals("")) {
            // With nothing saved at all, the preview falls back to bg1, the first thumbnail.
            this.keyboardBgImage.setBackgroundResource(R.mipmap.bg1);
        } else {
            this.keyboardBgImage.setImageResource(0);
            this.keyboardBgImage.setBackgroundResource(0);
            // A saved image URI is loaded into both views with bg1 as the placeholder. This is the
            // path taken after a crop, because onActivityResult zeroes theme_bg2 and bg_color2.
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgImage);
            this.keyboardBgImage.invalidate();
        }
        // Same percentage mapping as in onCreateView, so a newly saved transparency shows after a
        // repaint.
        this.darkBgImage.setAlpha(((float) this.sharedPreferences.getInt("dark_bg_transparancy2", 0)) / 100.0f);
        // Each grid is asked to rebuild its cells from its adapter, so the key rows redraw along
        // with the rest of the preview.
        this.numberAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcAdapter.notifyDataSetChanged();
    }
}
