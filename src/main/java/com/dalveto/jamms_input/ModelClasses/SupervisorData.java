/*
 * Holds one supervisor name, set only through setSupervisorName.
 */
package com.dalveto.jamms_input.ModelClasses;

public class SupervisorData {

    private String supervisorName;

    public String getSupervisorName() {
        return supervisorName;
    }

    /**
     * The argument is ignored, so supervisorName stays null until the setter is called.
     */
    public SupervisorData(String addmore) {
    }

    public SupervisorData() {
    }


    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }
}
