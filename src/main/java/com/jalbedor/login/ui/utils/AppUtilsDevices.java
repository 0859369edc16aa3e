package com.jalbedor.login.ui.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the expiry times the account server sends ("yyyy-MM-dd HH:mm:ss", or with a 'T' between
 * date and time).
 */
public class AppUtilsDevices {
    /**
     * An expiry this many years ahead marks a lifetime VIP.
     */
    private static final int LIFETIME_YEARS = 50;

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        String text = time.replace('T', ' ');
        int dot = text.indexOf('.');
        if (dot > 0) text = text.substring(0, dot);
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /**
     * True when the time has passed. A time that cannot be read counts as passed.
     */
    public static boolean DateTimeSP(String time) {
        Date date = parse(time);
        return date == null || !date.after(new Date());
    }

    /**
     * True when the time lies at least LIFETIME_YEARS years ahead.
     */
    public static boolean DateTimeSPYear(String time) {
        Date date = parse(time);
        if (date == null) return false;
        Calendar far = Calendar.getInstance();
        far.add(Calendar.YEAR, LIFETIME_YEARS);
        return !date.before(far.getTime());
    }
}
