package app.emoji.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renlelix.iphone8.keyboard.emoji.Crop;

/** Ignores the result of a media scan for a cropped image (first callback). */
public class CropScanListenerOne implements MediaScannerConnection.OnScanCompletedListener {
    public CropScanListenerOne(Crop crop) {
    }

    /**
     * The scan result is discarded; path and uri go unused, and uri may be null if the scan
     * failed.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
