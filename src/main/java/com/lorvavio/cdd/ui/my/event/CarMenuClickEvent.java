/*
 * Immutable pair that ties one car list menu entry to the car it belongs to. Both references are
 * stored exactly as given, null included.
 */
package com.lorvavio.cdd.ui.my.event;

import com.lorvavio.common.webapi.bean.rental.CarListBean;
import com.lorvavio.common.webapi.bean.rental.CarListMenu;

/**
 * A tap on one menu entry under a car of the car list: the entry (the remind) and its car.
 */
public class CarMenuClickEvent {
    private final CarListMenu remind;
    private final CarListBean car;

    /**
     * There are no null checks. The getters return exactly what was passed in.
     */
    public CarMenuClickEvent(CarListMenu remind, CarListBean car) {
        this.remind = remind;
        this.car = car;
    }

    public CarListMenu getRemind() {
        return remind;
    }

    public CarListBean getCar() {
        return car;
    }
}
