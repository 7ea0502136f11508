/*
 * Holds one order's selector, receive date, delivery date, color and net weight as unparsed text,
 * with a getter and setter for each.
 */
package com.dalveto.jamms_input.shortModelClasses;

public class shortOrderData {

    /**
     * Color is capitalized, so the constructor and setColor assign it without this; their
     * parameters, color and colour, don't shadow it.
     */
    private String selector, receiveDate, deliveryDate, Color, netWeight;

    /**
     * Leaves every field null until set.
     */
    public shortOrderData() {
    }

    /**
     * Stores each argument as given, with no checks; selectos fills selector.
     */
    public shortOrderData(String selectos, String receiveDate, String deliveryDate, String color, String netWeight) {
        this.selector = selectos;
        this.receiveDate = receiveDate;
        this.deliveryDate = deliveryDate;
        Color = color;
        this.netWeight = netWeight;
    }

    public String getSelector() {
        return selector;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String colour) {
        Color = colour;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }
}
