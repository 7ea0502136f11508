/*
 * Parcelable record of one cutter entry holding penkage ID, machine number, date, shift and scrap
 * weight as strings, so it can be passed in a Bundle or Intent. The public constructor, the parcel
 * constructor and writeToParcel all use the same field sequence. Keeping those last two aligned is
 * what makes a parcel round trip restore each value to its own field.
 */
package com.dalveto.jamms_input.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class MallCutterData implements Parcelable {
    private String penkageID, date, machineNo, shift, scrapWt;

    /**
     * Reads penkageID, machineNo, date, shift, scrapWt, the same sequence writeToParcel writes.
     * Changing one side alone misplaces every later value.
     */
    protected MallCutterData(Parcel in) {
        penkageID = in.readString();
        machineNo = in.readString();
        date = in.readString();
        shift = in.readString();
        scrapWt = in.readString();
    }

    /**
     * The parameter sequence matches the parcel sequence. The assignment order inside the body has
     * no effect.
     */
    public MallCutterData(String penkageID, String machineNumber, String date, String shift, String scrapWt) {
        this.machineNo = machineNumber;
        this.penkageID = penkageID;
        this.date = date;
        this.shift = shift;
        this.scrapWt = scrapWt;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances. newArray returns an array of
     * null slots.
     */
    public static final Creator<MallCutterData> CREATOR = new Creator<MallCutterData>() {
        @Override
        public MallCutterData createFromParcel(Parcel in) {
            return new MallCutterData(in);
        }

        @Override
        public MallCutterData[] newArray(int size) {
            return new MallCutterData[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getPenkageID() {
        return penkageID;
    }

    public void setPenkageID(String penkageID) {
        this.penkageID = penkageID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the parcel constructor. Null strings are written and read back as
        // null.
        parcel.writeString(penkageID);
        parcel.writeString(machineNo);
        parcel.writeString(date);
        parcel.writeString(shift);
        parcel.writeString(scrapWt);
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getScrapWt() {
        return scrapWt;
    }

    public void setScrapWt(String scrapWt) {
        this.scrapWt = scrapWt;
    }
}
