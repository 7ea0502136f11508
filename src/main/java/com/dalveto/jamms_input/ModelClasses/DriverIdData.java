/*
 * Holds one driver ID string. Both constructors leave it null; the String argument is ignored.
 */
package com.dalveto.jamms_input.ModelClasses;

public class DriverIdData {
    private String driverId;

    public DriverIdData(String others){}

    public DriverIdData(){}
    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
