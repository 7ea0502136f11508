/*
 * Holds one delivery as twelve strings and can pass between components as a Parcelable. The
 * constructor fills the first eight; company name, box count, mall weight and seller stay null
 * until their setters run, as Delivery does right after adding. writeToParcel and the Parcel
 * constructor must list the fields in the same order, since a Parcel carries no names. Reading one
 * out of place shifts every later value.
 */
package com.dalveto.jamms_input.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable delivery record; every value is kept as a string. The Parcel constructor reads the
 * fields in the order writeToParcel writes them.
 */
public class DeliveryData implements Parcelable {
    private String orderId, recieveDate, deliveryDate, inspectedBy, vehicleNo, driver, remark, image,
            companyName, numberOfBoxes, totalMallWeight, soldBy;

    /**
     * The last four fields are not parameters here and start as null.
     */
    public DeliveryData(String orderId, String recieveDate, String deliveryDate, String inspectedBy,
                        String vehicleNo, String driver, String remark, String image) {
        this.orderId = orderId;
        this.recieveDate = recieveDate;
        this.deliveryDate = deliveryDate;
        this.inspectedBy = inspectedBy;
        this.vehicleNo = vehicleNo;
        this.driver = driver;
        this.remark = remark;
        this.image = image;
    }

    /**
     * Reads in writeToParcel's order; twelve writes need exactly twelve reads in the same places.
     */
    protected DeliveryData(Parcel in) {
        orderId = in.readString();
        recieveDate = in.readString();
        deliveryDate = in.readString();
        inspectedBy = in.readString();
        vehicleNo = in.readString();
        driver = in.readString();
        remark = in.readString();
        image = in.readString();
        companyName = in.readString();
        numberOfBoxes = in.readString();
        totalMallWeight = in.readString();
        soldBy = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel; without it,
     * unparcelling fails.
     */
    public static final Creator<DeliveryData> CREATOR = new Creator<DeliveryData>() {
        @Override
        public DeliveryData createFromParcel(Parcel in) {
            return new DeliveryData(in);
        }

        @Override
        public DeliveryData[] newArray(int size) {
            // Used when a Parcel holds an array of these; the slots start null.
            return new DeliveryData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is the wire order; a new field must be added here and in the Parcel constructor at
        // the same position. writeString accepts null, and readString gives it back as null.
        parcel.writeString(orderId);
        parcel.writeString(recieveDate);
        parcel.writeString(deliveryDate);
        parcel.writeString(inspectedBy);
        parcel.writeString(vehicleNo);
        parcel.writeString(driver);
        parcel.writeString(remark);
        parcel.writeString(image);
        parcel.writeString(companyName);
        parcel.writeString(numberOfBoxes);
        parcel.writeString(totalMallWeight);
        parcel.writeString(soldBy);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRecieveDate(String recieveDate) {
        this.recieveDate = recieveDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setInspectedBy(String inspectedBy) {
        this.inspectedBy = inspectedBy;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNumberOfBoxes() {
        return numberOfBoxes;
    }

    public void setNumberOfBoxes(String numberOfBoxes) {
        this.numberOfBoxes = numberOfBoxes;
    }

    public String getTotalMallWeight() {
        return totalMallWeight;
    }

    public void setTotalMallWeight(String totalMallWeight) {
        this.totalMallWeight = totalMallWeight;
    }

    public String getSoldBy() {
        return soldBy;
    }

    public void setSoldBy(String soldBy) {
        this.soldBy = soldBy;
    }
}
