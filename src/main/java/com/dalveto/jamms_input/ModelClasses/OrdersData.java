/*
 * Plain holder for one order, with ten strings set by the constructor in its parameter order. Only
 * company name, colour and box count have getters; the other fields can be changed but not read
 * back through this class.
 */
package com.dalveto.jamms_input.ModelClasses;

/**
 * One customer order; dates, weight and box count stay as text, like ShortOrderData.
 */
public class OrdersData {
    private String selector, companyName, companyAddress, companyPhone, companyEmail, receiveDate,
            deliveryDate, color, netWeight, boxes;

    /**
     * All parameters are positional strings, so swapping two, such as receive and delivery date,
     * would not be caught by the compiler. Orders passes an empty selector first.
     */
    public OrdersData(String selector, String companyName, String companyAddress, String companyPhone,
                      String companyEmail, String receiveDate, String deliveryDate, String color,
                      String netWeight, String boxes) {
        this.selector = selector;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.companyPhone = companyPhone;
        this.companyEmail = companyEmail;
        this.receiveDate = receiveDate;
        this.deliveryDate = deliveryDate;
        this.color = color;
        this.netWeight = netWeight;
        this.boxes = boxes;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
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

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getBoxes() {
        return boxes;
    }

    public void setBoxes(String boxes) {
        this.boxes = boxes;
    }
}
