package com.lorvavio.common.webapi.bean;

/**
 * The shop a page describes (JS bridge getShopInfo). Nothing reads its fields: the browser's hook
 * for it is empty.
 */
public class JsShopInfo {
}
