/*
 * Returns three values after a car edit: a CardId, an integer MaintenanceInfoStatus whose codes
 * are not interpreted here, and a PopMsg string that stays null when unset.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class CarEditBean implements Serializable{
    private int CardId;
    private int MaintenanceInfoStatus;
    private String PopMsg;

    public int getCardId() {
        return CardId;
    }

    public void setCardId(int cardId) {
        CardId = cardId;
    }

    public int getMaintenanceInfoStatus() {
        return MaintenanceInfoStatus;
    }

    public void setMaintenanceInfoStatus(int maintenanceInfoStatus) {
        MaintenanceInfoStatus = maintenanceInfoStatus;
    }

    public String getPopMsg() {
        return PopMsg;
    }

    public void setPopMsg(String popMsg) {
        PopMsg = popMsg;
    }
}
