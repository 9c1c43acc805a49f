/*
 * Holds a button's name and colour as two strings, with no format check on the colour value.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeServiceButton implements Serializable {
    private String Name;
    private String Color;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
