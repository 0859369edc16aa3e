// Stand-in for the XUI library's OptionsPickerView: one to three independent wheels of options; on
// confirm the listener gets the chosen index of each.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<List<? extends T>> mOptions = new ArrayList<>();
    private final int[] mSelected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<? extends T> options1) {
        setOptions(Arrays.asList(options1));
    }

    public void setNPicker(List<? extends T> options1, List<? extends T> options2) {
        setOptions(Arrays.asList(options1, options2));
    }

    public void setNPicker(List<? extends T> options1, List<? extends T> options2, List<? extends T> options3) {
        setOptions(Arrays.asList(options1, options2, options3));
    }

    private void setOptions(List<List<? extends T>> options) {
        mOptions.clear();
        mOptions.addAll(options);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
    }

    @Override
    protected int wheelCount() {
        return mOptions.size();
    }

    @Override
    protected void bindWheels() {
        String[] labels = {mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3};
        for (int i = 0; i < mWheels.size(); i++) {
            WheelView wheel = mWheels.get(i);
            if (i >= mOptions.size()) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            wheel.setVisibility(View.VISIBLE);
            wheel.setLabel(i < 3 ? labels[i] : null);
            wheel.setAdapter(new ArrayWheelAdapter<>(mOptions.get(i)));
            wheel.setCurrentItem(i < 3 ? mSelected[i] : 0);
        }
    }

    @Override
    protected boolean returnData(View submit) {
        int[] chosen = new int[3];
        for (int i = 0; i < 3 && i < mWheels.size() && i < mOptions.size(); i++) {
            chosen[i] = mWheels.get(i).getCurrentItem();
        }
        System.arraycopy(chosen, 0, mSelected, 0, 3);
        return mPickerOptions.optionsSelectListener != null
                && mPickerOptions.optionsSelectListener.onOptionsSelect(submit, chosen[0], chosen[1], chosen[2]);
    }
}
