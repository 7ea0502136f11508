/*
 * Wraps one status string, which is set by the constructor and replaceable through the setter.
 * There is no no-argument constructor.
 */
package com.dalveto.jamms_input.ModelClasses;

public class IsCompleted {
    private String Iscompleted;

    public IsCompleted(String Status){
        this.Iscompleted =Status;
    }
    public String getIscompleted() {
        return Iscompleted;
    }

    public void setIscompleted(String iscompleted) {
        Iscompleted = iscompleted;
    }
}
