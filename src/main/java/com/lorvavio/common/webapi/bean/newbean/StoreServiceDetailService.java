/*
 * Describes one service on sale: ids for itself, its shop and its business type, plus name,
 * description and a note. It also holds sold and comment counts, an original price, a member
 * price, and image strings. Values are stored exactly as given, and no field is derived from
 * another.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 *
 *@description 商铺 - 服务
 */
public class StoreServiceDetailService implements Serializable {
    private int EnterpriseId;  //该项服务所属的商家
    private int SellNum;  //多少件已经售出
    /**
     * A separate count; it is not tied to the length of any comment list.
     */
    private int CommentNum; //多少评论
    private String Note;
    private int Id;  //服务的id
    private int BusinessTypeId;  //该服务的类型
    private String Name;  //服务的标题
    private String Description;  //描述
	/**
	 * Prices are doubles, so an amount such as 0.1 is held as a binary approximation; nothing here
	 * rounds it or checks that VipPrice is at most OriginalPrice.
	 */
	private double OriginalPrice;  //原价
    private double VipPrice;  //会员价
    /**
     * Returned as this same array, not a copy.
     */
    private String[] ServiceImg;  //服务图片


	public int getEnterpriseId() {
		return EnterpriseId;
	}

	public void setEnterpriseId(int enterpriseId) {
		EnterpriseId = enterpriseId;
	}

	public int getSellNum() {
		return SellNum;
	}

	public void setSellNum(int sellNum) {
		SellNum = sellNum;
	}

	public int getCommentNum() {
		return CommentNum;
	}

	public void setCommentNum(int commentNum) {
		CommentNum = commentNum;
	}

	public String getNote() {
		return Note;
	}

	public void setNote(String note) {
		Note = note;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getBusinessTypeId() {
		return BusinessTypeId;
	}

	public void setBusinessTypeId(int businessTypeId) {
		BusinessTypeId = businessTypeId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public double getOriginalPrice() {
		return OriginalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		OriginalPrice = originalPrice;
	}

	public double getVipPrice() {
		return VipPrice;
	}

	public void setVipPrice(double vipPrice) {
		VipPrice = vipPrice;
	}

	public String[] getServiceImg() {
		return ServiceImg;
	}

	public void setServiceImg(String[] serviceImg) {
		ServiceImg = serviceImg;
	}
}
