/*
 * Parcelable wrapper around a single penkage string, so it can be placed in a Bundle or Intent.
 * writeToParcel writes that one string and the parcel constructor reads it back. A value that was
 * null when written comes back null. The no-argument constructor leaves it null until setPenkages.
 */
package com.dalveto.jamms_input.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class PenkagesData implements Parcelable {
    private String penkages;

    public PenkagesData(){}

    /**
     * Unlike the other Parcelable records here, this parcel constructor is public. It expects
     * exactly one string at the parcel's current position.
     */
    public PenkagesData(Parcel in) {
        penkages = in.readString();
    }

    public static final Creator<PenkagesData> CREATOR = new Creator<PenkagesData>() {
        @Override
        public PenkagesData createFromParcel(Parcel in) {
            return new PenkagesData(in);
        }

        @Override
        public PenkagesData[] newArray(int size) {
            return new PenkagesData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(penkages);

    }

    public String getPenkages() {
        return penkages;
    }

    public void setPenkages(String penkages) {
        this.penkages = penkages;
    }
}
