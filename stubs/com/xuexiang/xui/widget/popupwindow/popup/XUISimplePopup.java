// Stand-in for the XUI library's XUISimplePopup: a small list popup of the given items, shown above its
// anchor (below it when there is no room); a tap reports the item and closes the popup.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class XUISimplePopup<T> extends PopupWindow {
    private final XUISimpleAdapter mAdapter;
    private final ListView mList;

    public XUISimplePopup(Context context, T[] items) {
        super(context);
        List<AdapterItem> list = new ArrayList<>();
        for (T item : items) list.add(new AdapterItem(String.valueOf(item)));
        mAdapter = new XUISimpleAdapter(context, list);
        mList = new ListView(context);
        mList.setAdapter(mAdapter);
        setContentView(mList);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setElevation(8 * context.getResources().getDisplayMetrics().density);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public XUISimplePopup<T> create(final OnPopupItemClickListener listener) {
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) listener.onItemClick(mAdapter, mAdapter.getItem(position), position);
            }
        });
        return this;
    }

    public void showUp(View anchor) {
        View content = getContentView();
        int widest = 0, height = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View row = mAdapter.getView(i, null, mList);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            widest = Math.max(widest, row.getMeasuredWidth());
            height += row.getMeasuredHeight();
        }
        height += mList.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1);
        setWidth(widest);
        setHeight(height);
        content.setMinimumWidth(widest);
        int[] pos = new int[2];
        anchor.getLocationInWindow(pos);
        int x = pos[0] + (anchor.getWidth() - widest) / 2;
        int y = pos[1] - height >= 0 ? pos[1] - height : pos[1] + anchor.getHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }

    public interface OnPopupItemClickListener {
        void onItemClick(XUISimpleAdapter adapter, AdapterItem item, int position);
    }
}
