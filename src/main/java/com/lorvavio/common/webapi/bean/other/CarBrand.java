package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;

/**
 * A car brand: its id, name, index letter (the first letter of its pinyin, for the A-Z list) and
 * logo address.
 */
public class CarBrand implements Serializable {
	private int Id;
	private String Name;
	private String Letter;
	private String Logo;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getLetter() {
		return Letter;
	}

	public void setLetter(String letter) {
		Letter = letter;
	}

	public String getLogo() {
		return Logo;
	}

	public void setLogo(String logo) {
		Logo = logo;
	}
}
