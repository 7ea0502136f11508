/*
 * Plain holder for one roll-cutting machine id string, which stays null until the setter is
 * called.
 */
package com.dalveto.jamms_input.ModelClasses;

public class RollCuttingMachinesId_Data {

    private String rollcutting_machineId;

    public String getRollcutting_machineId() {
        return rollcutting_machineId;
    }

    public void setRollcutting_machineId(String rollcutting_machineId) {
        this.rollcutting_machineId = rollcutting_machineId;
    }
}
