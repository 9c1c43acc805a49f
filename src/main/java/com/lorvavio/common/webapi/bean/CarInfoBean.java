/*
 * Holds the details of one vehicle: frame, engine and plate numbers, type, registration and
 * inspection times, licence, model, brand and auto type with their ids, plus a phone, a city and
 * an upload field. Every getter returns its field and every setter stores its argument unchanged,
 * with no checks or conversions. The class is Serializable with an explicit serialVersionUID, so
 * changes to its fields affect data stored or sent in serialized form.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * @Desc=======车辆信息=========
 */
public class CarInfoBean implements Serializable
{
	/**
	 * Frame, engine and plate numbers are free strings; no format, length or case is enforced when
	 * they are set.
	 */
	private String FrameNum;
	private String EngineNum;
	private String CarPlateNum;
	private String CarType;
	/**
	 * Registration and last inspection times are kept as strings; nothing here parses them or
	 * checks their order.
	 */
	private String RegisterTime;
	private String LastInspectionTime;
	private String License;
	/**
	 * Model, brand and auto type each come as a name string paired with an int id. The two are set
	 * separately, so nothing keeps a name in step with its id, and an unset id reads as 0.
	 */
	private String CarModel;
	private int CarModelId;
	private String CarBrand;
	private int CarBrandId;
	private int AutoTypeId;
	private String AutoTypeName;
	private String Phone;
	private String City;
	/**
	 * An opaque string; this class neither builds nor reads its content.
	 */
	private String UploadInfo;

	public String getUploadInfo() {
		return UploadInfo;
	}


	public void setUploadInfo(String uploadInfo) {
		UploadInfo = uploadInfo;
	}


	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getFrameNum()
	{
		return FrameNum;
	}

	public void setFrameNum(String frameNum)
	{
		this.FrameNum = frameNum;
	}

	public String getEngineNum()
	{
		return EngineNum;
	}

	public void setEngineNum(String engineNum)
	{
		this.EngineNum = engineNum;
	}

	public String getCarPlateNum()
	{
		return CarPlateNum;
	}

	public void setCarPlateNum(String carPlateNum)
	{
		CarPlateNum = carPlateNum;
	}

	public String getCarType()
	{
		return CarType;
	}

	public void setCarType(String carType)
	{
		CarType = carType;
	}

	public String getRegisterTime()
	{
		return RegisterTime;
	}

	public void setRegisterTime(String registerTime)
	{
		RegisterTime = registerTime;
	}

	public String getLastInspectionTime()
	{
		return LastInspectionTime;
	}

	public void setLastInspectionTime(String lastInspectionTime)
	{
		LastInspectionTime = lastInspectionTime;
	}

	public String getLicense()
	{
		return License;
	}

	public void setLicense(String license)
	{
		License = license;
	}

	public String getCarModel()
	{
		return CarModel;
	}

	public void setCarModel(String carModel)
	{
		CarModel = carModel;
	}

	public int getCarModelId()
	{
		return CarModelId;
	}

	public void setCarModelId(int carModelId)
	{
		CarModelId = carModelId;
	}

	public String getCarBrand()
	{
		return CarBrand;
	}

	public void setCarBrand(String carBrand)
	{
		CarBrand = carBrand;
	}

	public int getCarBrandId()
	{
		return CarBrandId;
	}

	public void setCarBrandId(int carBrandId)
	{
		CarBrandId = carBrandId;
	}

	public int getAutoTypeId()
	{
		return AutoTypeId;
	}

	public void setAutoTypeId(int autoTypeId)
	{
		AutoTypeId = autoTypeId;
	}

	public String getAutoTypeName()
	{
		return AutoTypeName;
	}

	public void setAutoTypeName(String autoTypeName)
	{
		AutoTypeName = autoTypeName;
	}

	/**
	 * With a fixed serialVersionUID, Java serialization checks this number instead of a computed
	 * hash. Adding fields still lets older serialized data load, but an incompatible change needs
	 * the number changed.
	 */
	private static final long serialVersionUID = 1L;

}
