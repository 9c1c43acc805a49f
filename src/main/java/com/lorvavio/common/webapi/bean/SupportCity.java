/*
 * Holds one supported city as two code-and-name pairs, CCode/CName and PCode/PName, with int codes
 * and string names, plus a PY string, all read and written through plain accessors.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * The annotation only silences the missing-serialVersionUID warning. Java still derives an id from
 * the class shape, so changing fields can break reading older serialized data.
 */
@SuppressWarnings("serial")
public class SupportCity implements Serializable {

	private int CCode;
	private String CName;
	private int PCode;
	private String PName;
	private String PY;

	public int getCCode() {
		return CCode;
	}

	public void setCCode(int cCode) {
		CCode = cCode;
	}

	public String getPName() {
		return PName;
	}

	public void setPName(String pName) {
		PName = pName;
	}

	public String getPY() {
		return PY;
	}

	public void setPY(String pY) {
		PY = pY;
	}

	public int getPCode() {
		return PCode;
	}

	public void setPCode(int pCode) {
		PCode = pCode;
	}

	public String getCName() {
		return CName;
	}

	public void setCName(String cName) {
		CName = cName;
	}

}
