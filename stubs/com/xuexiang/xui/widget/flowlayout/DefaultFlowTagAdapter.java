// Stand-in for the XUI library's DefaultFlowTagAdapter: string tags as outlined TextViews built in code.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultFlowTagAdapter extends BaseTagAdapter<String, TextView> {
    public DefaultFlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // In this stub the layout id is a fixed 0, and no layout is inflated because
        // createItemView builds the tag TextView in code; the library's DefaultFlowTagAdapter
        // returns a real tag layout resource and inflates it.
        return 0;
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView text = new TextView(mContext);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, outline(0xFF299EE3, density));
        bg.addState(new int[]{}, outline(0xFFCCCCCC, density));
        text.setBackground(bg);
        return text;
    }

    private static GradientDrawable outline(int color, float density) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(14 * density);
        d.setStroke((int) density, color);
        return d;
    }

    @Override
    public TextView newViewHolder(View convertView) {
        return (TextView) convertView;
    }

    @Override
    public void convert(TextView view, String item, int position) {
        view.setText(item);
    }
}
