/*
 * Carries vehicle license record details as mutable fields with plain accessors, and no value is
 * checked or converted. licenseType and licenseChangeNum start at 0 and the strings at null until
 * they are set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class LicenseInfo implements Serializable {
    /**
     * An int code whose allowed values this class neither defines nor restricts.
     */
    private int licenseType;
    private String licenseFileNum;//档案编号
    private String licenseNum;//行驶证编号
    private int licenseChangeNum;//换证次数
    /**
     * Kept as a string, so the class fixes no date format, and callers must parse it before
     * comparing dates.
     */
    private String lastInspectionTime;//上次年检时间

    public int getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicenseFileNum() {
        return licenseFileNum;
    }

    public void setLicenseFileNum(String licenseFileNum) {
        this.licenseFileNum = licenseFileNum;
    }

    public String getLicenseNum() {
        return licenseNum;
    }

    public void setLicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
    }

    public int getLicenseChangeNum() {
        return licenseChangeNum;
    }

    public void setLicenseChangeNum(int licenseChangeNum) {
        this.licenseChangeNum = licenseChangeNum;
    }

    public String getLastInspectionTime() {
        return lastInspectionTime;
    }

    public void setLastInspectionTime(String lastInspectionTime) {
        this.lastInspectionTime = lastInspectionTime;
    }
}
