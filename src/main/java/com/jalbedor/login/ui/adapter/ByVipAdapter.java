/*
 * Shows a list of VIP price options in a RecyclerView and keeps at most one of them marked as
 * selected. The constructor builds a list of flags, one per price, with only the first set.
 * onBindViewHolder reads those flags to pick each row's background. A tap on a row, or a call to
 * setisClicks, clears all flags, sets one, and calls notifyDataSetChanged so every visible row
 * rebinds. The first row also shows the recom_menu badge whatever the selection, and taps reach
 * the listener only if it was set before the row was bound.
 */
package com.jalbedor.login.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.lib.R;
import com.jalbedor.login.ui.bean.VipPrices;

import java.util.ArrayList;
import java.util.List;

public class ByVipAdapter extends RecyclerView.Adapter<ByVipAdapter.ViewHolder> {
    private List<VipPrices.Prices> vipPrices_list = new ArrayList<>();
    private Context mContext;
    /**
     * Selection flags that line up with vipPrices_list by index. The constructor sets their length
     * from the list it receives, and onBindViewHolder and the click handlers index them by adapter
     * position.
     */
    private List<Boolean> isClicks;
    private OnItemClickListener onItemClickListener;

    public ByVipAdapter(Context context, List<VipPrices.Prices> prices) {
        this.mContext = context;
        this.vipPrices_list = prices;
        // true 选中  false 没选中，默认选中第一项
        isClicks = new ArrayList<>();
        for (int i=0; i<vipPrices_list.size(); i++){
            if(i == 0){
                isClicks.add(true);
            }else {
                isClicks.add(false);
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView discountDescription;
        TextView text_line_1; //原价
        TextView vip_money_number; //最终价格
        RelativeLayout month_menu;
        TextView vip_title_text;
        RelativeLayout recom_menu;
        public ViewHolder(View view) {
            super(view);
            discountDescription = (TextView) view.findViewById(R.id.discountDescription);
            text_line_1 = (TextView) view.findViewById(R.id.text_line_1);
            vip_money_number = (TextView) view.findViewById(R.id.vip_money_number);
            month_menu = (RelativeLayout) view.findViewById(R.id.month_menu);
            vip_title_text = (TextView) view.findViewById(R.id.vip_title_text);
            recom_menu = (RelativeLayout) view.findViewById(R.id.recom_menu);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipselect_layout_sdk, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        VipPrices.Prices prices = vipPrices_list.get(position);
        // Concatenating with an empty string hands setText text rather than the raw price value.
        viewHolder.vip_money_number.setText("" +prices.getPriceNow());
        viewHolder.vip_title_text.setText(prices.getGoodsDescription());
        viewHolder.text_line_1.setText(prices.getPrice() + "元");
        //添加直线
        viewHolder.text_line_1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The badge depends only on position, so it stays on the first row even after another row
        // is selected.
        if(position == 0){
            viewHolder.recom_menu.setVisibility(View.VISIBLE);
        }else {
            viewHolder.recom_menu.setVisibility(View.GONE);
        }
        if(isClicks.get(position)){
            viewHolder.month_menu.setBackground(mContext.getResources().getDrawable(R.drawable.vip_bg_background_sdk));
        }else {
            viewHolder.month_menu.setBackground(mContext.getResources().getDrawable(R.drawable.vip_bgwhite_background_sdk));
        }
        // The click handler is attached only when a listener exists at bind time. Rows bound
        // before setOnItemClickListener get no handler until they are bound again.
        if (onItemClickListener != null) {
            viewHolder.month_menu.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Every flag is cleared before the tapped one is set, which keeps at most one
                    // entry true. notifyDataSetChanged then rebinds all rows so the old selection
                    // loses its highlighted background. The listener is told only after the flags
                    // have changed.
                    for (int i=0; i<isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    onItemClickListener.onClick(position);
                }
            });
        }
    }
    /**
     * Selects a row from outside the adapter. With three prices, setisClicks(true, 2) leaves the
     * flags false, false, true, while setisClicks(false, 2) leaves none selected. position must be
     * within the flag list.
     */
    public void  setisClicks(boolean isclick, int position){
        Log.d("mrs", "======position======"+position);
        for (int i=0; i<isClicks.size(); i++) {
            isClicks.set(i, false);
        }
        //修改当前的position的值
        isClicks.set(position,isclick);
        notifyDataSetChanged();
    }
    /**
     * Replaces only the list reference. It neither rebuilds the selection flags nor notifies
     * RecyclerView, so the caller decides when the view refreshes.
     */
    public void setPricesDate(List<VipPrices.Prices> prices){
        this.vipPrices_list = prices;
    }
    @Override
    public int getItemCount() {
        return vipPrices_list.size();
    }

    //自定义的监听接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
