/*
 * Stores favorite stations as one JSON array under a single key in a private preferences file.
 * Each add or remove reads the whole list, changes it, and writes it back. getFavorites returns
 * null until the first save, and after that an empty list once the last favorite is removed.
 */
package com.welriren.nepalifmradiosecond.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welriren.nepalifmradiosecond.radio.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favorite stations in the app's SharedPreferences as the Gson JSON of the station list.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "RADIO_APP";
    private static final String FAVORITES = "Station_Favorite";

    private void saveFavorites(Context context, List<Station> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // getFavorites right after this already sees the new list.
        settings.edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    public void addFavorite(Context context, Station station) {
        List<Station> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // Nothing checks for duplicates, so liking the same station twice stores it twice, and a
        // later remove drops only the first match.
        favorites.add(station);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Station station) {
        List<Station> favorites = getFavorites(context);
        // With nothing saved yet there is nothing to remove, and no empty list is written.
        if (favorites != null) {
            // Station.equals matches by id
            favorites.remove(station);
            saveFavorites(context, favorites);
        }
    }

    /**
     * @return the saved favorites, or null while none have been saved
     */
    public ArrayList<Station> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = settings.getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        // The parsed array is copied into an ArrayList, because the fixed-size Arrays.asList view
        // would throw on add or remove.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Station[].class)));
    }
}
