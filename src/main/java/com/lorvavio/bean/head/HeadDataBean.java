/*
 * Bundles device, signature and user parameter beans into one header object, built through its
 * three-argument constructor.
 */
package com.lorvavio.bean.head;

import java.io.Serializable;

public class HeadDataBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private DeviceParamsBean DeviceParams;
	private SignParamsBean SignParams;
	private UserParamsBean UserParams;
	
	/**
	 * Declaring this constructor removes Java's implicit no-arg constructor, so every instance is
	 * made by passing all three parts; any null passed in is stored as given.
	 */
	public HeadDataBean(DeviceParamsBean DeviceParams,SignParamsBean SignParams,UserParamsBean UserParams){
		this.DeviceParams = DeviceParams;
		this.SignParams = SignParams;
		this.UserParams = UserParams;
	}
	
	public DeviceParamsBean getDeviceParams() {
		return DeviceParams;
	}

	public void setDeviceParams(DeviceParamsBean deviceParams) {
		DeviceParams = deviceParams;
	}
	public SignParamsBean getSignParams() {
		return SignParams;
	}
	public void setSignParams(SignParamsBean signParams) {
		SignParams = signParams;
	}
	public UserParamsBean getUserParams() {
		return UserParams;
	}
	public void setUserParams(UserParamsBean userParams) {
		UserParams = userParams;
	}
	
}
