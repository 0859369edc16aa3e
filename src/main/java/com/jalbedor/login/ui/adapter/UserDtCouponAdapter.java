/*
 * Lists a user's coupons as cards with a use button, reusing the item_dtcoupin_layout coupon
 * layout. getItemViewType returns 0 for every position, so onCreateViewHolder always inflates that
 * layout and onBindViewHolder always takes its ViewHolderCoupon branch. Binding fills the name,
 * value, threshold and expiry, hides the check image and section title, and sends a use-button tap
 * to the listener with the row's position. There are no selection flags, so nothing here calls
 * notifyDataSetChanged.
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

public class UserDtCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Coupons in display order. The constructor keeps the reference it is given, so the adapter
     * reads whatever that list holds at bind time.
     */
    private List<DtCouponBean.DtCoupon> m_dtCoupons = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public UserDtCouponAdapter(Context context, List<DtCouponBean.DtCoupon> prices) {
        this.mContext = context;
        this.m_dtCoupons = prices;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    /**
     * Caches the card's views so that findViewById runs once per inflated row rather than on every
     * bind.
     */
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
    /**
     * Holder for the alternative layout, in which btn_use_meber_menu is a LinearLayout rather than
     * a Button.
     */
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
        // Only type 0 arrives here, because getItemViewType always returns it.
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The instanceof check guards the cast. A holder of the other type would be left unbound.
        if (viewHolder instanceof ViewHolderCoupon) {
            DtCouponBean.DtCoupon coupon = m_dtCoupons.get(position);
            ViewHolderCoupon holder = (ViewHolderCoupon) viewHolder;
            holder.ticketName_text.setText(coupon.getTicketName());
            holder.trigerMoney_text.setText("" +coupon.getTicketValue());
            holder.meber_mj_text.setText("满"+coupon.getTrigerMoney()+"元可用");
            // A null or empty validEnd leaves ticketime_text unchanged.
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
                    // On a parse failure the label is cleared rather than showing the raw value.
                    holder.ticketime_text.setText("");
                }
            }
            // The check image and section title are hidden on every card, since this list keeps no
            // selection.
            holder.select_meber_item.setVisibility(View.GONE);
            holder.title_text_menu.setVisibility(View.GONE);
            // The handler captures the position it was bound with, and a later rebind replaces it.
            // The listener is invoked without a null check, so it must be set before users can
            // tap.
            holder.btn_use_meber_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return m_dtCoupons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the usable-coupon layout, whatever its amount or expiry.
        return 0;
    }

    //自定义的监听接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the card whose use button was tapped.
         */
        void onClick(int position);
    }
}
