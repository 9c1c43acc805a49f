/*
 * Carries one banner or advertisement entry with display fields, ordering, timing and skip
 * options, and label-matching data. Every field is a plain private value with a matching accessor
 * pair, and nothing is checked or derived, so callers set and read whatever values they need.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

public class BannerBean implements Serializable{
	private String Img;
	private String Link;
	private String Title;
	/**
	 * Id starts at 0 explicitly, while Sort, Type, Duration and ModelId rely on the int default,
	 * which is also 0.
	 */
	private int Id=0;
	private int Sort;
	private String Content;//内容
	private int Type;//1985Banner,1990广告
	private String BgColor;//背景颜色
	/**
	 * Stored as text rather than a number, so any formatting or parsing is left to callers.
	 */
	private String Price;//入会费
	private boolean IsSkipable;//是否可跳过
	private int Duration;//时长
	
	/**
	 * A single string; no splitting, parsing or validation happens in this class.
	 */
	private String LabelIds;//标签id
	private boolean MatchFlag;//是否匹配前端标签
	
	private int ModelId;//1985模式

	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getSort() {
		return Sort;
	}
	public void setSort(int sort) {
		Sort = sort;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public String getBgColor() {
		return BgColor;
	}
	public void setBgColor(String bgColor) {
		BgColor = bgColor;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public boolean isSkipable() {
		return IsSkipable;
	}
	public void setSkipable(boolean skipable) {
		IsSkipable = skipable;
	}
	public int getDuration() {
		return Duration;
	}
	public void setDuration(int duration) {
		Duration = duration;
	}
	public String getLabelIds() {
		return LabelIds;
	}
	public void setLabelIds(String labelIds) {
		LabelIds = labelIds;
	}
	public boolean isMatchFlag() {
		return MatchFlag;
	}
	public void setMatchFlag(boolean matchFlag) {
		MatchFlag = matchFlag;
	}
	public int getModelId() {
		return ModelId;
	}
	public void setModelId(int modelId) {
		ModelId = modelId;
	}
}
