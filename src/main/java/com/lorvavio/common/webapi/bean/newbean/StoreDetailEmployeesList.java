/*
 * Describes one member of a shop: numeric ids, a name, summary and experience text, image strings,
 * and a list of StoreDetailEmployeesCert entries. It holds both a single Title and a Titles array,
 * and both Img and Photo. The class does not link these fields, so each one in a pair is set and
 * read on its own.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @description 商铺- 成员
 */
public class StoreDetailEmployeesList implements Serializable {

	private int Id;
	private String Img;
	private String Name;
	/**
	 * The getter returns this same array, so edits to it change this member.
	 */
	private String[] Titles;
	private String Summary;
	private String ExpContent;
	private ArrayList<StoreDetailEmployeesCert> Cert;
	private String Label;
	private String Photo;
	private String Title;
	/**
	 * Kept apart from Id; both read 0 when never set.
	 */
	private int UserId; //员工的userId

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String[] getTitles() {
		return Titles;
	}

	public void setTitles(String[] titles) {
		Titles = titles;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getSummary() {
		return Summary;
	}

	public void setSummary(String summary) {
		Summary = summary;
	}

	public String getExpContent() {
		return ExpContent;
	}

	public void setExpContent(String expContent) {
		ExpContent = expContent;
	}

	public ArrayList<StoreDetailEmployeesCert> getCert() {
		return Cert;
	}

	public void setCert(ArrayList<StoreDetailEmployeesCert> cert) {
		Cert = cert;
	}

	public String getLabel() {
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
