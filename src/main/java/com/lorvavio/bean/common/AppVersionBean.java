/*
 * Holds an app version-check result: a download address, a name, a note, and two flags that say
 * whether an update is offered and whether it is compulsory.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

public class AppVersionBean implements Serializable{
	private String Url;
	private String Name;
	private String Note;
	private boolean IsUpdate;//是否需要升级
	private boolean IsMustUpdate = false;//是否必须更新
	
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getNote() {
		return Note;
	}
	public void setNote(String note) {
		Note = note;
	}
	/**
	 * The boolean accessors drop the Is prefix, so under JavaBean naming the properties read as
	 * update and mustUpdate, not IsUpdate and IsMustUpdate.
	 */
	public boolean isUpdate() {
		return IsUpdate;
	}
	public void setUpdate(boolean update) {
		IsUpdate = update;
	}
	public boolean isMustUpdate() {
		return IsMustUpdate;
	}
	public void setMustUpdate(boolean mustUpdate) {
		IsMustUpdate = mustUpdate;
	}
}
