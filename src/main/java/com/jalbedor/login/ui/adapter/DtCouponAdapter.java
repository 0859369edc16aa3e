/*
 * Lists discount coupons, sorted into usable and unusable rows by comparing the goods amount with
 * each coupon's threshold and the current time with its expiry. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder. Usable rows rely on two flag lists, both created in the constructor with only index 0
 * true. isClicks marks the row chosen by tapping its body. isImgClicks records the check-image
 * toggle, which is reported to the listener from both the image and the use button. noCouponIndex
 * counts binds of unusable rows so that the section title appears on the first one.
 */
package com.jalbedor.login.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.lib.R;
import com.jalbedor.login.ui.bean.DtCouponBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DtCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DtCouponBean.DtCoupon> m_dtCoupons = new ArrayList<>();
    private Context mContext;
    /**
     * Row-selection flags, one per coupon, changed by tapping month_menu. They decide whether a
     * usable row's check image is visible and which drawable it shows.
     */
    private List<Boolean> isClicks;
    /**
     * Check-image toggle flags, kept apart from isClicks. Flipping one list never changes the
     * other, and the value here is what onSelectItemImg and onClick report.
     */
    private List<Boolean> isImgClicks;
    private OnItemClickListener onItemClickListener;

    public DtCouponAdapter(Context context, List<DtCouponBean.DtCoupon> prices) {
        this.mContext = context;
        this.m_dtCoupons = prices;
        // true 选中  false 没选中，默认选中第一项
        isClicks = new ArrayList<>();
        isImgClicks = new ArrayList<>();
        for (int i=0; i<m_dtCoupons.size(); i++){
            if(i == 0){
                isClicks.add(true);
                isImgClicks.add(true);
            }else {
                isClicks.add(false);
                isImgClicks.add(false);
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    static class ViewHolderCoupon extends RecyclerView.ViewHolder {
        TextView ticketName_text;
        TextView ticketime_text;
        TextView trigerMoney_text;
        RelativeLayout month_menu;
        ImageView select_meber_item;
        TextView meber_mj_text;
        TextView title_text_menu;
        RelativeLayout recom_menu;
        Button btn_use_meber_menu;
        public ViewHolderCoupon(View view) {
            super(view);
            ticketName_text = (TextView) view.findViewById(R.id.ticketName_text);
            ticketime_text = (TextView) view.findViewById(R.id.ticketime_text);
            trigerMoney_text = (TextView) view.findViewById(R.id.trigerMoney_text);
            recom_menu = (RelativeLayout) view.findViewById(R.id.recom_menu);
            select_meber_item = (ImageView) view.findViewById(R.id.select_meber_item);
            month_menu = (RelativeLayout) view.findViewById(R.id.month_menu);
            meber_mj_text = (TextView) view.findViewById(R.id.meber_mj_text);
            btn_use_meber_menu = (Button) view.findViewById(R.id.btn_use_meber_menu);
            title_text_menu = (TextView) view.findViewById(R.id.title_text_menu);
        }
    }
    static class ViewHolderNoCoupon extends RecyclerView.ViewHolder {
        TextView ticketName_text;
        TextView ticketime_text;
        TextView trigerMoney_text;
        RelativeLayout month_menu;
        ImageView select_meber_item;
        TextView meber_mj_text;
        TextView title_text_menu;
        RelativeLayout recom_menu;
        LinearLayout btn_use_meber_menu;
        public ViewHolderNoCoupon(View view) {
            super(view);
            ticketName_text = (TextView) view.findViewById(R.id.ticketName_text);
            ticketime_text = (TextView) view.findViewById(R.id.ticketime_text);
            trigerMoney_text = (TextView) view.findViewById(R.id.trigerMoney_text);
            recom_menu = (RelativeLayout) view.findViewById(R.id.recom_menu);
            select_meber_item = (ImageView) view.findViewById(R.id.select_meber_item);
            month_menu = (RelativeLayout) view.findViewById(R.id.month_menu);
            meber_mj_text = (TextView) view.findViewById(R.id.meber_mj_text);
            btn_use_meber_menu = (LinearLayout) view.findViewById(R.id.btn_use_meber_menu);
            title_text_menu = (TextView) view.findViewById(R.id.title_text_menu);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from getItemViewType for a usable coupon and gets the item_dtcoupin_layout
        // holder. Any other value gets the unusable layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dtcoupin_layout, parent, false);
            ViewHolderCoupon holder = new ViewHolderCoupon(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodtcoupin_layout, parent, false);
            ViewHolderNoCoupon holder = new ViewHolderNoCoupon(view);
            return holder;
        }
    }

    /**
     * Counts unusable-row binds over the adapter's whole life. It starts at -1 so the first such
     * bind yields 0, and it is not reset, so later binds, including rebinds of the same row, yield
     * 1, 2 and so on.
     */
    private int noCouponIndex = -1;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolderCoupon) {
            DtCouponBean.DtCoupon coupon = m_dtCoupons.get(position);
            ViewHolderCoupon holder = (ViewHolderCoupon) viewHolder;
            holder.ticketName_text.setText(coupon.getTicketName());
            holder.trigerMoney_text.setText("" +coupon.getTicketValue());
            holder.meber_mj_text.setText("满"+coupon.getTrigerMoney()+"元可用");
            // A null or empty validEnd skips this block, which leaves ticketime_text as it was.
            if(!TextUtils.isEmpty(coupon.getValidEnd())){
                try {
                    // validEnd is parsed as "yyyyMMdd HH:mm:ss" and shown as date only. If it
                    // cannot be parsed, the label is cleared.
                    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
                    Date date = f.parse(coupon.getValidEnd());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String showTime = format.format(date);
                    ((ViewHolderCoupon) viewHolder).ticketime_text.setText("有效期至 " + showTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    ((ViewHolderCoupon) viewHolder).ticketime_text.setText("");
                }
            }

            // The first position shows the check image and the title. The isClicks check right
            // after sets select_meber_item's visibility again, so for that view the selection flag
            // wins.
            if(position == 0){
                holder.select_meber_item.setVisibility(View.VISIBLE);
                holder.title_text_menu.setVisibility(View.VISIBLE);
            }else {
                holder.select_meber_item.setVisibility(View.GONE);
                holder.title_text_menu.setVisibility(View.GONE);
            }
            // Only the selected row shows the check image. The unchecked drawable is assigned to a
            // view that is hidden at the same time.
            if(isClicks.get(position)){
                holder.select_meber_item.setVisibility(View.VISIBLE);
                holder.select_meber_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_check));
            }else {
                holder.select_meber_item.setVisibility(View.GONE);
                holder.select_meber_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_check_nor));
            }
            holder.select_meber_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // A tap flips this position's isImgClicks entry and swaps the drawable in
                   // place, without a rebind, then reports the new value. The listener is called
                   // without a null check, so it must be set before users can tap.
                   if( isImgClicks.get(position)){
                       ((ViewHolderCoupon) viewHolder).select_meber_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_check_nor));
                       isImgClicks.set(position, false);
                   }else{
                       ((ViewHolderCoupon) viewHolder).select_meber_item.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_check));
                       isImgClicks.set(position, true);
                   }
                    onItemClickListener.onSelectItemImg(isImgClicks.get(position));
                }
            });
            holder.btn_use_meber_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position together with the current image toggle, so the caller
                    // sees false if the user unticked the image first.
                    onItemClickListener.onClick(position, isImgClicks.get(position));
                }
            });

            holder.month_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag, sets this one and rebinds all rows. isImgClicks is left
                    // untouched and no listener is called.
                    for (int i=0; i<isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                }
            });
        } else {
            noCouponIndex = noCouponIndex+1;
            DtCouponBean.DtCoupon coupon = m_dtCoupons.get(position);
            ViewHolderNoCoupon holder = (ViewHolderNoCoupon) viewHolder;
            holder.ticketName_text.setText(coupon.getTicketName());
            holder.trigerMoney_text.setText("" +coupon.getTicketValue());
            holder.meber_mj_text.setText("满"+coupon.getTrigerMoney()+"元可用");
            if(!TextUtils.isEmpty(coupon.getValidEnd())){
                try {
                    // Parsing needs the full date, a space and the time. A value holding only the
                    // date part throws ParseException, and the label is then cleared.
                    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
                    Date date = f.parse(coupon.getValidEnd());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String showTime = format.format(date);
                    ((ViewHolderNoCoupon) viewHolder).ticketime_text.setText("有效期至 " + showTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    ((ViewHolderNoCoupon) viewHolder).ticketime_text.setText("");
                }
            }
            // The title shows only when this bind is the first unusable-row bind counted since the
            // adapter was created.
            if(noCouponIndex == 0){
                holder.title_text_menu.setVisibility(View.VISIBLE);
            }else {
                holder.title_text_menu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return m_dtCoupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        String time = "";
        Date date = new Date();
        // Formats now with the same "yyyyMMdd HH:mm:ss" pattern as validEnd. Because every field
        // is fixed-width from year down to second, comparing the two strings orders them by time.
        SimpleDateFormat f1 = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        time = f1.format(date);
        // A row is usable (type 0) only when goodsMoneyNow reaches the threshold and now sorts
        // before validEnd. With trigerMoney 50 and a future validEnd, goodsMoneyNow 100 returns 0
        // and goodsMoneyNow 30 returns 1. Any coupon whose validEnd is not later than now also
        // returns 1.
        if((m_dtCoupons.get(position).getGoodsMoneyNow() >= m_dtCoupons.get(position).getTrigerMoney())
                && ((time.compareTo(m_dtCoupons.get(position).getValidEnd())) < 0)){
            return 0;
        }
        return 1;
    }

    //自定义的监听接口
    public interface OnItemClickListener {
        /**
         * Called with the new state each time a usable row's check image is toggled.
         */
        void onSelectItemImg(boolean isClick);
        /**
         * Called when a usable row's use button is tapped, with that row's position and its
         * check-image toggle.
         */
        void onClick(int position, boolean isClick);
    }
}
