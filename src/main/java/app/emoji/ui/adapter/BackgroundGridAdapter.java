/*
 * Shows each image resource id in the list as a square, stretched ImageView, reusing recycled
 * views.
 */
package app.emoji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/** A grid of the given image resources. */
public class BackgroundGridAdapter extends ArrayAdapter<Integer> {
    public BackgroundGridAdapter(Context context, ArrayList<Integer> imageIds) {
        super(context, 0, imageIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are cast to ImageView, since this adapter only creates ImageViews.
        ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        // Converts 56 dp to pixels. At density 2.0 that is 112 px a side, and the cast drops any
        // fraction.
        int size = (int) (56 * getContext().getResources().getDisplayMetrics().density);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(getItem(position));
        return image;
    }
}
