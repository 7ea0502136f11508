/*
 * Mutable holder for one order color string, null until set.
 */
package com.dalveto.jamms_input.ModelClasses;

public class OrdercolorData {
    private String ordercolor;

    public String getOrdercolor() {
        return ordercolor;
    }

    public void setOrdercolor(String ordercolor) {
        this.ordercolor = ordercolor;
    }
}
