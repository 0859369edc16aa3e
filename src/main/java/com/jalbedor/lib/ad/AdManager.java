package com.jalbedor.lib.ad;

import com.blankj.utilcode.util.Utils;
import com.jalbedor.login.ui.utils.SharedPUtils;

/**
 * Whether ads are left out.
 */
public final class AdManager {
    /**
     * Softer ad mode (banners wait ADConstant.AD_AUDITING_DURATION after install). Nothing in this
     * build turns it on.
     */
    public static boolean isAdFree;

    private AdManager() {
    }

    /** Ads are left out while the user is a VIP (bought, or a day earned with a rewarded video). */
    public static boolean isAdFree() {
        return SharedPUtils.getIsVip(Utils.getApp());
    }
}
