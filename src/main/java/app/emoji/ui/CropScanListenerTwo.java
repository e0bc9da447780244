package app.emoji.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renlelix.iphone8.keyboard.emoji.Crop;

/** Ignores the result of a media scan for a cropped image (second callback). */
public class CropScanListenerTwo implements MediaScannerConnection.OnScanCompletedListener {
    public CropScanListenerTwo(Crop crop) {
    }

    /**
     * Same as CropScanListenerOne: the result is ignored, and uri may be null.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
