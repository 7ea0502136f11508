/*
 * Mutable holder for one order ID string, null until set.
 */
package com.dalveto.jamms_input.ModelClasses;

public class Order_Id_Data {

    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}
