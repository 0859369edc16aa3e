package com.jalbedor.snmi_sugg.Interface;

import android.app.Activity;

/**
 * What the feedback screen does after sending: the app names its implementation in the
 * "clzName" extra.
 */
public interface SuggestionInterface {
    void doReqSuccessed(Activity activity);

    void doReqFailed(Activity activity);
}
