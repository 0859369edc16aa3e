/*
 * Holds an ad switch flag and an int order setting.
 */
package com.jalbedor.module.three.data.bean;

public class AppSwitchConfigInfo {
    private boolean isOpenAD;
    /**
     * An int rather than a boolean, and 0 until it is set.
     */
    private int isShowOrder;


    /**
     * getIsOpenAD and isOpenAD read the same field, and setIsOpenAD and setOpenAD both write it,
     * so either accessor pair gives the same value.
     */
    public boolean getIsOpenAD() {
        return isOpenAD;
    }

    public void setIsOpenAD(boolean openAD) {
        isOpenAD = openAD;
    }

    public boolean isOpenAD() {
        return isOpenAD;
    }

    public void setOpenAD(boolean openAD) {
        this.isOpenAD = openAD;
    }

    public int getIsShowOrder() {
        return isShowOrder;
    }

    public void setIsShowOrder(int isShowOrder) {
        this.isShowOrder = isShowOrder;
    }

    @Override
    public String toString() {
        return "AppSwitchConfigInfo{" +
                "isOpenAD=" + isOpenAD +
                ", isShowOrder=" + isShowOrder +
                '}';
    }
}
