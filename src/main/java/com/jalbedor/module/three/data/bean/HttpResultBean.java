/*
 * Ad configuration response: a code, a message and an AdResult holding the close-ad result, a
 * times-control block, a list of Isoreder entries and an open-ad flag. Callers reach the nested
 * values through getData and then the AdResult getters.
 */
package com.jalbedor.module.three.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 封装返回的Data数据域
 */
public class HttpResultBean implements Serializable {

    private int code;
    private String Msg;
    private HttpResultBean.AdResult data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public HttpResultBean.AdResult getData() {
        return data;
    }

    public void setData(HttpResultBean.AdResult data) {
        this.data = data;
    }


    public static class AdResult {

        private boolean closeAppAdResult;
        private AppCloseAdPrecept appCloseAdPrecept;
        private List<Isoreder> isOreder;
        private boolean isopenad;

        /**
         * Returns the appCloseAdPrecept field under the name getTimesControl; it is null until
         * that field is filled.
         */
        public AppCloseAdPrecept getTimesControl() {
            return appCloseAdPrecept;
        }


        public boolean isCloseAppAdResult() {
            return closeAppAdResult;
        }

        public void setCloseAppAdResult(boolean closeAppAdResult) {
            this.closeAppAdResult = closeAppAdResult;
        }

        /**
         * May be null when unset, so check it before iterating.
         */
        public List<Isoreder> getIsOreder() {
            return isOreder;
        }

        public void setIsOreder(List<Isoreder> isOreder) {
            this.isOreder = isOreder;
        }

        public void setIsopenad(boolean isopenad) {
            this.isopenad = isopenad;
        }

        public boolean getIsopenad() {
            return isopenad;
        }

        /**
         * Only getters are declared here; the two fields start at 0 and false.
         */
        public static class AppCloseAdPrecept {

            private int adNumber;
            private boolean isUpdatePrecept;

            public int getAdNumber() {
                return adNumber;
            }

            public boolean isUpdatePrecept() {
                return isUpdatePrecept;
            }

        }
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing HttpResultBean
     * instance.
     */
    public class Isoreder {

        private int sdktype;

        public void setSdktype(int sdktype) {
            this.sdktype = sdktype;
        }

        public int getSdktype() {
            return sdktype;
        }
    }
}
