// Stand-in for PhotoPicker's PhotoPickerActivity (me.iwf.photopicker, not served by any registry):
// lists the device's images (MediaStore, newest first) in a grid; taps select up to the "MAX_COUNT"
// extra (default 9; with 1, a tap replaces the choice); the done button returns the chosen file
// paths in the "SELECTED_PHOTOS" extra. GIFs are left out unless "SHOW_GIF" is true; the camera
// tile ("SHOW_CAMERA") and preview ("PREVIEW_ENABLED") are not offered. UI built in code.
// Needs a manifest entry.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private static final int DEFAULT_MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private TextView doneView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT));
        loadPhotos(getIntent().getBooleanExtra(EXTRA_SHOW_GIF, false));

        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView back = new TextView(this);
        back.setText("\u2190");
        back.setTextSize(20);
        back.setTextColor(Color.WHITE);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        doneView = new TextView(this);
        doneView.setTextSize(16);
        doneView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        doneView.setPadding(pad, pad, pad, pad);
        doneView.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                return;
            }
            Intent data = new Intent();
            data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, new ArrayList<>(selected));
            setResult(RESULT_OK, data);
            finish();
        });
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(doneView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        int spacing = (int) (2 * density);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        final int cellSize = (getResources().getDisplayMetrics().widthPixels - spacing * (COLUMNS - 1)) / COLUMNS;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(PhotoPickerActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    ImageView image = new ImageView(PhotoPickerActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView badge = new TextView(PhotoPickerActivity.this);
                    badge.setGravity(Gravity.CENTER);
                    badge.setTextColor(Color.WHITE);
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(Color.rgb(0x2e, 0x9c, 0xf0));
                    badge.setBackground(circle);
                    int size = (int) (24 * density);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
                    lp.topMargin = lp.rightMargin = (int) (4 * density);
                    cell.addView(badge, lp);
                }
                String path = photos.get(position);
                ImageView image = (ImageView) cell.getChildAt(0);
                Glide.with(PhotoPickerActivity.this).load(new File(path)).into(image);
                int order = selected.indexOf(path);
                TextView badge = (TextView) cell.getChildAt(1);
                badge.setVisibility(order < 0 ? View.GONE : View.VISIBLE);
                badge.setText(String.valueOf(order + 1));
                image.setAlpha(order < 0 ? 1f : 0.6f);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void toggle(String path) {
        // a second tap deselects; past MAX_COUNT taps are ignored, except that with 1 a tap replaces
        if (!selected.remove(path)) {
            if (maxCount == 1) {
                selected.clear();
            }
            if (selected.size() < maxCount) {
                selected.add(path);
            }
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        doneView.setText("\u2713 " + selected.size() + "/" + maxCount);
        doneView.setTextColor(selected.isEmpty() ? Color.GRAY : Color.WHITE);
    }

    private void loadPhotos(boolean showGif) {
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] args = showGif ? null : new String[]{"image/gif"};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    photos.add(path);
                }
            }
        } catch (SecurityException e) {
            // no permission to read the images: the grid stays empty
        }
    }
}
