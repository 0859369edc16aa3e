/*
 * Keeps app flags, VIP status and the logged-in user's profile in Android SharedPreferences.
 * Nearly every accessor opens the private file named by APP_INFOR. Setters write their keys and
 * call commit, and getters read them back with a fixed default. The generic putString/getString
 * and putInt/getInt methods use the key itself as the file name instead. Login is stored in two
 * parts: setUserSuccess keeps a boolean flag, and the setUserLogin overloads keep profile strings
 * that getUserLogin turns back into a UserBean.User.
 */
package com.jalbedor.login.ui.utils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalbedor.login.ui.bean.UserBean;

public class SharedPUtils {
    /**
     * Preferences file name shared by every accessor except the four generic put/get methods.
     * Renaming it makes values that are already stored unreachable.
     */
    public final static String APP_INFOR = "ProjectDB";


    public static void setAppGuide(Context mContext, boolean isload) {
        // commit writes synchronously before returning, so a read made right after this call sees
        // the new flag.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putBoolean("appIsLoad", isload);
        editor.commit();
    }

    public static boolean getAppGuide(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp == null) return false;
        return sp.getBoolean("appIsLoad", false);
    }

    public static void putString(Context mContext, String key, String value) {
        // The key doubles as the file name. For example, putString(ctx, "city", "x") stores "city"
        // inside a file also called "city", not in APP_INFOR.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(key, MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(key, MODE_PRIVATE);
        // Reads from the per-key file that putString writes, and returns "" when the key was never
        // stored.
        return sp.getString(key, "");
    }

    public static void putInt(Context mContext, String key, Integer value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(key, MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(key, MODE_PRIVATE);
        // Returns -1 when the key is absent, so a stored 0 can be told apart from a missing value.
        return sp.getInt(key, -1);
    }

    public static boolean getUserSuccess(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp == null) return false;
        // Reads the flag written by setUserSuccess. It is independent of the profile strings that
        // getUserLogin checks.
        return sp.getBoolean("wayWaterisLogin", false);
    }


    public static boolean getIsVip(Context context) {
        if (context == null) return false;
        SharedPreferences sp = context.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp== null) return false;
        return sp.getBoolean("isVip", false);
    }

    public static void setVipExpire(Context mContext, String time) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putString("expireTime", time);
        editor.commit();
    }

    public static String getVipExpire(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        // Returns null only if no preferences object is returned; a missing key gives "".
        if (sp== null) return null;
        return sp.getString("expireTime","");
    }

    public static void setIsVip(Context mContext, boolean isVip) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putBoolean("isVip", isVip);
        editor.commit();
    }

    public static int getSyNumber(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp== null) return 0;
        // Defaults to 0 when the key has never been written.
        return sp.getInt("syNumber", 0);
    }
    public static void setIsVipLife(Context mContext, boolean isLife) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putBoolean("isVipLife", isLife);
        editor.commit();
    }

    public static void setUserSuccess(Context mContext, boolean isSuccess) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putBoolean("wayWaterisLogin", isSuccess);
        editor.commit();
    }

    /**
     * Writes the four profile strings together in one commit. It leaves any earlier userId and
     * mobile values unchanged.
     */
    public static void setUserLogin(Context mContext, String name, String token, String icon, String sex) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putString("name", name);
        editor.putString("token", token);
        editor.putString("icon", icon);
        editor.putString("sex", sex);
        editor.commit();
    }

    /**
     * The same unionId value is stored under both "userId" and "mobile". Use the seven-argument
     * overload to give mobile its own value.
     */
    public static void setUserLogin(Context mContext, String name, String token, String icon, String sex, String unionId) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putString("name", name);
        editor.putString("token", token);
        editor.putString("icon", icon);
        editor.putString("sex", sex);
        editor.putString("userId", unionId);
        editor.putString("mobile", unionId);
        editor.commit();
    }

    public static void setUserLogin(Context mContext, String name, String token, String icon, String sex, String unionId, String phone) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putString("name", name);
        editor.putString("token", token);
        editor.putString("icon", icon);
        editor.putString("sex", sex);
        editor.putString("userId", unionId);
        editor.putString("mobile", phone);
        editor.commit();
    }


    /**
     * Rebuilds the profile from the strings written by setUserLogin. A key that was never written
     * becomes "".
     */
    public static UserBean.User getUserLogin(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp==null) return null;
        String name = sp.getString("name", "");
        String token = sp.getString("token", "");
        String icon = sp.getString("icon", "");
        String mobile = sp.getString("mobile", "");
        String sex;
        // getString throws when "sex" holds a value that is not a string. The catch then reads it
        // as an int, mapping 0 to "男" and any other number to "女".
        try {
            sex = sp.getString("sex", "");
        } catch (Exception e) {
            // older versions stored sex as an int
            sex = sp.getInt("sex", 0) ==0 ?"男":"女";
        }
        String userid = sp.getString("userId", "");
        // Returns null only when both name and token are empty. For example, name "" with token
        // "abc" still gives a user with an empty nickname.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(token)) return null;
        else {
            UserBean.User user =new UserBean.User();
            user.setNickname(name);
            user.setToken(token);
            user.setHeadimgurl(icon);
            user.setSex(sex);
            user.setUserid(userid);
            user.setMobile(mobile);
            return user;
        }
    }

    public static String getAppsetAnonyMityName(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp== null) return null;
        // Returns "" when no anonymous name has been set, and null only if no preferences object
        // is returned.
        return sp.getString("anonymity","");
    }

    public static void setAppsetAnonyMityName(Context mContext, String name){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putString("anonymity", name);
        editor.commit();
    }

    public static String getAppIMIE(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp== null) return null;
        // Reads back whatever string setAppIMIE last committed, or "" if it was never set.
        return sp.getString("imie","");
    }

    public static void setAppIMIE(Context mContext, String imie){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putString("imie", imie);
        editor.commit();
    }

    public static boolean getIsVipLife(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        if (sp == null) return false;
        // Read separately from getIsVip, because setIsVipLife and setIsVip write different keys.
        return sp.getBoolean("isVipLife", false);
    }

    public static void setVipName(Context mContext, String vipName){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE).edit();
        editor.putString("VipName", vipName);
        editor.commit();
    }

    public static String getVipName(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(APP_INFOR, MODE_PRIVATE);
        // Unlike the other string getters, this returns "" rather than null when no preferences
        // object is returned.
        if (sp== null) return "";
        return sp.getString("VipName", "");
    }
}
