package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;

/**
 * One car of a CommonCarListResponse.
 */
public class CommonCarDetail implements Serializable {
}
