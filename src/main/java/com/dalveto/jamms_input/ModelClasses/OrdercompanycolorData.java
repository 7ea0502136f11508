package com.dalveto.jamms_input.ModelClasses;

/**
 * One order line of a company: colour, order id, boxes and weight, all kept as text.
 */
public class OrdercompanycolorData {
    private String color, company, orderid, box, weight;

    public OrdercompanycolorData(String color, String company, String orderid, String box, String weight) {
        this.color = color;
        this.company = company;
        this.orderid = orderid;
        this.box = box;
        this.weight = weight;
    }

    public String getColor() {
        return color;
    }

    public String getCompany() {
        return company;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getBox() {
        return box;
    }

    public String getWeight() {
        return weight;
    }
}
