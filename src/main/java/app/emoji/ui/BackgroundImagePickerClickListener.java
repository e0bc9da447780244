/*
 * Click handler that shows a title-less dialog with a grid of the fragment's keyImageIds images.
 * Item taps go to ThemeItemClickListener, and the save and cancel rows get their own listeners.
 */
package app.emoji.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.renlelix.iphone8.keyboard.emoji.R;
import app.emoji.ui.adapter.BackgroundGridAdapter;

/**
 * Opens dialog_for_key_selection with background image grid.
 */
public class BackgroundImagePickerClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public BackgroundImagePickerClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getActivity());
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        // Because FEATURE_NO_TITLE was requested above, this title is not displayed.
        dialog.setTitle("Pick Background Image");
        GridView grid = (GridView) dialog.findViewById(R.id.grid_key_bg);
        // Grid positions follow the order of the keyImageIds entries given to the adapter.
        grid.setAdapter(new BackgroundGridAdapter(fragment.getActivity(), fragment.keyImageIds));
        // Each listener receives this dialog instance along with the fragment.
        grid.setOnItemClickListener(new ThemeItemClickListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new DialogCloseListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new DismissDialogClickListener(fragment, dialog));
        dialog.show();
    }
}
