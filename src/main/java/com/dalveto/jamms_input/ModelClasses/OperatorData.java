/*
 * Holds one operator name. The String constructor ignores its argument, so the name starts null.
 */
package com.dalveto.jamms_input.ModelClasses;

public class OperatorData {
    private String operatorName;

    public OperatorData(String others){}

    public OperatorData(){}

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
