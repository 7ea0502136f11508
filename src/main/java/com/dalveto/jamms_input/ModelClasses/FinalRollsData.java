/*
 * Mutable holder for a roll's ID, company name, color and net weight, all as unchecked strings. It
 * only has the default constructor, so every field starts null.
 */
package com.dalveto.jamms_input.ModelClasses;

public class FinalRollsData {
    private String rollId, CompanyName, rollColor, rollNetWt;

    public String getRollId() {
        return rollId;
    }

    public void setRollId(String rollId) {
        this.rollId = rollId;
    }

    /**
     * The field is named CompanyName, but it is exposed through getCompanyName and setCompanyName.
     */
    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getRollColor() {
        return rollColor;
    }

    public void setRollColor(String rollColor) {
        this.rollColor = rollColor;
    }

    public String getRollNetWt() {
        return rollNetWt;
    }

    public void setRollNetWt(String rollNetWt) {
        this.rollNetWt = rollNetWt;
    }
}
