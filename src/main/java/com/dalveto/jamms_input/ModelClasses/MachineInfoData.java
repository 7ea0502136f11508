/*
 * Holds one machine's selector, ID, install date, last and next service dates, uses, working
 * status and image reference, all as strings. Nothing is parsed or validated. Two constructors
 * share the same leading and trailing argument order and differ only in whether installedOn and
 * uses are supplied. Callers must match the positional order exactly, because same-typed arguments
 * in the wrong slots still compile.
 */
package com.dalveto.jamms_input.ModelClasses;

public class MachineInfoData {
    private String Selector, machineId, installedOn, lastServiced, nextServiced, uses, workingstatus, image;

    /**
     * Six-argument form that leaves installedOn and uses null. Code reading those getters after
     * this constructor must handle null.
     */
    public MachineInfoData(String selector, String machineId, String lastServiced, String nextServiced, String workingstatus, String image) {
        this.Selector = selector;
        this.machineId = machineId;
        this.lastServiced = lastServiced;
        this.nextServiced = nextServiced;
        this.workingstatus = workingstatus;
        this.image = image;
    }

    /**
     * Full form. installedOn comes right after machineId, and uses comes between nextServiced and
     * workingstatus.
     */
    public MachineInfoData(String selector, String machineId, String installedOn, String lastServiced, String nextServiced, String uses, String workingstatus, String image) {
        this.Selector = selector;
        this.machineId = machineId;
        this.installedOn = installedOn;
        this.lastServiced = lastServiced;
        this.nextServiced = nextServiced;
        this.uses = uses;
        this.workingstatus = workingstatus;
        this.image = image;
    }

    public String getSelector() {
        return Selector;
    }

    public void setSelector(String selector) {
        Selector = selector;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getInstalledOn() {
        return installedOn;
    }

    public void setInstalledOn(String installedOn) {
        this.installedOn = installedOn;
    }

    public String getLastServiced() {
        return lastServiced;
    }

    public void setLastServiced(String lastServiced) {
        this.lastServiced = lastServiced;
    }

    public String getNextServiced() {
        return nextServiced;
    }

    public void setNextServiced(String nextServiced) {
        this.nextServiced = nextServiced;
    }

    public String getUses() {
        return uses;
    }

    public void setUses(String uses) {
        this.uses = uses;
    }

    public String getWorkingstatus() {
        return workingstatus;
    }

    public void setWorkingstatus(String workingstatus) {
        this.workingstatus = workingstatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
