/*
 * Tests the screens that read the local Realm database, after PreloadContentActivity has filled it
 * from the stub servers. preload starts the stubs and logs in before every test, but runs the
 * preload only while the static flag is false, and waits until the preload's next started intent
 * points at HomeActivity. The helpers read only the rows a RecyclerView has attached after a short
 * idle of the main looper, find a row by its txt_name text, send remote keys as down and up pairs,
 * and count the stub server's request lines. The tests cover the live screen, the search screen in
 * channel and movie mode, and the full screen and movie info screen that search results open.
 */
package com.belmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmenix.helper.RealmController;
import com.belmenix.models.CategoryModel;
import com.belmenix.models.EPGChannel;
import com.belmenix.ui.channels.LiveActivity;
import com.belmenix.ui.channels.LiveChannelActivity;
import com.belmenix.ui.home.HomeActivity;
import com.belmenix.ui.movies.MovieInfoActivity;
import com.belmenix.ui.player.PlayerActivity;
import com.belmenix.ui.preload.PreloadContentActivity;
import com.belmenix.ui.utils.SearchActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 29 to 32: the screens on the local database, filled by the preload from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {

    /**
     * Set after the first finished preload; while it holds true, later calls skip the preload
     * activity.
     */
    private static boolean loaded;

    /** Logs in and runs the app's preload once, until it hands over to the home. */
    private static void preload() {
        TestSupport.startStubs();
        TestSupport.logIn("demo", "demo123");
        // The stubs and the login run before this check, so each test has a session even when the
        // preload is skipped.
        if (loaded) return;
        Activity preload = Robolectric.buildActivity(PreloadContentActivity.class).setup().get();
        TestSupport.waitUntil("the preload to open the home", () -> {
            // peek leaves the intent in place, so the wait can look at it again on each pass
            // without using it up.
            Intent next = shadowOf(preload).peekNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        loaded = true;
    }

    private static int starShown(Activity info) {
        // Gives the resource id the star drawable was created from, so tests can compare it with
        // the on and off star drawables.
        return shadowOf(((ImageView) info.findViewById(R.id.image_fav)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper a little, so posted layouts and frames happen. */
    private static void idle() {
        // Lets 100 ms of main-looper time pass, enough for posted layouts and frames to run before
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> rowNames(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        // Only attached children are read, so these are the rows laid out on screen, not every
        // adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_name)).getText().toString())) return row;
        }
        // The failure message lists the names that are on screen, which makes a wrong or missing
        // row easy to see.
        throw new AssertionError("no row " + name + " in " + rowNames(list));
    }

    private static long requests(String text) {
        return stubs.StubServer.requests().stream().filter(line -> line.contains(text)).count();
    }

    private static void press(Activity activity, int keyCode) {
        // A full press is sent as a key down followed by a key up, and the looper is idled after
        // it so the screen's response has run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    @Test
    public void liveScreenListsTheChannelsPlaysOneAndTogglesFullScreen() {
        preload();
        ActivityController<LiveActivity> screen = Robolectric.buildActivity(LiveActivity.class).setup();
        Activity live = screen.get();
        RecyclerView categories = live.findViewById(R.id.recycler_category);
        RecyclerView channels = live.findViewById(R.id.recycler_channel);
        // The live screen lists exactly two categories, all channels and favourites.
        assertEquals(List.of("Todos os Canais", "Favoritos"), rowNames(categories));

        rowNamed(categories, "Todos os Canais").performClick();
        // The channel rows fill after the category click, so the test waits until the first
        // channel appears.
        TestSupport.waitUntil("the channels", () -> rowNames(channels).contains("Canal Notícias 24h"));
        assertTrue(rowNames(channels).containsAll(List.of("Jornal da Cidade", "TV Esporte", "Arena Futebol")));

        // A remote's OK on a row plays that channel and records it as recent.
        View first = rowNamed(channels, "Canal Notícias 24h");
        first.requestFocus();
        // Focus on the row comes first, so DPAD center acts on that row.
        press(live, KeyEvent.KEYCODE_DPAD_CENTER);
        TestSupport.waitUntil("the stream request", () -> TestSupport.stubGot("/live/demo/demo123/101"));
        assertEquals("Canal Notícias 24h", ((TextView) live.findViewById(R.id.ly_surface).findViewById(R.id.txt_name)).getText().toString());
        // The channel is looked up again in the local database by its category and name, and the
        // first match must now be marked recent.
        EPGChannel recent = RealmController.with().getLiveChannelsByCategory(
                new CategoryModel("1", "Notícias"), "Canal Notícias 24h", false).get(0);
        assertTrue(recent.is_recent());

        // OK on another row still picks that channel; OK on the playing row goes full screen.
        View second = rowNamed(channels, "Jornal da Cidade");
        second.requestFocus();
        press(live, KeyEvent.KEYCODE_DPAD_CENTER);
        TestSupport.waitUntil("the second stream request", () -> TestSupport.stubGot("/live/demo/demo123/102"));
        assertEquals("Jornal da Cidade", ((TextView) live.findViewById(R.id.ly_surface).findViewById(R.id.txt_name)).getText().toString());
        // OK on a row other than the playing one only changes the channel, so the channel list
        // stays visible.
        assertEquals(View.VISIBLE, channels.getVisibility());

        // Home and back: the channel plays again.
        long asked = requests("/live/demo/demo123/102");
        screen.pause().stop();
        // Stopping and restarting the screen must send a new request for the channel that was
        // playing.
        screen.restart().resume();
        TestSupport.waitUntil("the stream asked again", () -> requests("/live/demo/demo123/102") > asked);

        rowNamed(channels, "Jornal da Cidade").requestFocus();
        // A second OK on the row that is already playing hides both lists for full screen.
        press(live, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.GONE, channels.getVisibility());
        assertEquals(View.GONE, categories.getVisibility());

        // Back from full screen brings the lists back and does not finish the activity.
        press(live, KeyEvent.KEYCODE_BACK);
        assertEquals(View.VISIBLE, channels.getVisibility());
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertTrue(!live.isFinishing());

        // No channel is a favourite, so "Favoritos" lists none.
        rowNamed(categories, "Favoritos").performClick();
        // No favourite has been set, so the favourites category shows no rows at all.
        assertEquals(List.of(), rowNames(channels));
    }

    private static Activity search(boolean isLive, String text) {
        // The is_live extra picks channel search when true and movie search when false.
        Intent intent = new Intent().putExtra("is_live", isLive);
        Activity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // The search runs from the text change, so the looper is idled before any results are
        // read.
        idle();
        return search;
    }

    @Test
    public void searchFindsChannelsAndMoviesByPartOfTheirNameAndNothingForNoMatch() {
        preload();
        Activity live = search(true, "esporte");
        RecyclerView grid = live.findViewById(R.id.recycler_search);
        // The query is lower case and matches part of each name, so matching does not depend on
        // letter case.
        assertEquals(List.of("TV Esporte", "Esporte Mais"), rowNames(grid));

        Activity movies = search(false, "farol");
        assertEquals(List.of("O Último Farol"), rowNames(movies.findViewById(R.id.recycler_search)));

        Activity none = search(true, "xyz-nada");
        // No match must leave both the adapter and the laid-out rows empty.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_search)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_search)).getChildCount());
    }

    @Test
    public void liveResultOpensFullScreenAndPlaysThatChannel() {
        preload();
        Activity search = search(true, "arena");
        rowNamed(search.findViewById(R.id.recycler_search), "Arena Futebol").performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        // A channel result opens LiveChannelActivity, which must show that channel's title and
        // request its stream, 106.
        assertEquals(LiveChannelActivity.class.getName(), next.getComponent().getClassName());

        Activity full = Robolectric.buildActivity(LiveChannelActivity.class, next).setup().get();
        assertEquals("Arena Futebol", ((TextView) full.findViewById(R.id.txt_channel_title)).getText().toString());
        TestSupport.waitUntil("the stream request", () -> TestSupport.stubGot("/live/demo/demo123/106"));
    }

    @Test
    public void movieResultOpensItsInfoAndPlaysIt() {
        preload();
        Activity search = search(false, "caminhos");
        rowNamed(search.findViewById(R.id.recycler_search), "Caminhos de Areia").performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), next.getComponent().getClassName());
        // The movie's name travels as the name extra, and the info screen must show it.
        assertEquals("Caminhos de Areia", next.getStringExtra("name"));

        Activity info = Robolectric.buildActivity(MovieInfoActivity.class, next).setup().get();
        assertEquals("Caminhos de Areia", ((TextView) info.findViewById(R.id.txt_name)).getText().toString());

        // The star marks the movie favourite in the local database, and the screen opened again shows it; a second click undoes both.
        CategoryModel favourites = new CategoryModel("fav_id", "Favoritos");
        // The favourite is written to the local database at once: the favourites query filtered by
        // part of the name must find this movie.
        info.findViewById(R.id.btn_fav).performClick();
        assertEquals("Caminhos de Areia", RealmController.with().getMovieModelsByCategory(favourites, "areia", false).get(0).getName());
        assertEquals(android.R.drawable.btn_star_big_on, starShown(info));
        // A new info screen built from the same intent must also show the star on, so the state is
        // read from the database and not from the first screen.
        assertEquals(android.R.drawable.btn_star_big_on, starShown(Robolectric.buildActivity(MovieInfoActivity.class, next).setup().get()));
        info.findViewById(R.id.btn_fav).performClick();
        // A null filter asks for every favourite, and the list must be empty after the second
        // click.
        assertTrue(RealmController.with().getMovieModelsByCategory(favourites, null, false).isEmpty());
        assertEquals(android.R.drawable.btn_star_big_off, starShown(info));

        // Play must start PlayerActivity, and the player must then request this movie's stream,
        // 202.
        info.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(info).getNextStartedActivity();
        assertNotNull(play);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        Robolectric.buildActivity(PlayerActivity.class, play).setup();
        TestSupport.waitUntil("the movie request", () -> TestSupport.stubGot("/movie/demo/demo123/202.mp4"));
    }
}
