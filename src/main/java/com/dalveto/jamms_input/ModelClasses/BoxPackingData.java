/*
 * Parcelable record of one packed box, holding fourteen string fields so it can travel inside a
 * Bundle or Intent. These cover machine, order and penkage IDs, box ID, blank bobbin and box
 * weights, total gross and net weights, cutting date, supervisor signature, shift, box color,
 * cutting type and bobbin. The parcel constructor and writeToParcel must read and write the fields
 * in the same sequence. The public constructor takes them in a different sequence. Weights are
 * kept as text and nothing here checks or computes them.
 */
package com.dalveto.jamms_input.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class BoxPackingData implements Parcelable {
    /**
     * Every field may be null. Parcel.writeString accepts null and readString returns it, so nulls
     * survive a round trip.
     */
    private String machineNumber, boxID, blankBobbinWt, blankBoxWt, totalGrossWt, cuttingDate,
            signatureSupervisor, shift, orderId,penkageId, totalNetWt, boxColor, cuttingType, bobbin;

    /**
     * Argument order is machineNumber, orderId, penkageId, boxID, then the weights. This differs
     * from both the field declaration and the parcel order. Since every parameter is a String,
     * callers that swap two arguments still compile.
     */
    public BoxPackingData(String machineNumber, String orderId, String penkageId, String boxID, String blankBobbinWt, String blankBoxWt, String totalGrossWt, String cuttingDate, String signatureSupervisor, String shift,String totalNetWt,String boxColor,String cuttingType,String bobbin) {
        this.machineNumber = machineNumber;
        this.orderId=orderId;
        this.penkageId=penkageId;
        this.boxID = boxID;
        this.blankBobbinWt = blankBobbinWt;
        this.blankBoxWt = blankBoxWt;
        this.totalGrossWt = totalGrossWt;
        this.cuttingDate = cuttingDate;
        this.signatureSupervisor = signatureSupervisor;
        this.shift=shift;
        this.totalNetWt=totalNetWt;
        this.boxColor=boxColor;
        this.cuttingType=cuttingType;
        this.bobbin=bobbin;
    }

    /**
     * Reads in exactly the order writeToParcel writes: machineNumber, boxID, the three weights,
     * cuttingDate, signature, shift, orderId, penkageId, totalNetWt, boxColor, cuttingType,
     * bobbin. Inserting a field in only one of the two methods shifts every later value into the
     * wrong field.
     */
    protected BoxPackingData(Parcel in) {
        machineNumber = in.readString();
        boxID = in.readString();
        blankBobbinWt = in.readString();
        blankBoxWt = in.readString();
        totalGrossWt = in.readString();
        cuttingDate = in.readString();
        signatureSupervisor = in.readString();
        shift=in.readString();
        orderId=in.readString();
        penkageId=in.readString();
        totalNetWt=in.readString();
        boxColor=in.readString();
        cuttingType=in.readString();
        bobbin=in.readString();
    }


    public String getBoxID() {
        return boxID;
    }

    public void setBoxID(String boxID) {
        this.boxID = boxID;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a parcel. newArray only
     * allocates the array; its slots stay null.
     */
    public static final Creator<BoxPackingData> CREATOR = new Creator<BoxPackingData>() {
        @Override
        public BoxPackingData createFromParcel(Parcel in) {
            return new BoxPackingData(in);
        }

        @Override
        public BoxPackingData[] newArray(int size) {
            return new BoxPackingData[size];
        }
    };

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }

    public String getBlankBobbinWt() {
        return blankBobbinWt;
    }

    public void setBlankBobbinWt(String blankBobbinWt) {
        this.blankBobbinWt = blankBobbinWt;
    }

    public String getBlankBoxWt() {
        return blankBoxWt;
    }

    public void setBlankBoxWt(String blankBoxWt) {
        this.blankBoxWt = blankBoxWt;
    }

    public String getTotalGrossWt() {
        return totalGrossWt;
    }

    public void setTotalGrossWt(String totalGrossWt) {
        this.totalGrossWt = totalGrossWt;
    }

    public String getCuttingDate() {
        return cuttingDate;
    }

    public void setCuttingDate(String cuttingDate) {
        this.cuttingDate = cuttingDate;
    }

    public String getSignatureSupervisor() {
        return signatureSupervisor;
    }

    public void setSignatureSupervisor(String signatureSupervisor) {
        this.signatureSupervisor = signatureSupervisor;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the parcel constructor above. Both list fourteen fields in the
        // same sequence.
        parcel.writeString(machineNumber);
        parcel.writeString(boxID);
        parcel.writeString(blankBobbinWt);
        parcel.writeString(blankBoxWt);
        parcel.writeString(totalGrossWt);
        parcel.writeString(cuttingDate);
        parcel.writeString(signatureSupervisor);
        parcel.writeString(shift);
        parcel.writeString(orderId);
        parcel.writeString(penkageId);
        parcel.writeString(totalNetWt);
        parcel.writeString(boxColor);
        parcel.writeString(cuttingType);
        parcel.writeString(bobbin);

    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPenkageId() {
        return penkageId;
    }

    public void setPenkageId(String penkageId) {
        this.penkageId = penkageId;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getTotalNetWt() {
        return totalNetWt;
    }

    public void setTotalNetWt(String totalNetWt) {
        this.totalNetWt = totalNetWt;
    }

    public String getBoxColor() {
        return boxColor;
    }

    public void setBoxColor(String boxColor) {
        this.boxColor = boxColor;
    }

    public String getCuttingType() {
        return cuttingType;
    }

    public void setCuttingType(String cuttingType) {
        this.cuttingType = cuttingType;
    }

    public String getBobbin() {
        return bobbin;
    }

    public void setBobbin(String bobbin) {
        this.bobbin = bobbin;
    }
}
