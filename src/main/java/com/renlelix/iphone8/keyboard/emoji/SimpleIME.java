/*
 * Runs a custom on-screen keyboard as an Android input method, built from one inflated layout that
 * holds a letter keyboard, an emoji pager with nine tab strips, settings and language panels, and
 * a changeable background. Touches reach onPress, onKey and onRelease. onPress switches layout
 * pages, onKey types text, plays sounds and vibrates, and onRelease types digits or, after a long
 * hold, a saved text for that digit. Settings such as layout id, background, overlay, sound,
 * vibration and preview live in one SharedPreferences file. Static fields let helper listener
 * classes and refreshKeyboardView reach the view and connection. onCreateInputView must run before
 * the other methods, since they use the views and preferences it sets up.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.emoji.ui.OpenMainPageListener;
import app.emoji.ui.KeyboardModeToggleListener;
import app.emoji.ui.adapter.EmojiPagerAdapter;
import app.emoji.ui.adapter.EmojiRepository;
import app.emoji.ui.adapter.LanguageAdapter;
import app.emoji.ui.OpenMainPageAltListener;
import app.emoji.ui.EmojiLanguageLoader;
import app.emoji.ui.OpenHotKeysListener;
import app.emoji.ui.OpenThemeListener;
import app.emoji.ui.data.DataHelper;
import app.emoji.ui.OpenPhotoListener;
import app.emoji.ui.OpenKeyIconListener;
import app.emoji.ui.SelectTab0Listener;
import app.emoji.ui.SelectTab1Listener;
import app.emoji.ui.SelectTab2Listener;
import app.emoji.ui.SelectTab3Listener;
import app.emoji.ui.SelectTab4Listener;
import app.emoji.ui.SwitchTabClickListener;
import app.emoji.ui.TabSixClickListener;
import app.emoji.ui.TabSevenClickListener;
import app.emoji.ui.TabEightClickListener;
import app.emoji.ui.ResetKeyboardClickListener;
import app.emoji.ui.SpaceRepeatTouchListener;
import app.emoji.ui.BackspaceRepeatTouchListener;
import app.emoji.ui.EnterRepeatTouchListener;
import app.emoji.ui.CountdownTickTimer;
import app.emoji.ui.CategoryToggleClickListener;
import app.emoji.ui.LanguagesOpenClickListener;
import app.emoji.ui.SymbolToggleClickListener;
import app.emoji.ui.EmojiHideClickListener;
import app.emoji.ui.ThemeOpenClickListener;
import app.emoji.ui.AddStatusOpenClickListener;
import app.emoji.ui.VoiceSearchClickListener;
import app.emoji.ui.InputToggleClickListener;
import app.emoji.ui.GoogleSearchClickListener;
import app.emoji.ui.EmojiButtonClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;

import java.util.ArrayList;

/**
 * The service is also the listener of its own keyboard view, so every key event from
 * customKeyboardView comes back to the methods of this class. The lint suppression applies to the
 * whole class.
 */
@SuppressLint({"WrongConstant"})
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    // Static and not assigned anywhere in this class, so it is shared by all instances and reached
    // as SimpleIME.emojiRepository.
    public static EmojiRepository emojiRepository;
    public static LanguageAdapter languageAdapter;
    // Updated in onStartInputView and at the start of every onKey. onRelease uses whatever value
    // was stored last.
    public static InputConnection currentInputConnection;
    // Static so that the static refreshKeyboardView can reach it. It is null until
    // onCreateInputView runs, and refreshKeyboardView checks for that.
    public static CustomKeyboardview customKeyboardView;
    // Replaced by a new Keyboard object on every switchKeyboard or reloadKeyboard call. The shift
    // key in onKey toggles the one current at that moment.
    public Keyboard keyboard;
    public View inputView;
    // All three flags are set back to false each time onStartInputView runs.
    public static boolean isEmojiShown = false;
    public static boolean isSymbolShown = false;
    public static boolean isInputStarted = false;
    // At every onStartInputView the panels are reset: llKeyboard and llCustomKbd are shown, while
    // llMoreSetting, llDefaultMsg and relEmoji are hidden.
    public LinearLayout llCustomKbd;
    public LinearLayout llKeyboard;
    public LinearLayout llDefaultMsg;
    public LinearLayout llMoreSetting;
    public LinearLayout llSelectedLanguage;
    public ListView lvDefaultMsg;
    public ListView lvSelectedLanguage;

    public ImageView ivKeyboardDigit;
    public LinearLayout ivSLanguage;
    public LinearLayout ivSSetting;
    public LinearLayout llHotKeys;
    public LinearLayout llThemes;
    public LinearLayout llSetImage;
    public LinearLayout llSetIcon;
    public ImageView ivShowMoreSetting;
    public ImageView ivAddMsg;
    public EmojiPagerAdapter emojiPagerAdapter;
    public ViewPager emojiPager;
    public RelativeLayout relEmoji;
    public Runnable repeatRunnable;
    public LinearLayout llEmoji1;
    public LinearLayout llEmoji2;
    public LinearLayout llEmoji3;
    public LinearLayout llEmoji4;
    public LinearLayout llEmoji5;
    public LinearLayout llEmoji6;
    public LinearLayout llEmoji7;
    public LinearLayout llEmoji8;
    public LinearLayout llEmoji9;
    public TextView tvEmoji1;
    public TextView tvEmoji2;
    public TextView tvEmoji3;
    public TextView tvEmoji4;
    public TextView tvEmoji5;
    public TextView tvEmoji6;
    public TextView tvEmoji7;
    public TextView tvEmoji8;
    public TextView tvEmoji9;
    // Created in onCreateInputView and started on every key when the "sound" preference is on. It
    // is released in onDestroy, and also before a new one replaces it.
    public MediaPlayer keySoundPlayer;
    public SharedPreferences.Editor prefsEditor;
    // Backed by the private "photo_keyboard" file. It holds the layout id, background keys for
    // both orientations, overlay values, the saved digit texts "ed0" to "ed9", and the sound,
    // vibration and preview switches.
    public SharedPreferences preferences;
    public DataHelper dataHelper;
    // onRelease reads it against two ranges: 1 or less gives the saved text, 2 or more gives the
    // plain digit. It is set back to 4 after each digit release.
    public int digitPressCount = 4;
    // Stays null until the first digit press. Until then onRelease ignores digit releases, so
    // nothing is typed for them.
    public CountDownTimer digitHoldTimer = null;
    // Flipped only by the shift key code in onKey. It upper-cases letters only, and switching
    // layouts leaves it unchanged.
    public boolean isShifted = false;
    // Set by onPress for codes 5001 (to 1), 5002 (to 0) and 5011 (to 2). In onKey, state 1 falls
    // back to 0 after a single capital letter is typed.
    public int shiftState = 0; // 0 - small, 1- cap once, 2-cap lock
    public KenBurnsView bgKenBurnsView;

    // Overlay above the background. Its alpha comes from setDarkOverlay as a percentage.
    public ImageView ivDarkImage;

    // Bound to the looper of the thread that constructs the service.
    public final Handler handler = new Handler();

    // Builds and wires the whole input view. It inflates the layout, loads the saved keyboard
    // layout, attaches the helper listeners (each gets this service so it can reach the public
    // fields), fills the nine emoji tabs, sets up the pager, and applies the portrait background.
    // Fields such as preferences, customKeyboardView and relEmoji are set here, and the other
    // methods rely on them.
    @Override
    public View onCreateInputView() {
        preferences = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefsEditor = preferences.edit();
        inputView = getLayoutInflater().inflate(R.layout.keyboard, null);
        customKeyboardView = inputView.findViewById(R.id.keyboard);
        // The stored int is a layout resource id passed straight to Keyboard. When nothing has
        // been saved, the qwerty layout is used.
        int langID = preferences.getInt("selected_lang_id", R.xml.qwerty);

        keyboard = new Keyboard(this, langID);
        customKeyboardView.setKeyboard(keyboard);
        // Without this registration the key callbacks below would never fire.
        customKeyboardView.setOnKeyboardActionListener(this);
        customKeyboardView.invalidate();

        dataHelper = new DataHelper(getApplicationContext());

        llKeyboard = inputView.findViewById(R.id.ll_keyboard);
        llDefaultMsg = inputView.findViewById(R.id.ll_default_msg);
        llCustomKbd = inputView.findViewById(R.id.ll_custom_kbd);
        llMoreSetting = inputView.findViewById(R.id.ll_more_setting);
        llSelectedLanguage = inputView.findViewById(R.id.ll_selected_language);

        // Space, delete and enter use touch listeners instead of click listeners, so their
        // handlers see each down and up event rather than only completed taps.
        LinearLayout ivSimpleKbd = inputView.findViewById(R.id.iv_kbd);
        ivSimpleKbd.setOnClickListener(new ResetKeyboardClickListener(this));
        LinearLayout ibSpace = inputView.findViewById(R.id.iv_space);
        ibSpace.setOnTouchListener(new SpaceRepeatTouchListener(this));

        LinearLayout backKey = inputView.findViewById(R.id.iv_delete);
        backKey.setOnTouchListener(new BackspaceRepeatTouchListener(this));
        LinearLayout ivEnter = inputView.findViewById(R.id.iv_enter);
        ivEnter.setOnTouchListener(new EnterRepeatTouchListener(this));

        //Symbol Keyboard
        ivKeyboardDigit = inputView.findViewById(R.id.iv_123);

        lvDefaultMsg = inputView.findViewById(R.id.lv_default_msg);
        ivAddMsg = inputView.findViewById(R.id.iv_add_msg);

        ivSSetting = inputView.findViewById(R.id.iv_s_setting);
        ivSLanguage = inputView.findViewById(R.id.iv_s_language);
        llHotKeys = inputView.findViewById(R.id.ll_hot_keys);
        llThemes = inputView.findViewById(R.id.ll_themes);
        llSetImage = inputView.findViewById(R.id.ll_set_image);
        llSetIcon = inputView.findViewById(R.id.ll_set_icon);

        // Each helper listener gets this service instance and works through its public fields and
        // methods.
        ivAddMsg.setOnClickListener(new AddStatusOpenClickListener(this));

        Button ivSwitchIME  = inputView.findViewById(R.id.iv_keyboard);
        ivSwitchIME.setOnClickListener(new InputToggleClickListener(this));

        LinearLayout ivEmoji = inputView.findViewById(R.id.iv_emoji);
        ivEmoji.setOnClickListener(new EmojiButtonClickListener(this));

        LinearLayout ivSymbol = inputView.findViewById(R.id.iv_digit);
        ivSymbol.setOnClickListener(new KeyboardModeToggleListener(this));

        LinearLayout ivStatus = inputView.findViewById(R.id.iv_status);
        ivStatus.setOnClickListener(new CategoryToggleClickListener(this));

        LinearLayout ivMoreSetting = inputView.findViewById(R.id.iv_more_setting);
        ivMoreSetting.setOnClickListener(new SymbolToggleClickListener(this));

        LinearLayout ivTheme = inputView.findViewById(R.id.iv_theme);
        ivTheme.setOnClickListener(new ThemeOpenClickListener(this));
        LinearLayout ivVoice = inputView.findViewById(R.id.iv_voice_search);
        ivVoice.setOnClickListener(new VoiceSearchClickListener(this));

        LinearLayout ivGoogleSearch = inputView.findViewById(R.id.iv_google_search);
        ivGoogleSearch.setOnClickListener(new GoogleSearchClickListener(this));

        LinearLayout ivHomeSetting = inputView.findViewById(R.id.iv_home_setting);
        ivHomeSetting.setOnClickListener(new OpenMainPageListener(this));

        ivSSetting.setOnClickListener(new OpenMainPageAltListener(this));

        ivSLanguage.setOnClickListener(new EmojiLanguageLoader(this));

        llHotKeys.setOnClickListener(new OpenHotKeysListener(this));

        llThemes.setOnClickListener(new OpenThemeListener(this));

        llSetImage.setOnClickListener(new OpenPhotoListener(this));
        llSetIcon.setOnClickListener(new OpenKeyIconListener(this));

        lvSelectedLanguage = inputView.findViewById(R.id.lv_selected_language);
        ivShowMoreSetting = inputView.findViewById(R.id.iv_show_more_setting);
        ImageView ivSLanguages = inputView.findViewById(R.id.iv_s_add_languages);
        ivSLanguages.setOnClickListener(new LanguagesOpenClickListener(this));
        ivShowMoreSetting.setOnClickListener(new EmojiHideClickListener(this));

        // A recreated input view, e.g. after rotation, replaces the player; the earlier one is
        // released first.
        if (keySoundPlayer != null) {
            keySoundPlayer.release();
        }
        keySoundPlayer = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

        // Nine single-space entries, one for each tab strip below. The list is passed only to the
        // pager adapter.
        ArrayList<String> logoArr = new ArrayList<>();
        logoArr.add(" ");
        logoArr.add(" ");
        logoArr.add(" ");
        logoArr.add(" ");
        logoArr.add(" ");
        logoArr.add(" ");
        logoArr.add(" ");
        logoArr.add(" ");
        logoArr.add(" ");
        // Strips ll_e1 to ll_e9 stand for pager positions 0 to 8. highlightEmojiTab colours them
        // in that order.
        llEmoji1 = inputView.findViewById(R.id.ll_e1);
        llEmoji2 = inputView.findViewById(R.id.ll_e2);
        llEmoji3 = inputView.findViewById(R.id.ll_e3);
        llEmoji4 = inputView.findViewById(R.id.ll_e4);
        llEmoji5 = inputView.findViewById(R.id.ll_e5);
        llEmoji6 = inputView.findViewById(R.id.ll_e6);
        llEmoji7 = inputView.findViewById(R.id.ll_e7);
        llEmoji8 = inputView.findViewById(R.id.ll_e8);
        llEmoji9 = inputView.findViewById(R.id.ll_e9);

        // One typeface from the assets folder is shared by all nine tab labels.
        Typeface vamakTF = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");
        tvEmoji1 = inputView.findViewById(R.id.tv_e1);
        tvEmoji1.setTypeface(vamakTF);
        // Each label is one code point turned into text by codePointToString. Values above 0xFFFF
        // become a two-char surrogate pair; values at or below it become one char.
        tvEmoji1.setText(codePointToString(0x1F600));
        tvEmoji2 = inputView.findViewById(R.id.tv_e2);
        tvEmoji2.setTypeface(vamakTF);
        tvEmoji2.setText(codePointToString(0x1F49A));
        tvEmoji3 = inputView.findViewById(R.id.tv_e3);
        tvEmoji3.setTypeface(vamakTF);
        tvEmoji3.setText(codePointToString(0x270C));
        tvEmoji4 = inputView.findViewById(R.id.tv_e4);
        tvEmoji4.setTypeface(vamakTF);
        tvEmoji4.setText(codePointToString(0x1F429));
        tvEmoji5 = inputView.findViewById(R.id.tv_e5);
        tvEmoji5.setTypeface(vamakTF);
        tvEmoji5.setText(codePointToString(0x1F349));
        tvEmoji6 = inputView.findViewById(R.id.tv_e6);
        tvEmoji6.setTypeface(vamakTF);
        tvEmoji6.setText(codePointToString(0x1F3E0));
        tvEmoji7 = inputView.findViewById(R.id.tv_e7);
        tvEmoji7.setTypeface(vamakTF);
        tvEmoji7.setText(codePointToString(0x1F384));
        tvEmoji8 = inputView.findViewById(R.id.tv_e8);
        tvEmoji8.setTypeface(vamakTF);
        tvEmoji8.setText(codePointToString(0x1F45C));

        tvEmoji9 = inputView.findViewById(R.id.tv_e9);
        tvEmoji9.setTypeface(vamakTF);
        tvEmoji9.setText(codePointToString(0x1F4F5));

        llEmoji1.setOnClickListener(new SelectTab0Listener(this));
        llEmoji2.setOnClickListener(new SelectTab1Listener(this));
        llEmoji3.setOnClickListener(new SelectTab2Listener(this));
        llEmoji4.setOnClickListener(new SelectTab3Listener(this));
        llEmoji5.setOnClickListener(new SelectTab4Listener(this));
        llEmoji6.setOnClickListener(new SwitchTabClickListener(this));
        llEmoji7.setOnClickListener(new TabSixClickListener(this));
        llEmoji8.setOnClickListener(new TabSevenClickListener(this));
        llEmoji9.setOnClickListener(new TabEightClickListener(this));

        // The adapter is set before setCurrentItem so that position 0 exists. The page-change
        // listener is added only further down, so the first highlight is applied by the direct
        // call right after.
        emojiPagerAdapter = new EmojiPagerAdapter(this, logoArr);
        emojiPager = inputView.findViewById(R.id.pager);
        emojiPager.setAdapter(emojiPagerAdapter);
        emojiPager.setCurrentItem(0);
        highlightEmojiTab(0);

        // initializing bg KenBurn View
        bgKenBurnsView = inputView.findViewById(R.id.iv_bg_image);
        ivDarkImage = inputView.findViewById(R.id.iv_dark_image);
        // Uses the portrait keys. With all defaults ("", 0, 0), setBackground falls through to the
        // bundled bg2 image.
        setBackground(preferences.getString("bg_uri", ""), preferences.getInt("theme_bg", 0), preferences.getInt("bg_color", 0));

        bgKenBurnsView.setTransitionListener(new KenBurnsView.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
            }
        });

        // Each pan-and-zoom transition of the background takes 3000 ms with accelerate-decelerate
        // easing. resume starts the animation.
        long TRANSITION_DURATION = 3000;
        bgKenBurnsView.setTransitionGenerator(new RandomTransitionGenerator(TRANSITION_DURATION, new AccelerateDecelerateInterpolator()));
        bgKenBurnsView.resume();

        // Keeps the highlighted tab in step with swipes. Taps on the strips go through their own
        // listeners.
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightEmojiTab(position);

            }
        });

        relEmoji = inputView.findViewById(R.id.rel_emoji);

        return inputView;
    }


    // Character.toChars returns one char for a Basic Multilingual Plane code point and two for a
    // supplementary one. A negative value or one above 0x10FFFF throws IllegalArgumentException.
    public static String codePointToString(final int codePoint) {
        return new String(Character.toChars(codePoint));
    }


    // Exactly one of the nine tabs gets the selected colour. A position outside 0 to 8 changes
    // nothing, so the previous highlight stays.
    public void highlightEmojiTab(int position) {

        // Both colours are read again from the app resources on every call.
        int selectedColor = getApplicationContext().getResources().getColor(R.color.emoji_selected);
        int unSelectedColor = getApplicationContext().getResources().getColor(R.color.emoji_unselected);

        // The nine checks are separate ifs, not an else-if chain, but at most one can match a
        // given position.
        if (position == 0) {
            llEmoji1.setBackgroundColor(selectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 1) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(selectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 2) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(selectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 3) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(selectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 4) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(selectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 5) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(selectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 6) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(selectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 7) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(selectedColor);
            llEmoji9.setBackgroundColor(unSelectedColor);
        }
        if (position == 8) {
            llEmoji1.setBackgroundColor(unSelectedColor);
            llEmoji2.setBackgroundColor(unSelectedColor);
            llEmoji3.setBackgroundColor(unSelectedColor);
            llEmoji4.setBackgroundColor(unSelectedColor);
            llEmoji5.setBackgroundColor(unSelectedColor);
            llEmoji6.setBackgroundColor(unSelectedColor);
            llEmoji7.setBackgroundColor(unSelectedColor);
            llEmoji8.setBackgroundColor(unSelectedColor);
            llEmoji9.setBackgroundColor(selectedColor);
        }


    }

    // Turns off the key popup. onPress and onKey call this for layout, enter and delete keys, so
    // no preview appears for them.
    public void hidePreview() {
        customKeyboardView.setPreviewEnabled(false);
    }

    // Turns the popup back on. onPress calls this only for ordinary keys, and only while the
    // "preview" preference is true (the default).
    public void showPreview() {
        customKeyboardView.setPreviewEnabled(true);
    }

    // Chooses one background in priority order. A positive themeBg loads bgUri with themeBg as
    // placeholder. Otherwise a non-zero bgColor fills the view. Otherwise a non-empty bgUri loads
    // with bg2 as placeholder. Otherwise bg2 itself is set. For example ("", 0, 0xFF202020) takes
    // the colour branch. A colour value of 0 counts as no colour.
    public void setBackground(String bgUri, int themeBg, int bgColor) {
        // Clears any earlier image, drawable or colour so the new choice does not stack on the old
        // one (an image would cover a colour).
        Glide.with(getApplicationContext()).clear(bgKenBurnsView);
        bgKenBurnsView.setImageDrawable(null);
        bgKenBurnsView.setBackgroundResource(0);
        if (themeBg > 0) {
            // With DiskCacheStrategy.ALL, Glide keeps both the source data and the decoded result
            // on disk, so later calls with the same uri can skip the fetch.
            Glide.with(getApplicationContext()).load(Uri.parse(bgUri)).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(bgKenBurnsView);
            bgKenBurnsView.invalidate();
        } else {
            if (bgColor != 0) {
                bgKenBurnsView.setBackgroundResource(0);
                bgKenBurnsView.setBackgroundColor(bgColor);
            } else if (!bgUri.equals("")) {
                Glide.with(getApplicationContext()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg2).diskCacheStrategy(DiskCacheStrategy.ALL).into(bgKenBurnsView);
            } else {
                bgKenBurnsView.setBackgroundResource(R.mipmap.bg2);
            }
        }
    }

    // alpha is a percentage; 50 gives 0.5f. The float cast avoids integer division, which would
    // give 0 for every value below 100. The overlay is made visible even at 0, where it is fully
    // transparent.
    public void setDarkOverlay(int alpha) {
        ivDarkImage.setVisibility(View.VISIBLE);
        ivDarkImage.setAlpha((float) alpha / 100);

    }


    // Builds a fresh Keyboard for every switch, so the shifted state of the previous layout object
    // is not carried over. The isShifted field keeps its value.
    public void switchKeyboard(int layoutId) {
        keyboard = new Keyboard(this, layoutId);
        customKeyboardView.setKeyboard(keyboard);
        customKeyboardView.invalidate();
    }

    // Same effect as switchKeyboard with the saved language id, but the Keyboard is built with the
    // application context. It is not called within this class.
    public void reloadKeyboard() {
        int langID = preferences.getInt("selected_lang_id", R.xml.qwerty);

        keyboard = new Keyboard(getApplicationContext(), langID);
        customKeyboardView.setKeyboard(keyboard);
        customKeyboardView.invalidate();


    }

// override this to get config changes

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (prefsEditor == null){
                prefsEditor = preferences.edit();
            }

            // An orientation that is neither portrait nor landscape matches neither branch, so
            // nothing is saved or redrawn.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

                prefsEditor.putInt("orientation", 0);
                prefsEditor.commit();
                setBackground(preferences.getString("bg_uri", ""), preferences.getInt("theme_bg", 0), preferences.getInt("bg_color", 0));
                setDarkOverlay(preferences.getInt("dark_bg_transparancy", 0));
            }
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                prefsEditor.putInt("orientation", 1);
                prefsEditor.commit();
                setBackground(preferences.getString("bg_uri2", ""), preferences.getInt("theme_bg2", 0), preferences.getInt("bg_color2", 0));
                // The landscape overlay defaults to 2, so with no saved value the landscape view
                // gets alpha 0.02; the portrait default of 0 gives a transparent overlay.
                setDarkOverlay(preferences.getInt("dark_bg_transparancy2", 2));
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only if onCreateInputView ran, so the null check covers a service
        // destroyed before its view was built.
        if (keySoundPlayer != null) {
            keySoundPlayer.release();
        }
    }


    // Required by OnKeyboardActionListener. Text keys and the four swipe gestures have empty
    // handlers, so they do nothing.
    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    // Returns true for every key code, so each long press is reported as handled and does not
    // reach the default handling in InputMethodService.
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_META_LEFT:
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                break;
        }

        return true;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {

        super.onStartInputView(info, restarting);
        // Stored statically for the helper listeners and for onRelease, which does not fetch it
        // again.
        currentInputConnection = getCurrentInputConnection();
        isInputStarted = false;
        isEmojiShown = false;
        isSymbolShown = false;
        llMoreSetting.setVisibility(View.GONE);
        llKeyboard.setVisibility(View.VISIBLE);
        llCustomKbd.setVisibility(View.VISIBLE);
        llDefaultMsg.setVisibility(View.GONE);
        relEmoji.setVisibility(View.GONE);

        try {
            int langID = preferences.getInt("selected_lang_id", R.xml.qwerty);

            // Starting from the saved language drops any symbol, caps or other page left over from
            // the previous editor.
            switchKeyboard(langID);


            if (preferences.getInt("orientation", 0) == 0) {
                setBackground(preferences.getString("bg_uri", ""), preferences.getInt("theme_bg", 0), preferences.getInt("bg_color", 0));
                setDarkOverlay(preferences.getInt("dark_bg_transparancy", 0));
            } else {
                setBackground(preferences.getString("bg_uri2", ""), preferences.getInt("theme_bg2", 0), preferences.getInt("bg_color2", 0));
                setDarkOverlay(preferences.getInt("dark_bg_transparancy2", 2));
            }


            refreshKeyboardView();
        } catch (Exception e) {

        }
    }


    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        try {
            // If hiding the preview throws, the whole key is dropped: no sound, text or vibration
            // follows.
            if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
                hidePreview();
            }
        } catch (Exception e) {
            return;
        }
        // Fetched again on every key because the focused editor can change between keys.
        currentInputConnection = getCurrentInputConnection();

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The system sound category follows the code: delete, done or newline, 32 (space), or
        // standard for everything else. The system click and keySoundPlayer can both play on the
        // same key.
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
                break;
            case Keyboard.KEYCODE_DONE:
            case '\n':
                mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
                break;
            case 32:
                mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                break;
            default:
                mAudioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
                break;
        }

        int code = primaryCode;

        if (code == Keyboard.KEYCODE_DELETE) {
            hidePreview();
            // Looks only one char back. If that char is not a Unicode identifier start and is
            // left-to-right, two chars are removed, so a trailing surrogate of an emoji takes its
            // leading half with it. Spaces, digits and most punctuation have other directionality
            // and lose one char. At the start of the field the text is empty and nothing is
            // deleted. The editor may return styled text, or null once its connection is inactive.
            CharSequence textBeforeCursor = currentInputConnection.getTextBeforeCursor(1, 0);
            if (!TextUtils.isEmpty(textBeforeCursor)) {
                char letter = textBeforeCursor.charAt(0);
                if (Character.isUnicodeIdentifierStart(letter) || Character.getDirectionality(letter) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    currentInputConnection.deleteSurroundingText(1, 0);
                } else {
                    currentInputConnection.deleteSurroundingText(2, 0);
                }
            }
        } else if (code == Keyboard.KEYCODE_DONE) {
            hidePreview();
            // Only the action bits of imeOptions are compared. Search, send and go run the
            // editor's own action. Done, next or no action send an Enter key-down event instead.
            final int options = getCurrentInputEditorInfo().imeOptions;
            final int action = options & EditorInfo.IME_MASK_ACTION;
            if (action == EditorInfo.IME_ACTION_SEARCH ||
                    action == EditorInfo.IME_ACTION_SEND ||
                    action == EditorInfo.IME_ACTION_GO
            ) {
                sendDefaultEditorAction(true);
            } else {
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            }
        } else if (code == Keyboard.KEYCODE_SHIFT) {
            hidePreview();
            // setShifted on the current layout updates the shift key's look. invalidateAllKeys
            // redraws every key so the case change shows.
            isShifted = !isShifted;
            keyboard.setShifted(isShifted);
            customKeyboardView.invalidateAllKeys();
        } else {
            // The code is narrowed to a char, so only values up to 0xFFFF pass through intact.
            // Layout keys (5001 to 6044) only switch pages in onPress and type nothing.
            char keyChar = (char) code;
            // Character.toUpperCase covers any letter the char can hold, not only A to Z, so
            // shifted non-Latin letters are upper-cased too.
            if (Character.isLetter(keyChar) && isShifted) {
                keyChar = Character.toUpperCase(keyChar);
            }
            // Digits type nothing here; onRelease commits them, or the saved text, once the key is
            // let go.
            if (code >= '0' && code <= '9') {
                // digit keys
            } else if (code >= 'A' && code <= 'Z') {
                // English Capital Letter
                if (shiftState == 1) {
                    currentInputConnection.commitText(String.valueOf(keyChar), 1);
                    switchKeyboard(R.xml.qwerty);
                    shiftState = 0;
                }
                if (shiftState == 2) {
                    currentInputConnection.commitText(String.valueOf(keyChar), 1);
                }
            } else if (code < 5001 || code > 6044) {
                currentInputConnection.commitText(String.valueOf(keyChar), 1);
            }
        }


        // The preference key "viberation" is used as stored, and it defaults to true. Each key
        // gives a 50 ms buzz, through VibrationEffect on API 26 and later and through the older
        // long overload below that.
        if (preferences.getBoolean("viberation", true)) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50);
            }
        }
        // Defaults to true. The same player instance is started on every key.
        if (preferences.getBoolean("sound", true)) {
            keySoundPlayer.start();
        }

    }

    @Override
    public void onPress(int primaryCode) {
        if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            hidePreview();
        } else if (primaryCode == 5001) {
            shiftState = 1;
            hidePreview();
            switchKeyboard(R.xml.eng_qwerty_captial);

        } else if (primaryCode == 5002) {
            shiftState = 0;
            hidePreview();
            switchKeyboard(R.xml.qwerty);

        } else if (primaryCode == 5011) {
            shiftState = 2;
            hidePreview();
            switchKeyboard(R.xml.eng_qwert_cap_lock);

        } else if (primaryCode == 5003 || primaryCode == 5006) {
            hidePreview();
            switchKeyboard(R.xml.sym_qwerty1);

        } else if (primaryCode == 5005) {
            hidePreview();
            switchKeyboard(R.xml.sym_qwerty2);

        } else if (primaryCode == 5004) {
            hidePreview();
            int savedLanguageID = preferences.getInt("selected_lang_id", R.xml.qwerty);
            switchKeyboard(savedLanguageID);

        } else if (primaryCode == 5007) {
            hidePreview();
            switchKeyboard(R.xml.hindi_qwerty1);

        } else if (primaryCode == 5008) {
            hidePreview();
            switchKeyboard(R.xml.hindi_qwerty2);
        } else if (primaryCode == 5009) {
            hidePreview();
            switchKeyboard(R.xml.guj_qwerty2);
        } else if (primaryCode == 5010) {
            hidePreview();
            switchKeyboard(R.xml.guj_qwerty1);
        } else if (primaryCode == 6011) {
            hidePreview();
            switchKeyboard(R.xml.hindi2);
        } else if (primaryCode == 6012) {
            hidePreview();
            switchKeyboard(R.xml.hindi1);
        } else if (primaryCode == 6013) {
            hidePreview();
            switchKeyboard(R.xml.gujarati2);
        } else if (primaryCode == 6014) {
            hidePreview();
            switchKeyboard(R.xml.gujarati1);
        } else if (primaryCode == 6015) {
            hidePreview();
            switchKeyboard(R.xml.urdu2);
        } else if (primaryCode == 6016) {
            hidePreview();
            switchKeyboard(R.xml.urdu1);
        } else if (primaryCode == 6017) {
            hidePreview();
            switchKeyboard(R.xml.bulgarian2);
        } else if (primaryCode == 6018) {
            hidePreview();
            switchKeyboard(R.xml.bulgarian1);
        } else if (primaryCode == 6019) {
            hidePreview();
            switchKeyboard(R.xml.georgian2);
        } else if (primaryCode == 6020) {
            hidePreview();
            switchKeyboard(R.xml.georgian1);
        } else if (primaryCode == 6021) {
            hidePreview();
            switchKeyboard(R.xml.greek2);
        } else if (primaryCode == 6022) {
            hidePreview();
            switchKeyboard(R.xml.greek1);
        } else if (primaryCode == 6023) {
            hidePreview();
            switchKeyboard(R.xml.japanese2);
        } else if (primaryCode == 6024) {
            hidePreview();
            switchKeyboard(R.xml.japanese1);
        } else if (primaryCode == 6025) {
            hidePreview();
            switchKeyboard(R.xml.korean2);
        } else if (primaryCode == 6026) {
            hidePreview();
            switchKeyboard(R.xml.korean1);
        } else if (primaryCode == 6027) {
            hidePreview();
            switchKeyboard(R.xml.norwegian2);
        } else if (primaryCode == 6028) {
            hidePreview();
            switchKeyboard(R.xml.norwegian1);
        } else if (primaryCode == 6029) {
            hidePreview();
            switchKeyboard(R.xml.russian2);
        } else if (primaryCode == 6030) {
            hidePreview();
            switchKeyboard(R.xml.russian1);
        } else if (primaryCode == 6031) {
            hidePreview();
            switchKeyboard(R.xml.serbian2);
        } else if (primaryCode == 6032) {
            hidePreview();
            switchKeyboard(R.xml.serbian1);
        } else if (primaryCode == 6033) {
            hidePreview();
            switchKeyboard(R.xml.swedish2);
        } else if (primaryCode == 6034) {
            hidePreview();
            switchKeyboard(R.xml.swedish1);
        } else if (primaryCode == 6035) {
            hidePreview();
            switchKeyboard(R.xml.thai2);
        } else if (primaryCode == 6036) {
            hidePreview();
            switchKeyboard(R.xml.thai1);
        } else if (primaryCode == 6037) {
            hidePreview();
            switchKeyboard(R.xml.turkish2);
        } else if (primaryCode == 6038) {
            hidePreview();
            switchKeyboard(R.xml.turkish1);
        } else if (primaryCode == 6039) {
            hidePreview();
            switchKeyboard(R.xml.ukrainian2);
        } else if (primaryCode == 6040) {
            hidePreview();
            switchKeyboard(R.xml.ukrainian1);
        } else if (primaryCode == 6041) {
            hidePreview();
            switchKeyboard(R.xml.azerty2);
        } else if (primaryCode == 6042) {
            hidePreview();
            switchKeyboard(R.xml.azerty1);
        } else if (primaryCode == 6043) {
            hidePreview();
            switchKeyboard(R.xml.qwertzy2);
        } else if (primaryCode == 6044) {
            hidePreview();
            switchKeyboard(R.xml.qwertzy1);
        } else {
            if (preferences.getBoolean("preview", true)) {
                showPreview();
            } else {
                hidePreview();
            }
        }


        // A new timer is made and started on every digit press and assigned to the field, which
        // onRelease checks and cancels; its ticks count digitPressCount down while the key is held.
        if (primaryCode >= '0' && primaryCode <= '9') {
            // Runs 3000 ms in total with a tick every 1000 ms.
            digitHoldTimer = new CountdownTickTimer(this, 3000, 1000).start();
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        try {
            if (primaryCode >= 48 && primaryCode <= 57) {
                if (digitHoldTimer != null) {

                    // digitPressCount starts at 4 and is reset to 4 after every digit release.
                    // Only when the timer's ticks have brought it to 1 or lower (the digit held
                    // for about two seconds) does the release
                    // commit the saved text "ed0" to "ed9" for that digit instead of the digit.
                    // For example, releasing '3' (code 51) at a count of 1 commits the "ed3"
                    // string, or empty text if it was never saved.
                    if (digitPressCount <= 1) {
                        if (primaryCode == 48) {
                            currentInputConnection.commitText(preferences.getString("ed0", ""), 1);
                        }
                        if (primaryCode == 49) {
                            currentInputConnection.commitText(preferences.getString("ed1", ""), 1);
                        }
                        if (primaryCode == 50) {
                            currentInputConnection.commitText(preferences.getString("ed2", ""), 1);
                        }
                        if (primaryCode == 51) {
                            currentInputConnection.commitText(preferences.getString("ed3", ""), 1);
                        }
                        if (primaryCode == 52) {
                            currentInputConnection.commitText(preferences.getString("ed4", ""), 1);
                        }
                        if (primaryCode == 53) {
                            currentInputConnection.commitText(preferences.getString("ed5", ""), 1);
                        }
                        if (primaryCode == 54) {
                            currentInputConnection.commitText(preferences.getString("ed6", ""), 1);
                        }
                        if (primaryCode == 55) {
                            currentInputConnection.commitText(preferences.getString("ed7", ""), 1);
                        }
                        if (primaryCode == 56) {
                            currentInputConnection.commitText(preferences.getString("ed8", ""), 1);
                        }
                        if (primaryCode == 57) {
                            currentInputConnection.commitText(preferences.getString("ed9", ""), 1);
                        }
                    }
                    // The ranges "1 or less" and "2 or more" do not overlap, so each release
                    // commits exactly one thing. A quick tap of '7' (55) at count 4 commits "7".
                    if (digitPressCount >= 2) {
                        currentInputConnection.commitText(String.valueOf((char) primaryCode), 1);
                    }
                    // The count is reset and the timer cancelled so that stale ticks cannot affect
                    // the next digit press.
                    digitPressCount = 4;
                    digitHoldTimer.cancel();
                }
            }
        } catch (NullPointerException e) {

        }

    }

    // Static, so it can be called without the service instance. Before onCreateInputView it does
    // nothing. invalidateAllKeys is called as well because KeyboardView draws its keys into an
    // off-screen buffer, and invalidate alone would not redraw them.
    public static void refreshKeyboardView() {
        if (customKeyboardView != null) {
            customKeyboardView.invalidate();
            customKeyboardView.invalidateAllKeys();
        }
    }


}
