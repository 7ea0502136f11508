/*
 * Holds one helper name. Both constructors ignore any input and leave it null until set.
 */
package com.dalveto.jamms_input.ModelClasses;

public class HelperData {
    private String helperName;

    public HelperData(String others){}

    public HelperData(){}

    public String getHelperName() {
        return helperName;
    }

    public void setHelperName(String helperName) {
        this.helperName = helperName;
    }
}
