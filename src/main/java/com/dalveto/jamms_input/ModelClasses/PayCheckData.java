/*
 * Holds who checked a pay record. Both constructors ignore input and leave checkedBy null.
 */
package com.dalveto.jamms_input.ModelClasses;

public class PayCheckData {
    private String checkedBy;

    public PayCheckData(String others){}

    public PayCheckData(){}

    public String getCheckedBy() {
        return checkedBy;
    }

    public void setCheckedBy(String checkedBy) {
        this.checkedBy = checkedBy;
    }
}
