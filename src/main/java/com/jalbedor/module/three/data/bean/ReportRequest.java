/*
 * Tracking payload for reporting an event. The device, app version, package and clicked control
 * are set by the constructor, and the timing, visibility and success values are added later
 * through setters. Every field is a String, including the times, so any formatting is up to the
 * caller.
 */
package com.jalbedor.module.three.data.bean;

import java.io.Serializable;

/**
 * 埋点上传数据类
 */

public class ReportRequest implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class; changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = -4039110496995829847L;
    /**
     * DeviceId : 设备唯一ID
     * AppVersion : app版本
     * PackageName : 包名
     * ClickName : 点击的控件ID
     */

    private String deviceId;
    private String appVersion;
    private String pkgName;
    private String clickName;
    private String StayTime;//停留时长
    private String currentTime;//当前时间
    private String intoTime;//进入时间
    private String fromTime;//退出时间
    /**
     * Both flags are strings rather than booleans; their values come from the caller.
     */
    private String pageIsShow;
    private String eventSuccess;

    /**
     * Sets only the four identifying fields; the other six stay null until their setters are
     * called.
     */
    public ReportRequest(String deviceId, String appVersion, String pkgName, String clickName) {
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.pkgName = pkgName;
        this.clickName = clickName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getClickName() {
        return clickName;
    }

    public void setClickName(String clickName) {
        this.clickName = clickName;
    }

    public String getStayTime() {
        return StayTime;
    }

    /**
     * Writes StayTime, the one field whose name starts with a capital letter.
     */
    public void setStayTime(String stayTime) {
        StayTime = stayTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getIntoTime() {
        return intoTime;
    }

    public void setIntoTime(String intoTime) {
        this.intoTime = intoTime;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getPageIsShow() {
        return pageIsShow;
    }

    public void setPageIsShow(String pageIsShow) {
        this.pageIsShow = pageIsShow;
    }

    public String getEventSuccess() {
        return eventSuccess;
    }

    public void setEventSuccess(String eventSuccess) {
        this.eventSuccess = eventSuccess;
    }

    @Override
    public String toString() {
        // All ten fields are printed in declaration order, each quoted, so unset ones appear as
        // 'null'.
        return "ReportRequest{" +
                "deviceId='" + deviceId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", clickName='" + clickName + '\'' +
                ", StayTime='" + StayTime + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", intoTime='" + intoTime + '\'' +
                ", fromTime='" + fromTime + '\'' +
                ", pageIsShow='" + pageIsShow + '\'' +
                ", eventSuccess='" + eventSuccess + '\'' +
                '}';
    }
}
