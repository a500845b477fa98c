/*
 * Starts the app by placing the station list fragment in the activity's content frame.
 */
package com.welriren.nepalifmradiosecond;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welriren.nepalifmradiosecond.radio_frg.AllFragment;

/** The launcher activity: shows the station list. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second list on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AllFragment()).commit();
        }
    }
}
