/*
 * Holds one product company name. The no-argument constructor leaves it null, and the one-argument
 * form sets it directly.
 */
package com.dalveto.jamms_input.ModelClasses;

public class ProductCompanyData {
    private String  companyName;

    public ProductCompanyData(){}

    public ProductCompanyData(String newcompanyName){
        this.companyName = newcompanyName;
    }
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
