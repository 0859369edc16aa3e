/*
 * Shows a list of VIP privileges, each row built from a JSON string held in the item's
 * detailDescription. onBindViewHolder first clears the row's texts and its icon request. It then
 * parses the JSON into a DetailDescription and, when that yields an object, fills the title and
 * text and loads a center-cropped, rounded icon through Glide.
 */
package com.jalbedor.login.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalbedor.lib.R;
import com.jalbedor.login.ui.bean.PrerogativeBean;

import java.util.ArrayList;
import java.util.List;

public class PrerogativeVipAdapter extends RecyclerView.Adapter<PrerogativeVipAdapter.ViewHolder> {
    private List<PrerogativeBean.Prerogative> prerogativeBeans = new ArrayList<>();
    private Context mContext;

    public PrerogativeVipAdapter(Context context, List<PrerogativeBean.Prerogative> prices) {
        this.mContext = context;
        // Keeps the caller's list reference, so getItemCount and binding read whatever that list
        // holds at the time.
        this.prerogativeBeans = prices;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pre_title_text;
        TextView pre_content_text;
        ImageView pre_left_icon; //图片
        public ViewHolder(View view) {
            super(view);
            pre_title_text = (TextView) view.findViewById(R.id.pre_title_text);
            pre_content_text = (TextView) view.findViewById(R.id.pre_content_text);
            pre_left_icon = (ImageView) view.findViewById(R.id.pre_left_icon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipprerogative_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        PrerogativeBean.Prerogative prerogative = prerogativeBeans.get(position);
        // Clearing first lets a skipped row end up blank instead of showing a recycled row's
        // content. Glide's clear also cancels any load still running into this ImageView.
        viewHolder.pre_title_text.setText(null);
        viewHolder.pre_content_text.setText(null);
        Glide.with(mContext).clear(viewHolder.pre_left_icon);
        // If the JSON is empty or parses to null, the row's views stay cleared.
        if(!TextUtils.isEmpty(prerogative.getDetailDescription())){
            // GsonUtils maps the string onto DetailDescription, whose name, desc and icon are then
            // read through its getters.
            PrerogativeBean.DetailDescription description = GsonUtils.fromJson(prerogative.getDetailDescription(), PrerogativeBean.DetailDescription.class);
            if(description != null){
                viewHolder.pre_title_text.setText(description.getName());
                viewHolder.pre_content_text.setText(description.getDesc());
                // CenterCrop runs before RoundedCorners, so the image is cropped to the view's
                // bounds and then rounded with a corner radius of 10 pixels. DiskCacheStrategy.ALL
                // keeps both the source and the transformed result on disk.
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(description.getIcon())
                        .apply(options)
                        .into(viewHolder.pre_left_icon);
                // Logs the icon address under the "apptest" tag on every bind that parsed.
                Log.i("apptest", "response====="+description.getIcon());
            }
        }
    }
    @Override
    public int getItemCount() {
        return prerogativeBeans.size();
    }

}
