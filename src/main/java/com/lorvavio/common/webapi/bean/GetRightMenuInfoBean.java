package com.lorvavio.common.webapi.bean;

/**
 * The right-hand menu a page describes (JS bridge getRightMenuInfo). Nothing reads its fields:
 * the browser's hook for it is empty.
 */
public class GetRightMenuInfoBean {
}
