/*
 * Common parameter set for web requests, made of switch type, device id, channel, version, app
 * name and package name, all strings. It can be filled through the plain setters or through the
 * nested Builder, which writes the same fields and hands back its single instance.
 */
package com.jalbedor.module.three.data.bean;

import java.io.Serializable;

/**
 * 网页统一请求参数实体类
 */

public class WebRequest implements Serializable {
    /**
     * SwitchType : 监听开关
     * DeviceId : 设备id
     * Channel : 渠道
     * AppVersion : 版本号
     * AppName : app名称
     * PackageName : 产品包名
     */

    private String SwitchType;
    private String DeviceId;
    private String Channel;
    private String AppVersion;
    private String AppName;
    private String PackageName;

    public String getSwitchType() {
        return SwitchType;
    }

    /**
     * Each plain setter overwrites any value the Builder set for the same field.
     */
    public void setSwitchType(String switchType) {
        SwitchType = switchType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    @Override
    public String toString() {
        // Every field is quoted, so unset values print as 'null'.
        return "WebRequest{" +
                "SwitchType='" + SwitchType + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", Channel='" + Channel + '\'' +
                ", AppVersion='" + AppVersion + '\'' +
                ", AppName='" + AppName + '\'' +
                ", PackageName='" + PackageName + '\'' +
                '}';
    }


    /**
     * Creates one WebRequest up front; each setter writes straight into that object's private
     * fields and returns the builder for chaining.
     */
    public static class Builder {
        private WebRequest webRequest;

        public Builder() {
            webRequest = new WebRequest();
        }

        public Builder setSwitchType(String switchType) {
            webRequest.SwitchType = switchType;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            webRequest.DeviceId = deviceId;
            return this;
        }

        public Builder setChannel(String channel) {
            webRequest.Channel = channel;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            webRequest.AppVersion = appVersion;
            return this;
        }

        public Builder setAppName(String appName) {
            webRequest.AppName = appName;
            return this;
        }

        public Builder setPackageName(String packageName) {
            webRequest.PackageName = packageName;
            return this;
        }

        /**
         * Returns the same instance each time without copying it, so setters called after build
         * still change the returned object, and two build calls give one shared object.
         */
        public WebRequest build() {
            return webRequest;
        }
    }
}
