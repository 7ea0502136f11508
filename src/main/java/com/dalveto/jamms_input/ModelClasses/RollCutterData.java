/*
 * Holds one roll-cutter entry as five strings and implements Parcelable so it can be flattened to
 * a Parcel and rebuilt from one. writeToParcel writes machineNumber, rollNumber, penkages, date
 * and shift in that order. CREATOR.createFromParcel passes the Parcel to the protected
 * constructor, which reads them back in the same order, so the two sequences must stay in step.
 */
package com.dalveto.jamms_input.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class RollCutterData implements Parcelable {

    private String machineNumber;
    private String rollNumber;
    private String penkages;
    private String date;
    private String shift;

    public RollCutterData(String machineNumber, String rollNumber, String penkages, String date, String shift) {
        this.machineNumber = machineNumber;
        this.rollNumber = rollNumber;
        this.penkages = penkages;
        this.date = date;
        this.shift = shift;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel strings carry no
     * names, so swapping two reads would silently put, say, the date into rollNumber.
     */
    protected RollCutterData(Parcel in) {
        machineNumber = in.readString();
        rollNumber = in.readString();
        penkages = in.readString();
        date = in.readString();
        shift = in.readString();
    }

    /**
     * Parcelable looks up this public static field named CREATOR to rebuild single instances and
     * arrays, so it must keep this name.
     */
    public static final Creator<RollCutterData> CREATOR = new Creator<RollCutterData>() {
        @Override
        public RollCutterData createFromParcel(Parcel in) {
            return new RollCutterData(in);
        }

        @Override
        public RollCutterData[] newArray(int size) {
            return new RollCutterData[size];
        }
    };

    public String getRollNumber() {
        return rollNumber;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public String getPenkages() {
        return penkages;
    }

    public void setPenkages(String penkages) {
        this.penkages = penkages;
    }

    public String getMachineNumber() {
        return machineNumber;
    }

    public void setMachineNumber(String machineNumber) {
        this.machineNumber = machineNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(machineNumber);
        parcel.writeString(rollNumber);
        parcel.writeString(penkages);
        parcel.writeString(date);
        parcel.writeString(shift);
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
