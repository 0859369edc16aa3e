// Stand-in for the colorpicker library's ColorPickerDialogBuilder: an AlertDialog with a colour
// preview and hue, saturation and brightness SeekBars; the positive button reports the colour.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialogBuilder {
    private static final int[] MAX = {360, 100, 100};
    private final Context context;
    private final AlertDialog.Builder builder;
    private final float[] hsv = {0f, 1f, 1f};

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> {
            int color = Color.HSVToColor(hsv);
            listener.onClick(d, color, new Integer[]{color});
        });
        return this;
    }

    public AlertDialog build() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        View preview = new View(context);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        for (int i = 0; i < MAX.length; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(MAX[i]);
            bar.setProgress(channel == 0 ? (int) hsv[0] : (int) (hsv[channel] * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[channel] = channel == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = pad;
            layout.addView(bar, params);
        }
        return builder.setView(layout).create();
    }
}
