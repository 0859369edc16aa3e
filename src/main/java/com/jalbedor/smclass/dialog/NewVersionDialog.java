/*
 * Shows a full-screen pager that steps through the seven layouts in layouts, one page each. A
 * page-change callback sets the button text: the last page reads "知道了" and every other page reads
 * "继续探索". Clicking the button moves forward one page, or dismisses the dialog on the last page.
 * The adapter is built from the same layout resource IDs.
 */
package com.jalbedor.smclass.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbedor.module.base.adapter.LayoutAdapter;
import com.jalbedor.smclass.R;
import com.xuexiang.xui.widget.dialog.BaseDialog;

import java.util.ArrayList;

public class NewVersionDialog extends BaseDialog {

    ViewPager2 newversion_page;
    TextView next;

    /**
     * The array order is the page order. Both the page count and the "last page" checks use
     * layouts.length, so adding a layout here needs no other change.
     */
    int[] layouts = new int[]{R.layout.class_item_class_newversion_0,
            R.layout.class_item_class_newversion_1,
            R.layout.class_item_class_newversion_2,
            R.layout.class_item_class_newversion_3,
            R.layout.class_item_class_newversion_4,
            R.layout.class_item_class_newversion_5,
            R.layout.class_item_class_newversion_6};

    public NewVersionDialog(@NonNull Context context) {
        super(context, R.layout.class_dialog_new_version);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT, used for both width and height.
        getWindow().setLayout(-1, -1);
        newversion_page = (ViewPager2) findViewById(R.id.newversion_page);
        next = (TextView) findViewById(R.id.next);
        newversion_page.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This fires for swipes and for setCurrentItem calls from the button, so the label
                // stays in step either way.
                if (position == layouts.length - 1) {
                    next.setText("知道了");
                } else {
                    next.setText("继续探索");
                }

            }
        });
        next.setOnClickListener(v -> {
            if (newversion_page.getCurrentItem() == layouts.length - 1) {
                dismiss();
            } else {
                newversion_page.setCurrentItem(newversion_page.getCurrentItem() + 1);
            }
        });
        ArrayList<Integer> datas = new ArrayList<>();
        for (int layout : layouts) {
            datas.add(layout);
        }
        newversion_page.setAdapter(new LayoutAdapter(datas));
    }
}
