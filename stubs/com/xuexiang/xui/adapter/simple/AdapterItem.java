// Stand-in for the XUI library's AdapterItem: one titled entry of a simple list.
package com.xuexiang.xui.adapter.simple;

public class AdapterItem {
    private final CharSequence mTitle;

    public AdapterItem(CharSequence title) {
        mTitle = title;
    }

    public CharSequence getTitle() {
        return mTitle;
    }
}
