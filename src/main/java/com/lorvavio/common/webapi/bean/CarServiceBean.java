/*
 * Holds one car service offer: its id and name, the provider and provider address, start and end
 * times, an image, a description, a location id, a type, two prices and a booking flag. Each
 * getter and setter reads or stores its field unchanged. EnterIinfoBean embeds one of these as its
 * carService field, so a change here also changes that class's serialized form.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * @Desc车辆服务
 */
public class CarServiceBean implements Serializable
{

	private int ServiceId;
	private String ServiceName;
	private String Facilitators;
	private String FacilitatorsAddress;
	/**
	 * Start and end times are strings; nothing here parses them or checks that start precedes end.
	 */
	private String ServiceSTime;
	private String ServiceETime;
	private String Img;
	private String Desc;
	/**
	 * This id is a String while ServiceId is an int, so code that compares or joins them must
	 * convert one side.
	 */
	private String CommercialLocationId;
	private String type;
	/**
	 * The two prices are separate strings with no rule tying one to the other. A caller must parse
	 * them before comparing them or doing arithmetic.
	 */
	private String price1;
	private String price2;
	/**
	 * This is an int rather than a boolean, so callers test it against a number; a new instance
	 * holds 0.
	 */
	private int isCanAppoint;//是否可预约
	
	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public int getServiceId()
	{
		return ServiceId;
	}

	public void setServiceId(int serviceId)
	{
		ServiceId = serviceId;
	}

	public String getServiceName()
	{
		return ServiceName;
	}

	public void setServiceName(String serviceName)
	{
		ServiceName = serviceName;
	}

	public String getFacilitators()
	{
		return Facilitators;
	}

	public void setFacilitators(String facilitators)
	{
		Facilitators = facilitators;
	}

	public String getFacilitatorsAddress()
	{
		return FacilitatorsAddress;
	}

	public void setFacilitatorsAddress(String facilitatorsAddress)
	{
		FacilitatorsAddress = facilitatorsAddress;
	}

	public String getServiceSTime()
	{
		return ServiceSTime;
	}

	public void setServiceSTime(String serviceSTime)
	{
		ServiceSTime = serviceSTime;
	}

	public String getServiceETime()
	{
		return ServiceETime;
	}

	public void setServiceETime(String serviceETime)
	{
		ServiceETime = serviceETime;
	}

	public String getImg()
	{
		return Img;
	}

	public void setImg(String img)
	{
		Img = img;
	}

	public String getType()
	{

		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getCommercialLocationId()
	{
		return CommercialLocationId;
	}

	public void setCommercialLocationId(String commercialLocationId)
	{
		CommercialLocationId = commercialLocationId;
	}

	public String getPrice1() {
		return price1;
	}

	public void setPrice1(String price1) {
		this.price1 = price1;
	}

	public String getPrice2() {
		return price2;
	}

	public void setPrice2(String price2) {
		this.price2 = price2;
	}
	public int getIsCanAppoint() {
		return isCanAppoint;
	}

	public void setIsCanAppoint(int isCanAppoint) {
		this.isCanAppoint = isCanAppoint;
	}

	/**
	 * A fixed serialVersionUID keeps older serialized instances loadable after compatible field
	 * additions.
	 */
	private static final long serialVersionUID = 1L;

}
