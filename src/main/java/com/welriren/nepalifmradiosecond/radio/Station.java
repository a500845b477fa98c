/*
 * Represents one radio station as an integer id plus six string fields, which Gson can fill from
 * JSON and Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same seven values in the same order, and CREATOR connects a Parcel back
 * to that constructor. Identity rests on id alone: equals and hashCode look only at it, so two
 * stations with the same id but different names or URLs count as equal. That rule is what favorite
 * lookups and list removal rely on elsewhere.
 */
package com.welriren.nepalifmradiosecond.radio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Station implements Parcelable {
    /**
     * Only field read by equals and hashCode, so any two stations sharing an id compare as equal.
     */
    public int id;
    public String F_NAME;
    public String F_FRQ;
    public String F_ADDR;
    public String F_STATE;
    public String F_IMAGE;
    /**
     * Gson fills this field from the JSON key stream instead of the field name; the other fields
     * use their own names as keys.
     */
    @SerializedName("stream")
    public String F_URL;

    public Station() {
    }

    /**
     * Reads id first and then the six strings, in exactly the order writeToParcel writes them;
     * changing one order without the other shifts each value into the wrong field.
     */
    protected Station(Parcel in) {
        id = in.readInt();
        F_NAME = in.readString();
        F_FRQ = in.readString();
        F_ADDR = in.readString();
        F_STATE = in.readString();
        F_IMAGE = in.readString();
        F_URL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout the Parcel constructor reads back, so new fields must be
        // added at the same spot in both methods.
        dest.writeInt(id);
        dest.writeString(F_NAME);
        dest.writeString(F_FRQ);
        dest.writeString(F_ADDR);
        dest.writeString(F_STATE);
        dest.writeString(F_IMAGE);
        dest.writeString(F_URL);
    }

    @Override
    public int describeContents() {
        // Zero reports that no special objects, such as file descriptors, are written into the
        // Parcel.
        return 0;
    }

    /**
     * Android reads this static field to rebuild single Station objects and arrays from a Parcel;
     * single objects go through the protected Parcel constructor.
     */
    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

    /**
     * The seven arguments map one-to-one onto the fields in declaration order; super() only runs
     * Object's constructor.
     */
    public Station(int id, String f_NAME, String f_FRQ, String f_ADDR,
                   String f_STATE, String f_IMAGE, String f_URL) {
        super();
        this.id = id;
        F_NAME = f_NAME;
        F_FRQ = f_FRQ;
        F_ADDR = f_ADDR;
        F_STATE = f_STATE;
        F_IMAGE = f_IMAGE;
        F_URL = f_URL;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The F_NAME
     */
    public String getF_NAME() {
        return F_NAME;
    }

    /**
     * @param F_NAME The F_NAME
     */
    public void setF_NAME(String F_NAME) {
        this.F_NAME = F_NAME;
    }

    /**
     * @return The F_FRQ
     */
    public String getF_FRQ() {
        return F_FRQ;
    }

    /**
     * @param F_FRQ The F_FRQ
     */
    public void setF_FRQ(String F_FRQ) {
        this.F_FRQ = F_FRQ;
    }

    /**
     * @return The F_ADDR
     */
    public String getF_ADDR() {
        return F_ADDR;
    }

    /**
     * @param F_ADDR The F_ADDR
     */
    public void setF_ADDR(String F_ADDR) {
        this.F_ADDR = F_ADDR;
    }

    /**
     * @return The F_STATE
     */
    public String getF_STATE() {
        return F_STATE;
    }

    /**
     * @param F_STATE The F_STATE
     */
    public void setF_STATE(String F_STATE) {
        this.F_STATE = F_STATE;
    }

    /**
     * @return The F_IMAGE
     */
    public String getF_IMAGE() {
        return F_IMAGE;
    }

    /**
     * @param F_IMAGE The F_IMAGE
     */
    public void setF_IMAGE(String F_IMAGE) {
        this.F_IMAGE = F_IMAGE;
    }

    /**
     * @return The F_URL
     */
    public String getF_URL() {
        return F_URL;
    }

    /**
     * @param F_URL The F_URL
     */
    public void setF_URL(String F_URL) {
        this.F_URL = F_URL;
    }

    /**
     * Hash depends only on id, matching equals; for id 5 the result is 31 * 1 + 5 = 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + id;
        return result;

    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain Station,
     * even with the same id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Station other = (Station) obj;
        return id == other.id;

    }

    /**
     * Prints every field by name, with null fields shown as null.
     */
    @Override
    public String toString() {
        return "Station [id=" + id + ", F_NAME=" + F_NAME + ", F_FRQ="
                + F_FRQ + ", F_ADDR=" + F_ADDR + ", F_STATE=" + F_STATE
                + ", F_IMAGE=" + F_IMAGE + ", F_URL=" + F_URL + "]";
    }


}
