/*
 * Mutable holder for a short order, keeping selector, receive and delivery dates, color, net
 * weight and box count as strings. Unlike the roll models it does not implement Parcelable.
 */
package com.dalveto.jamms_input.ModelClasses;

public class ShortOrderData {
    /**
     * All six fields are set from the constructor without validation, so dates and numbers are
     * whatever text the caller supplies.
     */
    private String selector,receiveDate,deliveryDate, color, netWeight, boxes;

    /**
     * The parameter order is selector, receiveDate, deliveryDate, color, netWeight, boxes; since
     * all are Strings, a swapped argument still compiles.
     */
    public ShortOrderData(String selector, String receiveDate, String deliveryDate, String color, String netWeight, String boxes) {
        this.selector = selector;
        this.receiveDate = receiveDate;
        this.deliveryDate = deliveryDate;
        this.color = color;
        this.netWeight = netWeight;
        this.boxes = boxes;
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
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getBoxes() {
        return boxes;
    }

    public void setBoxes(String boxes) {
        this.boxes = boxes;
    }

    public String getSelector() {
        return selector;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }
}
