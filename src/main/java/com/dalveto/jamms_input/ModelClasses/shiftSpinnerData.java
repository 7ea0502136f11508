package com.dalveto.jamms_input.ModelClasses;

/**
 * Holds one shift name, null until set.
 */
public class shiftSpinnerData {
    private String shift;

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
