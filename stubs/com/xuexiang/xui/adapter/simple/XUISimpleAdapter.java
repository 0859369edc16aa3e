// Stand-in for the XUI library's XUISimpleAdapter: one TextView row per AdapterItem.
package com.xuexiang.xui.adapter.simple;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class XUISimpleAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AdapterItem> mItems;

    public XUISimpleAdapter(Context context, List<AdapterItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public AdapterItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(0xFF333333);
        // Shows only the title. XUI's adapter also shows an icon for each item, but this stub's
        // AdapterItem carries no icon.
        text.setText(getItem(position).getTitle());
        return text;
    }
}
