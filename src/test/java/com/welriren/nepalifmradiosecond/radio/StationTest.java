/*
 * Checks that Station survives a Parcel round trip with every field kept, and that Gson maps the
 * JSON key "stream" to the URL getter. A further check shows that equality compares only the id.
 */
package com.welriren.nepalifmradiosecond.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StationTest {
    @Test
    public void parcelRoundTripKeepsEveryField() {
        Station station = new Station(7, "Kantipur FM", "96.1", "Kathmandu", "Bagmati", "k.png", "http://s/k");
        Parcel parcel = Parcel.obtain();
        station.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // equals compares only ids, so toString is compared instead, to cover every field.
        assertEquals(station.toString(), Station.CREATOR.createFromParcel(parcel).toString());
    }

    @Test
    public void gsonReadsTheStreamUrlAndEqualityIsById() {
        Station station = new Gson().fromJson("{\"id\":3,\"F_NAME\":\"Hits FM\",\"stream\":\"http://s/h\"}", Station.class);
        assertEquals("http://s/h", station.getF_URL());
        assertEquals("Hits FM", station.getF_NAME());
        // Equal despite a different name and null fields, because only the id 3 is compared; the
        // next line's id 4 differs, so that pair is unequal.
        assertEquals(new Station(3, "other", null, null, null, null, null), station);
        assertNotEquals(new Station(4, "Hits FM", null, null, null, null, null), station);
    }
}
