/*
 * Decodes Photo.pickedUri once in onCreate and closes with RESULT_CANCELED if that yields no
 * bitmap. The crop button runs save: it cuts the centred 2:1 part and writes it as a JPEG to the
 * app's external pictures folder, or to internal files when that folder is unavailable. It then
 * asks the media scanner to index the file and sets Photo.croppedUri before finishing with
 * RESULT_OK. Static fields on Photo carry the Uris between the screens.
 */
package com.renlelix.iphone8.keyboard.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.emoji.ui.CropScanListenerOne;
import app.emoji.ui.CropScanListenerTwo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the picked image (Photo.pickedUri) to the keyboard's wide shape, centred, saves it as a
 * JPEG in the app's storage and hands its Uri back in Photo.croppedUri with RESULT_OK. Back
 * changes nothing.
 */
public class Crop extends AppCompatActivity {
    public Bitmap picked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        try (InputStream in = getContentResolver().openInputStream(Photo.pickedUri)) {
            // decodeStream returns null for data it can't decode, and the catch also leaves null,
            // so the single check below covers both cases.
            picked = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            picked = null;
        }
        if (picked == null) {
            Toast.makeText(this, "The image can't be opened", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(picked);
        findViewById(R.id.btn_crop).setOnClickListener(v -> save());
    }

    // Keeps a centred part with width:height 2:1, as wide as the image allows.
    public static Bitmap crop(Bitmap image) {
        // Width is capped at twice the height. A 3000×1000 image gives width 2000, height 1000 and
        // offsets 500 and 0. A 1000×3000 image gives width 1000, height 500 and offsets 0 and
        // 1250.
        int width = Math.min(image.getWidth(), image.getHeight() * 2);
        int height = width / 2;
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }

    public void save() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        boolean external = dir != null;
        // The millisecond timestamp gives each save its own file name.
        File file = new File(external ? dir : getFilesDir(), "keyboard_" + System.currentTimeMillis() + ".jpg");
        try {
            Bitmap cropped = crop(picked);
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            // On a crop or write failure the method returns before any result is set, and the
            // screen stays open.
            Toast.makeText(this, "The image can't be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] paths = {file.getAbsolutePath()};
        MediaScannerConnection.scanFile(this, paths, new String[]{"image/jpeg"},
                external ? new CropScanListenerOne(this) : new CropScanListenerTwo(this));
        // Set before setResult and finish, so the caller can read it when handling RESULT_OK. The
        // media scan runs asynchronously and is not awaited.
        Photo.croppedUri = Uri.fromFile(file);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
