/*
 * Builds the station screen from the bundled stations resource, parsed with Gson into a growable
 * list that one adapter shows and both like callbacks read. A row's like and unlike callbacks look
 * the station up by position in that same list and pass it to SharedPreference to save or drop.
 * The view returned is a bare RecyclerView made in code, with no layout resource.
 */
package com.welriren.nepalifmradiosecond.radio_frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welriren.nepalifmradiosecond.R;
import com.welriren.nepalifmradiosecond.radio.Station;
import com.welriren.nepalifmradiosecond.radio.StationAdapter;
import com.welriren.nepalifmradiosecond.util.SharedPreference;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows all stations of the app's data file; liking or unliking a row saves or drops it as a
 * favorite.
 */
public class AllFragment extends Fragment {
    /** The server of station images, from the "server" setting. */
    public static String server;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The static field is reassigned on every onCreateView, before the adapter is created.
        server = getString(R.string.server);
        Station[] all = new Gson().fromJson(new InputStreamReader(
                getResources().openRawResource(R.raw.stations), StandardCharsets.UTF_8), Station[].class);
        // Arrays.asList gives a fixed-size view, so the array is copied into an ArrayList that can
        // grow and shrink; the listeners below index this same list.
        ArrayList<Station> stations = new ArrayList<>(Arrays.asList(all));

        StationAdapter adapter = new StationAdapter(context, stations);
        SharedPreference sharedPreference = new SharedPreference();
        // A new SharedPreference helper is made per view, but it keeps no state of its own: every
        // call reads and writes the preference file.
        adapter.setToFavorite((v, position) -> sharedPreference.addFavorite(context, stations.get(position)));
        adapter.setToUnFavorite((v, position) -> sharedPreference.removeFavorite(context, stations.get(position)));

        // This view becomes the fragment's root, so it is the single child that MainActivity puts
        // in android.R.id.content.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
