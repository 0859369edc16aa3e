/*
 * A TabLayout that lets callers replace a tab's normal selection with a Runnable keyed by tab
 * position. addTabRun, removeTabRun and cleanTabRun edit one shared map, and selectTab checks that
 * map on every selection request.
 */
package com.jalbedor.module.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class SmTabLayout extends TabLayout {

    /**
     * Keys are positions, not Tab objects, so an entry stays on its index even if tabs are added
     * or removed.
     */
    private HashMap<Integer, Runnable> mTabRun = new HashMap<>();

    public SmTabLayout(Context context) {
        super(context);
    }

    public SmTabLayout(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmTabLayout(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void selectTab(@Nullable Tab tab) {
        // At a registered position the Runnable runs and the tab is not selected; a null tab goes
        // straight to the superclass.
        if(tab != null && mTabRun.containsKey(tab.getPosition())){
            mTabRun.get(tab.getPosition()).run();
        }else{
            super.selectTab(tab);
        }
    }

    public void addTabRun(int pos,Runnable run){
        if(mTabRun.containsKey(pos)){
            mTabRun.remove(pos);
        }
        mTabRun.put(pos,run);
    }

    public void removeTabRun(int pos){
        if(mTabRun.containsKey(pos)){
            mTabRun.remove(pos);
        }
    }

    public void cleanTabRun(){
        mTabRun.clear();
    }
}
