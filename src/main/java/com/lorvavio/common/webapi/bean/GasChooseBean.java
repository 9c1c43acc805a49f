package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * One selectable amount. The prices are whole fen in an int, so 100 means one yuan.
 */
public class GasChooseBean implements Serializable{
	private int VipPrice;//    加油金额（单位：分）	Int	否
	private int OirPrice;//    油站面值（单位：分）	Int	否
	/**
	 * Enabled is an int flag, not a boolean: 1 is usable and 0 is greyed out.
	 */
	private int Enabled;//是否可用(1 可用, 0 不可用, 不可用的将标识为灰色)	Int	否
	
	public int getVipPrice() {
		return VipPrice;
	}
	public void setVipPrice(int vipPrice) {
		VipPrice = vipPrice;
	}
	public int getOirPrice() {
		return OirPrice;
	}
	public void setOirPrice(int oirPrice) {
		OirPrice = oirPrice;
	}
	public int getEnabled() {
		return Enabled;
	}
	public void setEnabled(int enabled) {
		Enabled = enabled;
	}
}
