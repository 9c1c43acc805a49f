/*
 * Describes the calling device and app: device type, two device ids, OS and app versions, numeric
 * OS and app types, a WeChat version and a source marker. It is one of the three parts that
 * HeadDataBean combines, and its fields are stored exactly as set, with no validation.
 */
package com.lorvavio.bean.head;

import java.io.Serializable;

public class DeviceParamsBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String DeviceType;//设备类型
	private String DeviceId;//设备号
	private String SysVersion;//系统版本
	private String AppVersion;//app版本
	private int SysType;//操作系统类型
	/**
	 * The 1-100 range is only noted, not enforced; the setter stores any int.
	 */
	private int AppType;//app类型:1-100
	private String WeChatVersion;//微信版本号
	/**
	 * DeviceId2 is independent of DeviceId, and nothing here keeps the two in step.
	 */
	private String DeviceId2;
	/**
	 * A String even though its noted values are numeric, so callers compare it as text.
	 */
	private String AppSource;//标识来源  立即领取  界面1  app源   值=1/2/3
	
	public String getAppSource() {
		return AppSource;
	}
	public void setAppSource(String appSource) {
		AppSource = appSource;
	}
	public String getWeChatVersion() {
		return WeChatVersion;
	}
	public void setWeChatVersion(String weChatVersion) {
		WeChatVersion = weChatVersion;
	}
	public String getAppVersion() {
		return AppVersion;
	}
	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}
	public String getDeviceId() {
		return DeviceId;
	}
	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}
	public String getDeviceId2() {
		return DeviceId2;
	}
	public void setDeviceId2(String deviceId2) {
		DeviceId2 = deviceId2;
	}
	public String getDeviceType() {
		return DeviceType;
	}
	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}
	public String getSysVersion() {
		return SysVersion;
	}
	public void setSysVersion(String sysVersion) {
		SysVersion = sysVersion;
	}
	public int getSysType() {
		return SysType;
	}
	public void setSysType(int sysType) {
		SysType = sysType;
	}
	public int getAppType() {
		return AppType;
	}
	public void setAppType(int appType) {
		AppType = appType;
	}
}
