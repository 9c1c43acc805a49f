package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * Body of a TianYiNearByResponse.
 */
public class TianYiNearByList implements Serializable {
}
