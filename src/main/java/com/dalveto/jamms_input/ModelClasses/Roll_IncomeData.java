/*
 * Carries one incoming-roll record as seventeen strings: company details, product color and shade,
 * roll measurements and weights, date, shift, rating and an image value. It implements Parcelable
 * so the record can be flattened to a Parcel and rebuilt. The public constructor fills every
 * field, writeToParcel serialises them, and CREATOR hands a Parcel to the protected constructor,
 * which reads them back. Both sequences follow the public constructor's parameter order (image,
 * selector, companyName through rating), not the order the fields are declared in, and they must
 * stay identical. Every value is kept as text, so nothing here checks that sizes or weights are
 * numbers.
 */
package com.dalveto.jamms_input.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Roll_IncomeData implements Parcelable {
    /**
     * The declaration order here differs from the constructor and parcel order, where image comes
     * first and selector second; only the parcel order matters for serialisation.
     */
    private String selector;
    private String companyName;
    private String companyAddress;
    private String companyPhone;
    private String companyEmail;
    private String productColor;
    private String shade;
    private String rollThickness;
    private String rollWidth;
    private String rollJoint;
    private String rollLength;
    private String rollGross;
    private String rollNetWt;
    private String date;
    private String shift;
    private String rating;
    private String image;

    /**
     * All parameters are positional Strings, so the compiler cannot catch a swapped argument.
     * Passing the selector in the first slot, for example, would store it as the image.
     */
    public Roll_IncomeData(String image,String selector, String companyName, String companyAddress, String companyPhone,
                           String companyEmail, String productColor, String shade,
                           String rollThickness, String rollWidth, String rollJoint,
                           String rollLength, String rollGross, String rollNetWt,
                           String date, String shift,String rating) {
        this.image = image;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.companyPhone = companyPhone;
        this.companyEmail = companyEmail;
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
        this.selector = selector;
        this.rating = rating;

    }

    /**
     * Reads the seventeen strings in the exact order writeToParcel wrote them. A new field must be
     * added at the same position in both methods, or every later field shifts by one.
     */
    protected Roll_IncomeData(Parcel in) {
        image = in.readString();
        selector = in.readString();
        companyName = in.readString();
        companyAddress = in.readString();
        companyPhone = in.readString();
        companyEmail = in.readString();
        productColor = in.readString();
        shade = in.readString();
        rollThickness = in.readString();
        rollWidth = in.readString();
        rollJoint = in.readString();
        rollLength = in.readString();
        rollGross = in.readString();
        rollNetWt = in.readString();
        date = in.readString();
        shift = in.readString();
        rating = in.readString();
    }

    /**
     * Parcelable requires exactly this name. createFromParcel delegates to the protected
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<Roll_IncomeData> CREATOR = new Creator<Roll_IncomeData>() {
        @Override
        public Roll_IncomeData createFromParcel(Parcel in) {
            return new Roll_IncomeData(in);
        }

        @Override
        public Roll_IncomeData[] newArray(int size) {
            return new Roll_IncomeData[size];
        }
    };

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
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

    public String getRollLength() {
        return rollLength;
    }

    public void setRollLength(String rollLength) {
        this.rollLength = rollLength;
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

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are written too: Parcel.writeString accepts null and readString returns it as
     * null, so unset values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(image);
        parcel.writeString(selector);
        parcel.writeString(companyName);
        parcel.writeString(companyAddress);
        parcel.writeString(companyPhone);
        parcel.writeString(companyEmail);
        parcel.writeString(productColor);
        parcel.writeString(shade);
        parcel.writeString(rollThickness);
        parcel.writeString(rollWidth);
        parcel.writeString(rollJoint);
        parcel.writeString(rollLength);
        parcel.writeString(rollGross);
        parcel.writeString(rollNetWt);
        parcel.writeString(date);
        parcel.writeString(shift);
        parcel.writeString(rating);
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getSelector() {
        return selector;
    }

    public void setSelector(String selector) {
        this.selector = selector;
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
}
