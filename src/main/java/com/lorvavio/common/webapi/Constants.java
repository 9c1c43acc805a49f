/*
 * Holds int codes for kinds of car-related places, numbered 1 to 4 and then 6 and 7, with no code
 * 5.
 */
package com.lorvavio.common.webapi;

public class Constants {

	public static final int CAR_SHOP = 1;//车辆商城
	public static final int CAR_CHECK_STATION = 2;//车检站
	public static final int CAR_DMV = 3;//车管所
	public static final int CAR_TRAFFIC_POLICE = 4;//交警大队
	public static final int CAR_PARKING = 6;//停车场
	public static final int CAR_GAS = 7;//加油站
	
}
