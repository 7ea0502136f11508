/*
 * Mutable holder for one cutting-type string, null until set.
 */
package com.dalveto.jamms_input.ModelClasses;

public class CuttingType {
    private String cutting;

    public String getCutting() {
        return cutting;
    }

    public void setCutting(String cutting) {
        this.cutting = cutting;
    }
}
