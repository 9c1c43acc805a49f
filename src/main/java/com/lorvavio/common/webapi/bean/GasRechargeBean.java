/*
 * Carries what a fuel card top-up screen needs: the card number, several tip texts, the selectable
 * amounts as GasChooseBean items, whether a receipt can be issued, a service id, and the split
 * top-up settings. The split settings belong together: ShowSplit turns split top-up on,
 * EnableSplitItem names the amounts that allow it, and SplitTip explains the rule. Each field is
 * read and written only through its own getter and setter, with no checks.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GasRechargeBean implements Serializable{
	private String CardNo;//    加油卡号	String	否
	private String LimitTip;//    限制提示语	String	否
	private String RechargeTip;//    交易明细提示语	String	否
	/**
	 * The list is stored and returned without copying, so callers share one ArrayList; it is null
	 * until setChooseItem is called.
	 */
	private ArrayList<GasChooseBean> ChooseItem;//列表	List<ChooseItem /> 
	private String ReceiptTip;//    底部tip	String	否
	private boolean ReceiptEnabled;//    是否可以开发票	bool	是
	private int ServiceId;//服务标识	Int	否
	private boolean ShowSplit;//    是否允许分段充值	bool	否
  	/**
  	 * A single comma-separated String rather than a list; for example, "90,100" splits on commas
  	 * into two amounts, and readers have to do that split themselves.
  	 */
  	private String EnableSplitItem;//    分段充值可选面额  逗号（,）分隔	String	否
  	private String SplitTip;//    分段充值提示语(如 金额为90的允许分段充值，但是600的时候，必须全额，不允许分段充值)	String	是
	
	public String getCardNo() {
		return CardNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	public String getLimitTip() {
		return LimitTip;
	}
	public void setLimitTip(String limitTip) {
		LimitTip = limitTip;
	}
	public String getRechargeTip() {
		return RechargeTip;
	}
	public void setRechargeTip(String rechargeTip) {
		RechargeTip = rechargeTip;
	}
	public ArrayList<GasChooseBean> getChooseItem() {
		return ChooseItem;
	}
	public void setChooseItem(ArrayList<GasChooseBean> chooseItem) {
		ChooseItem = chooseItem;
	}
	public String getReceiptTip() {
		return ReceiptTip;
	}
	public void setReceiptTip(String receiptTip) {
		ReceiptTip = receiptTip;
	}
	public boolean isReceiptEnabled() {
		return ReceiptEnabled;
	}
	public void setReceiptEnabled(boolean receiptEnabled) {
		ReceiptEnabled = receiptEnabled;
	}
	public int getServiceId() {
		return ServiceId;
	}
	public void setServiceId(int serviceId) {
		ServiceId = serviceId;
	}
	public boolean isShowSplit() {
		return ShowSplit;
	}
	public void setShowSplit(boolean showSplit) {
		ShowSplit = showSplit;
	}
	public String getEnableSplitItem() {
		return EnableSplitItem;
	}
	public void setEnableSplitItem(String enableSplitItem) {
		EnableSplitItem = enableSplitItem;
	}
	public String getSplitTip() {
		return SplitTip;
	}
	public void setSplitTip(String splitTip) {
		SplitTip = splitTip;
	} 
	
  	
}
