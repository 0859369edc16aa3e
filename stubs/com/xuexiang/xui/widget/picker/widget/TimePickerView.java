// Stand-in for the XUI library's TimePickerView: wheels for the shown date fields (year, month, day,
// hour, minute, second) within the given range; on confirm the listener gets the chosen date.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    /** Wheel for each field, or null when the field is not shown. */
    private final WheelView[] mFieldWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : yearStart(1900);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : yearStart(2101);
        if (options.endDate == null) mEnd.add(Calendar.MILLISECOND, -1);
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    @Override
    protected int wheelCount() {
        int n = 0;
        for (boolean shown : mPickerOptions.type) if (shown) n++;
        return n;
    }

    @Override
    protected void bindWheels() {
        Calendar date = clamp(mPickerOptions.date != null ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance());
        int w = 0;
        for (int f = 0; f < 6; f++) {
            mFieldWheels[f] = mPickerOptions.type[f] && w < mWheels.size() ? mWheels.get(w++) : null;
            WheelView wheel = mFieldWheels[f];
            if (wheel == null) continue;
            wheel.setLabel(LABELS[f]);
            wheel.setAdapter(new ArrayWheelAdapter<>(values(f, date)));
            wheel.setCurrentItem(date.get(FIELDS[f]) - first(f));
            if (f == 0 || f == 1) {
                wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        refreshDays();
                    }
                });
            }
        }
        mHidden = date;
    }

    /** Fields that have no wheel keep their value from the starting date. */
    private Calendar mHidden;

    private int first(int field) {
        return field == 0 ? mStart.get(Calendar.YEAR) : field == 2 ? 1 : 0;
    }

    /**
     * Every year offers months 1 to 12 and every month its full day count, and a date outside the
     * range is only clamped on confirm; the library instead narrows the month and day wheels in
     * the first and last year of the range.
     */
    private List<Integer> values(int field, Calendar date) {
        int from = first(field), to;
        switch (field) {
            case 0: to = mEnd.get(Calendar.YEAR); break;
            case 1: to = 11; break;
            case 2: to = date.getActualMaximum(Calendar.DAY_OF_MONTH); break;
            case 3: to = 23; break;
            default: to = 59;
        }
        List<Integer> list = new ArrayList<>();
        for (int v = from; v <= to; v++) list.add(field == 1 ? v + 1 : v);
        return list;
    }

    private void refreshDays() {
        WheelView days = mFieldWheels[2];
        if (days == null) return;
        Calendar c = chosen();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int index = days.getCurrentItem();
        days.setAdapter(new ArrayWheelAdapter<>(values(2, c)));
        days.setCurrentItem(index);
    }

    private Calendar chosen() {
        Calendar c = (Calendar) mHidden.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int f = 0; f < 6; f++) {
            WheelView wheel = mFieldWheels[f];
            if (wheel == null || f == 2) continue;
            c.set(FIELDS[f], wheel.getCurrentItem() + first(f));
        }
        int day = mFieldWheels[2] != null ? mFieldWheels[2].getCurrentItem() + 1 : mHidden.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (c.before(mStart)) return (Calendar) mStart.clone();
        if (c.after(mEnd)) return (Calendar) mEnd.clone();
        return c;
    }

    @Override
    protected boolean returnData(View submit) {
        Calendar c = clamp(chosen());
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelected(c.getTime(), submit);
        return false;
    }
}
