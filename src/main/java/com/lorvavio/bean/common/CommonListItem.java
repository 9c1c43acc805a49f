package com.lorvavio.bean.common;

import java.io.Serializable;

/**
 * An item of a plain list, handed on with its position in a ListItemEvent.
 */
public class CommonListItem implements Serializable {
}
