/*
 * Finishes the given activity, when it is non-null, after both the success and the failure of a
 * suggestion request.
 */
package com.jalbedor.module.three.callBack

import android.app.Activity

import com.jalbedor.snmi_sugg.Interface.SuggestionInterface

class SuggestionCallBack : SuggestionInterface {
    override fun doReqSuccessed(activity: Activity?) {
        activity?.finish()
    }

    override fun doReqFailed(activity: Activity?) {
        activity?.finish()
    }
}
