/*
 * Robolectric tests that drive the app from its launcher activity. They check that the list comes
 * from the bundled data file and that liking a row persists a favorite a fresh launch still shows.
 * They also check that row images are fetched from the configured server. Each test calls launch()
 * anew and reads rows through the row, text and heart helpers of StationAdapterTest.
 */
package com.welriren.nepalifmradiosecond;

import static com.welriren.nepalifmradiosecond.radio.StationAdapterTest.heart;
import static com.welriren.nepalifmradiosecond.radio.StationAdapterTest.layout;
import static com.welriren.nepalifmradiosecond.radio.StationAdapterTest.row;
import static com.welriren.nepalifmradiosecond.radio.StationAdapterTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;
import com.welriren.nepalifmradiosecond.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Launches the app as its launcher does and returns the station list it shows. */
    private static RecyclerView launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity adds the fragment's RecyclerView as the only child of the content frame, so
        // child 0 is the list.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        layout(list);
        return list;
    }

    @Test
    public void launchShowsTheStationsOfTheDataFile() {
        RecyclerView list = launch();
        // The data file holds six stations; a station whose frequency is "Online" is shown as
        // "Online Radio".
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Kantipur FM", text(row(list, 0), R.id.txtName));
        assertEquals("Online Radio", text(row(list, 5), R.id.txtFrq));
    }

    @Test
    public void likingSavesAFavoriteThatANewListShowsAndUnlikingDropsIt() {
        // Row 2 is Hits FM; tapping its heart fires the like callback, which AllFragment wires to
        // addFavorite.
        heart(row(launch(), 2)).performClick();
        assertEquals("Hits FM", new SharedPreference().getFavorites(RuntimeEnvironment.getApplication()).get(0).getF_NAME());
        // A fresh launch builds a new adapter, so the liked heart here can only come from the
        // saved favorites, not from the earlier row's state.
        assertTrue(heart(row(launch(), 2)).isLiked());
        assertFalse(heart(row(launch(), 1)).isLiked());

        heart(row(launch(), 2)).performClick();
        // removeFavorite saves the emptied list, so getFavorites now returns an empty list rather
        // than null.
        assertTrue(new SharedPreference().getFavorites(RuntimeEnvironment.getApplication()).isEmpty());
        assertFalse(heart(row(launch(), 2)).isLiked());
    }

    @Test
    public void rowImagesAreAskedForAtTheServerSetting() throws Exception {
        URI server = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server));
        BlockingQueue<String> paths = new LinkedBlockingQueue<>();
        // The HTTP server is bound to the host and port of the server setting so that the app's
        // image requests reach it; each request is recorded and answered 404 with no body.
        HttpServer http = HttpServer.create(new InetSocketAddress(server.getHost(), server.getPort()), 0);
        http.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        http.start();
        // Robolectric quits a test's background loopers, the dispatcher of an earlier test's Picasso
        // among them: start from a new Picasso, as a new app process does.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        try {
            launch();
            // Waits up to ten seconds for the first request; on a timeout poll gives null, and the
            // test then fails at the match.
            String path = paths.poll(10, TimeUnit.SECONDS);
            // Which row's image is asked for first is not fixed, so the path of any of the six
            // stations' images is accepted.
            assertTrue(path, path.matches("/upload/(kantipur|image|hits|ujyaalo|nagarik|online)\\.png"));
        } finally {
            http.stop(0);
        }
    }
}
