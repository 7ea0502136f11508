/*
 * Mutable holder for one bobbin string, null until setBobbin is called.
 */
package com.dalveto.jamms_input.ModelClasses;

public class Bobbintype {
    private String bobbin;

    public String getBobbin() {
        return bobbin;
    }

    public void setBobbin(String bobbin) {
        this.bobbin = bobbin;
    }
}
