/*
 * Click handler that opens a dialog with no title bar, holding a grid of the fragment's built-in
 * theme images. A tap on a grid item goes to BackgroundItemClickListener, and the save and cancel
 * buttons get their own listeners. Each of the three receives the same fragment and dialog. The
 * dialog is shown only after the layout is set and every listener is attached.
 */
package app.emoji.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.renlelix.iphone8.keyboard.emoji.R;

import app.emoji.ui.adapter.BackgroundGridAdapter;

/** Opens dialog to pick built-in background images. */
public class BackgroundPickerDialog implements View.OnClickListener {
    public final KeyboardThemeFragment settings;

    public BackgroundPickerDialog(KeyboardThemeFragment ctx) {
        this.settings = ctx;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(settings.getActivity());
        // FEATURE_NO_TITLE must be requested before setContentView; because of it the setTitle
        // call below shows no title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");

        // These lookups search the dialog's own layout, so they need setContentView to have run
        // first.
        GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);
        // The grid is filled from the fragment's themeImageIds list, one cell per entry.
        gridView.setAdapter(new BackgroundGridAdapter(settings.getActivity(), settings.themeImageIds));
        // The dialog is passed in so the item handler can close it.
        gridView.setOnItemClickListener(new BackgroundItemClickListener(settings, dialog));

        LinearLayout btnSave = (LinearLayout) dialog.findViewById(R.id.ll_save);
        btnSave.setOnClickListener(new SaveDialogListener(settings, dialog));

        LinearLayout btnCancel = (LinearLayout) dialog.findViewById(R.id.ll_cancle);
        btnCancel.setOnClickListener(new CancelDialogListener(settings, dialog));
        // Showing last ensures no tap reaches a view before its listener is attached.
        dialog.show();
    }
}
