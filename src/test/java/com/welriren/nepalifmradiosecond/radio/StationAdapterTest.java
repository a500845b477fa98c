/*
 * Robolectric tests of StationAdapter bound inside a real RecyclerView. They cover row text,
 * hearts taken from saved favorites and rebinding a reused holder. They also cover the ad row at
 * position 25, filtering, add and remove, and the click, like and unlike callbacks. The static
 * helpers layout, row, text and heart are shared with MainActivityTest.
 */
package com.welriren.nepalifmradiosecond.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.welriren.nepalifmradiosecond.R;
import com.welriren.nepalifmradiosecond.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StationAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The image name and stream URL come from the id, and the region is fixed, so only id, name,
     * frequency and address vary between test stations.
     */
    static Station station(int id, String name, String frq, String addr) {
        return new Station(id, name, frq, addr, "Bagmati", id + ".png", "http://stream/" + id);
    }

    private static ArrayList<Station> stations(int count) {
        ArrayList<Station> stations = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The frequency is "9" followed by the index, so station 25 gets "925" and shows as
            // "925 MHz".
            stations.add(station(i, "Station " + i, "9" + i, "Town " + i));
        }
        return stations;
    }

    /** Lays the adapter out in a RecyclerView tall enough to bind every row. */
    private RecyclerView show(StationAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        layout(recyclerView);
        return recyclerView;
    }

    public static void layout(RecyclerView recyclerView) {
        // Exact sizes of 480 by 100000 pixels give a viewport tall enough that LinearLayoutManager
        // lays out and binds every row; rows left unlaid would have no view holder.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 100000);
    }

    public static View row(RecyclerView recyclerView, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so calling
        // this before layout throws a NullPointerException.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static LikeButton heart(View row) {
        return row.findViewById(R.id.imgbtn_favorite);
    }

    @Test
    public void plainRowShowsStationAndHeartOfSavedFavorite() {
        ArrayList<Station> list = new ArrayList<>();
        list.add(station(1, "Kantipur FM", "96.1", "Kathmandu"));
        list.add(station(2, "Nepal Online", "Online", "Butwal"));
        // The saved favorite shares only id 2 with the second row; its other fields differ. Hearts
        // are matched by id, since Station.equals compares ids, so that row shows as liked.
        new SharedPreference().addFavorite(context, station(2, "renamed", null, null));
        RecyclerView recyclerView = show(new StationAdapter(context, list));

        View first = row(recyclerView, 0);
        assertEquals("Kantipur FM", text(first, R.id.txtName));
        // Each plain frequency gets a " MHz" suffix, while "Online" is shown as "Online Radio".
        assertEquals("96.1 MHz", text(first, R.id.txtFrq));
        assertEquals("Kathmandu", text(first, R.id.txtAddr));
        int listeners = Integer.parseInt(text(first, R.id.totalListen));
        // The listener count is not a fixed value, so only its range of 2 to 200 is checked.
        assertTrue(listeners >= 2 && listeners <= 200);
        assertFalse(heart(first).isLiked());

        View second = row(recyclerView, 1);
        assertEquals("Online Radio", text(second, R.id.txtFrq));
        assertTrue(heart(second).isLiked());
    }

    @Test
    public void reboundRowDropsThePreviousFrequencyForAStationWithoutOne() {
        ArrayList<Station> list = stations(26);
        StationAdapter adapter = new StationAdapter(context, list);
        RecyclerView parent = show(adapter);
        // Position 1 is a plain row and position 25 an ad row, so both view types are checked on
        // rebinding.
        for (int position : new int[]{1, 25}) {
            RecyclerView.ViewHolder holder =
                    adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            list.set(position, station(position, "No FM", null, "Town"));
            adapter.onBindViewHolder(holder, position);
            // A holder keeps its old text between binds, so binding a null frequency must clear
            // "91" or "925 MHz" to an empty string.
            assertEquals("", text(holder.itemView, R.id.txtFrq));
        }
    }

    @Test
    public void everyTwentyFifthRowIsAnAdRowWhoseTemplateHidesWithoutAnAd() {
        // Twenty-six stations make position 25 exist, the first row after positions 0 to 24.
        RecyclerView recyclerView = show(new StationAdapter(context, stations(26)));

        View ad = row(recyclerView, 25);
        assertEquals("Station 25", text(ad, R.id.txtName));
        assertEquals("925 MHz", text(ad, R.id.txtFrq));
        // The AdLoader here reports a failed load at once for every request, so the adapter hides
        // the ad template.
        assertEquals(View.GONE, ad.findViewById(R.id.adapter_template).getVisibility());
        // A plain row's layout has no ad template, so findViewById returns null.
        assertNull(row(recyclerView, 24).findViewById(R.id.adapter_template));
    }

    @Test
    public void filterMatchesNameOrAddressIgnoringCaseAndEmptyTextRestoresAll() {
        ArrayList<Station> list = new ArrayList<>();
        list.add(station(1, "Kantipur FM", "96.1", "Kathmandu"));
        list.add(station(2, "Hits FM", "91.2", "Lalitpur"));
        list.add(station(3, "Ujyaalo 90", "90.0", "Pokhara"));
        StationAdapter adapter = new StationAdapter(context, list);
        RecyclerView recyclerView = show(adapter);

        // "KANTI" matches "Kantipur FM" regardless of case; the view is laid out again because
        // filtering changes which rows exist.
        adapter.filter("KANTI");
        layout(recyclerView);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Kantipur FM", text(row(recyclerView, 0), R.id.txtName));

        // No name contains "pokhara", so this match comes from the address "Pokhara".
        adapter.filter("pokhara");
        layout(recyclerView);
        assertEquals("Ujyaalo 90", text(row(recyclerView, 0), R.id.txtName));

        // Empty text brings back all three stations, so the filter works from the full list, not
        // from the previous result.
        adapter.filter("");
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void addAndRemoveChangeTheRowsShown() {
        StationAdapter adapter = new StationAdapter(context, stations(2));
        RecyclerView recyclerView = show(adapter);

        // The new station is appended after the two existing rows, at position 2.
        adapter.add(station(7, "Image FM", "97.9", "Kathmandu"));
        layout(recyclerView);
        assertEquals("Image FM", text(row(recyclerView, 2), R.id.txtName));

        // Only the id is set on the station passed in, yet it removes "Station 0", because removal
        // matches by id. "Station 1" then moves up to position 0.
        adapter.remove(station(0, null, null, null));
        layout(recyclerView);
        assertEquals(2, adapter.getItemCount());
        assertEquals("Station 1", text(row(recyclerView, 0), R.id.txtName));
    }

    @Test
    public void clickLikeAndUnlikeReachTheirListenersWithTheRowPosition() {
        StationAdapter adapter = new StationAdapter(context, stations(26));
        List<String> calls = new ArrayList<>();
        adapter.setItemClick((v, position) -> calls.add("click " + position));
        adapter.setToFavorite((v, position) -> calls.add("like " + position));
        adapter.setToUnFavorite((v, position) -> calls.add("unlike " + position));
        RecyclerView recyclerView = show(adapter);

        row(recyclerView, 1).performClick();
        heart(row(recyclerView, 1)).performClick();
        heart(row(recyclerView, 1)).performClick();
        row(recyclerView, 25).performClick();
        heart(row(recyclerView, 25)).performClick();
        // The heart's first tap likes and its second unlikes, and the ad row at 25 reports its own
        // adapter position just as a plain row does.
        assertEquals(List.of("click 1", "like 1", "unlike 1", "click 25", "like 25"), calls);
    }
}
