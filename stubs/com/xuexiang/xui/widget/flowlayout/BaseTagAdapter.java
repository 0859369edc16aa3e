// Stand-in for the XUI library's BaseTagAdapter: a list adapter of tags that also keeps which positions
// are selected; subclasses give the item layout, the holder and how to bind an item.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseTagAdapter<T, VH> extends BaseAdapter {
    protected final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract VH newViewHolder(View convertView);

    public abstract void convert(VH holder, T item, int position);

    /** Makes an item view; by default inflates {@link #getLayoutId()}. */
    protected View createItemView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        if (items != null) mData.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        mSelected.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedIndexs() {
        List<Integer> list = new ArrayList<>(mSelected);
        Collections.sort(list);
        return list;
    }

    public void setSelectedPositions(int[] positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) list.add(p);
        setSelectedPositions(list);
    }

    public void setSelectedPositions(List<Integer> positions) {
        mSelected.clear();
        for (Integer p : positions) {
            if (p != null && p >= 0 && p < mData.size() && !mSelected.contains(p)) mSelected.add(p);
        }
        notifyDataSetChanged();
    }

    boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    void toggle(int position) {
        if (!mSelected.remove((Integer) position)) mSelected.add(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        VH holder;
        if (view == null) {
            view = createItemView(parent);
            holder = newViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (VH) view.getTag();
        }
        convert(holder, mData.get(position), position);
        return view;
    }
}
