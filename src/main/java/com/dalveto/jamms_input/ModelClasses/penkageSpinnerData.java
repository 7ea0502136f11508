package com.dalveto.jamms_input.ModelClasses;

/**
 * Holds one penkage id, null until set.
 */
public class penkageSpinnerData {
    private String penkageId;

    public String getPenkageId() {
        return penkageId;
    }

    public void setPenkageId(String penkageId) {
        this.penkageId = penkageId;
    }
}
