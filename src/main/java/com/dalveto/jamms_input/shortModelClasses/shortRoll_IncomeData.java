/*
 * Holds one roll's selector, product color, shade, thickness, width, joint, length, gross and net
 * weight, date, shift, rating and image as plain strings, each with a getter and setter. Numeric
 * values such as widths and weights stay as text, so nothing is parsed, converted or range-checked
 * here.
 */
package com.dalveto.jamms_input.shortModelClasses;

public class shortRoll_IncomeData {

    /**
     * The declared order differs from the constructor's parameter order: image comes first there,
     * and rollLength sits between rollJoint and rollGross.
     */
    private String selector, productColor, shade, rollThickness, rollWidth, rollJoint,
            rollGross, rollNetWt, date, shift, rating, image, rollLength;

    /**
     * This is the only constructor, so every instance is built with all thirteen values at once.
     * Because every parameter is a String, passing two in the wrong order still compiles and
     * silently swaps fields; for example, giving rollGross where rollNetWt is expected stores the
     * gross value as the net weight.
     */
    public shortRoll_IncomeData(String image, String selector,
                                String productColor,
                                String shade,
                                String rollThickness,
                                String rollWidth,
                                String rollJoint,
                                String rollLength,
                                String rollGross,
                                String rollNetWt,
                                String date,
                                String shift,
                                String rating) {
        // Each argument is stored as given, so nulls and empty strings pass through to the getters
        // unchanged.
        this.image = image;
        this.selector = selector;
        this.productColor = productColor;
        this.shade = shade;
        this.rollThickness = rollThickness;
        this.rollWidth = rollWidth;
        this.rollJoint = rollJoint;
        this.rollLength = rollLength;
        this.rollGross = rollGross;
        this.rollNetWt = rollNetWt;
        this.date = date;
        this.shift = shift;
        this.rating = rating;
    }

    public String getSelector() {
        return selector;
    }

    /**
     * Like every setter here, this replaces one field with no validation, so values set later need
     * not match the format of those given to the constructor.
     */
    public void setSelector(String selector) {
        this.selector = selector;
    }

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getShade() {
        return shade;
    }

    public void setShade(String shade) {
        this.shade = shade;
    }

    public String getRollThickness() {
        return rollThickness;
    }

    public void setRollThickness(String rollThickness) {
        this.rollThickness = rollThickness;
    }

    public String getRollWidth() {
        return rollWidth;
    }

    public void setRollWidth(String rollWidth) {
        this.rollWidth = rollWidth;
    }

    public String getRollJoint() {
        return rollJoint;
    }

    public void setRollJoint(String rollJoint) {
        this.rollJoint = rollJoint;
    }

    public String getRollGross() {
        return rollGross;
    }

    public void setRollGross(String rollGross) {
        this.rollGross = rollGross;
    }

    public String getRollNetWt() {
        return rollNetWt;
    }

    public void setRollNetWt(String rollNetWt) {
        this.rollNetWt = rollNetWt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRollLength() {
        return rollLength;
    }

    public void setRollLength(String rollLength) {
        this.rollLength = rollLength;
    }
}
