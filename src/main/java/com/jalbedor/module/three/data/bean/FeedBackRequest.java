/*
 * Feedback payload: the user's content and contact, plus the running app's name and version, which
 * the constructor fills in itself.
 */
package com.jalbedor.module.three.data.bean;

import com.blankj.utilcode.util.AppUtils;

/**
 * 反馈请求
 */

public class FeedBackRequest {
    /**
     * FeedbackContent : 反馈内容
     * FeedbackContact : 反馈联系信息
     * FeedbackAppName : app名称
     * FeedbackAppVName:app版本号
     */

    private String FeedbackContent;
    private String FeedbackContact;
    private String FeedbackAppName;
    private String FeedbackAppVName;

    /**
     * Only content and contact come from the caller; the app name and version are read from
     * AppUtils at construction time, so the request records the app as it is when the object is
     * built.
     */
    public FeedBackRequest(String content,String contact){
        FeedbackContent = content;
        FeedbackContact = contact;
        FeedbackAppName = AppUtils.getAppName();
        FeedbackAppVName = AppUtils.getAppVersionName();
    }


    public String getFeedbackContent() {
        return FeedbackContent;
    }

    public void setFeedbackContent(String FeedbackContent) {
        this.FeedbackContent = FeedbackContent;
    }

    public String getFeedbackContact() {
        return FeedbackContact;
    }

    public void setFeedbackContact(String FeedbackContact) {
        this.FeedbackContact = FeedbackContact;
    }

    public String getFeedbackAppName() {
        return FeedbackAppName;
    }

    public void setFeedbackAppName(String FeedbackAppName) {
        this.FeedbackAppName = FeedbackAppName;
    }

    public String getFeedbackAppVName() {
        return FeedbackAppVName;
    }

    /**
     * Writes FeedbackAppVName, the version field, whatever the parameter is called.
     */
    public void setFeedbackAppVName(String feedbackAppName) {
        FeedbackAppVName = feedbackAppName;
    }

    @Override
    public String toString() {
        return "FeedBackRequest{" +
                "FeedbackContent='" + FeedbackContent + '\'' +
                ", FeedbackContact='" + FeedbackContact + '\'' +
                ", FeedbackAppName='" + FeedbackAppName + '\'' +
                ", FeedbackAppVName='" + FeedbackAppVName + '\'' +
                '}';
    }
}
