/*
 * Robolectric tests for the TV home activity's side menu and rows and for the Leanback browse
 * screen, run against the stub server started in setup. Each test builds an activity with setup(),
 * acts on its views by id, then takes the intent the action started from the activity's shadow and
 * checks the target class and extras. Row data arrives in the background, so the tests poll with
 * waitUntil, which runs the main looper, before asserting exact counts. The private helpers read
 * RecyclerView rows by id or search the Leanback view tree for the card with a given title.
 */
package com.belmenix;

import static com.belmenix.TestSupport.BASE_URL;
import static com.belmenix.TestSupport.stubGot;
import static com.belmenix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.RecyclerView;
import com.belmenix.data.model.Channel;
import com.belmenix.data.model.Movie;
import com.belmenix.data.model.Series;
import com.belmenix.data.watch.WatchHistoryManager;
import com.belmenix.ui.channels.ChannelsActivity;
import com.belmenix.ui.home.ContinueWatchingItem;
import com.belmenix.ui.home.HomeContinueWatchingAdapter;
import com.belmenix.ui.home.HomeMovieAdapter;
import com.belmenix.ui.home.HomeSeriesAdapter;
import com.belmenix.ui.login.LoginActivity;
import com.belmenix.ui.movies.MovieDetailActivity;
import com.belmenix.ui.movies.MoviesActivity;
import com.belmenix.ui.player.PlayerActivity;
import com.belmenix.ui.series.SeriesActivity;
import com.belmenix.ui.series.SeriesDetailActivity;
import com.belmenix.ui.settings.SettingsActivity;
import com.belmenix.ui.tv.TvBrowseActivity;
import com.belmenix.ui.tv.TvHomeActivity;
import com.belmenix.ui.tv.TvMainFragment;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 12 to 14: the TV home's menu and rows, and the Leanback browse rows. */
@RunWith(RobolectricTestRunner.class)
public class TvHomeTest {

    /**
     * Runs before each test so each one starts with the stubs up and a demo/demo123 session in
     * both the preferences and XcConfig; the stream path checked at the end of the Leanback test
     * carries those credentials.
     */
    @Before
    public void logIn() {
        TestSupport.startStubs();
        TestSupport.logIn("demo", "demo123");
    }

    /** Job 12: each side-menu entry opens its screen; exit clears the session and opens the login. */
    @Test
    public void sideMenuOpensItsScreensAndExitLogsOut() {
        // setup() takes the activity through create, start, resume and visible, so the menu
        // buttons can be clicked at once.
        TvHomeActivity tv = Robolectric.buildActivity(TvHomeActivity.class).setup().get();
        // Map.of gives no iteration order, which does not matter because each click's intent is
        // checked straight after that click.
        Map<Integer, Class<?>> targets = Map.of(R.id.btnMenuHome, TvBrowseActivity.class, R.id.btnMenuSearch, ChannelsActivity.class,
                R.id.btnMenuMovies, MoviesActivity.class, R.id.btnMenuSeries, SeriesActivity.class,
                R.id.btnMenuSettings, SettingsActivity.class);
        targets.forEach((id, screen) -> {
            tv.findViewById(id).performClick();
            // getNextStartedActivity also removes the intent from the shadow's queue, so each pass
            // reads only the intent its own click started; a click that starts nothing gives null
            // and a NullPointerException here.
            assertEquals(screen.getName(), shadowOf(tv).getNextStartedActivity().getComponent().getClassName());
        });

        tv.findViewById(R.id.btnMenuExit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tv).getNextStartedActivity().getComponent().getClassName());
        // Exit must both start the login and finish this activity, and the null username shows the
        // saved session was removed from the preferences.
        assertTrue(tv.isFinishing());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("xc_credentials", Context.MODE_PRIVATE)
                .getString("xc_username", null));
    }

    /** Job 13: the rows show the stand-in's channels, movies, series, logos and the last movie; clicks open them. */
    @Test
    public void rowsFillFromTheHomeDataAndOpenTheirItems() {
        ActivityController<TvHomeActivity> controller = Robolectric.buildActivity(TvHomeActivity.class).setup();
        TvHomeActivity tv = controller.get();
        // Counts are adapter items, not laid-out views, and waiting for all four rows to be
        // non-empty keeps the exact counts below from reading a row that is still empty.
        waitUntil("the rows", () -> count(tv, R.id.rvTvMovies) > 0 && count(tv, R.id.rvTvSeries) > 0
                && count(tv, R.id.rvTvChannels) > 0 && count(tv, R.id.rvProviders) > 0);
        // The expected numbers are the stub catalogue's sizes: 6 movies, 4 series, 6 channels and
        // 4 providers.
        assertEquals(6, count(tv, R.id.rvTvMovies));
        assertEquals(4, count(tv, R.id.rvTvSeries));
        assertEquals(6, count(tv, R.id.rvTvChannels));
        assertEquals(4, count(tv, R.id.rvProviders));
        assertEquals("O Último Farol", firstTitle(tv, R.id.rvTvMovies));

        // BASE_URL already ends in "//", so this URL holds "80///movie/..."; the replay intent's
        // extra is later compared with this exact string.
        String movieUrl = BASE_URL + "/movie/demo/demo123/201.mp4";
        WatchHistoryManager.INSTANCE.saveLastMovie(tv, 201, "O Último Farol", null, movieUrl);
        // Pausing and resuming makes the home read the saved last movie again, which is what makes
        // the continue-watching section visible.
        controller.pause().resume();
        assertEquals(View.VISIBLE, tv.findViewById(R.id.sectionContinueWatching).getVisibility());
        assertEquals("O Último Farol", firstTitle(tv, R.id.rvContinueWatching));

        // Each clickFirst takes one intent off the queue, so every check pairs with the click just
        // before it.
        Intent movie = clickFirst(tv, R.id.rvTvMovies);
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(201, movie.getIntExtra("extra_movie_id", 0));
        Intent series = clickFirst(tv, R.id.rvTvSeries);
        assertEquals(SeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(301, series.getIntExtra(SeriesDetailActivity.EXTRA_SERIES_ID, 0));
        Intent channel = clickFirst(tv, R.id.rvTvChannels);
        assertEquals(PlayerActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("channel", channel.getStringExtra("extra_type"));
        Intent replay = clickFirst(tv, R.id.rvContinueWatching);
        assertEquals(PlayerActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(movieUrl, replay.getStringExtra("extra_url"));
        Intent provider = clickFirst(tv, R.id.rvProviders);
        assertEquals(SeriesActivity.class.getName(), provider.getComponent().getClassName());
        assertEquals("Netflix", provider.getStringExtra(SeriesActivity.EXTRA_CATEGORY_ALIAS));

        // Cards rebound to an item without a poster while the previous one's is pending keep no poster.
        String poster = "http://iptv.example/images/filme-201.png";
        // The movies row only serves as a parent for createViewHolder; the three adapters built
        // below are new and attached to no list.
        RecyclerView row = tv.findViewById(R.id.rvTvMovies);
        HomeMovieAdapter movies = new HomeMovieAdapter(List.of(new Movie(201, "O Último Farol", poster, 2025, null, movieUrl, null, 0, null),
                new Movie(202, "Sem Capa", null, 2025, null, movieUrl, null, 0, null)), m -> Unit.INSTANCE);
        // Binds item 0, which has a poster, while Glide is paused, then item 1 without one, and
        // asserts the drawable is unchanged after Glide resumes.
        TestSupport.assertPendingImageDropped(movies, movies.createViewHolder(row, 0), R.id.imgPoster);
        HomeSeriesAdapter shows = new HomeSeriesAdapter(List.of(new Series(301, "Entre Marés", "", poster, null, null),
                new Series(302, "Sem Capa", "", "", null, null)), null);
        TestSupport.assertPendingImageDropped(shows, shows.createViewHolder(row, 0), R.id.imgPoster);
        HomeContinueWatchingAdapter recent = new HomeContinueWatchingAdapter(List.of(new ContinueWatchingItem("O Último Farol", "", poster,
                false, movieUrl), new ContinueWatchingItem("Entre Marés", "T1E2", null, true, movieUrl)), item -> Unit.INSTANCE);
        TestSupport.assertPendingImageDropped(recent, recent.createViewHolder(row, 0), R.id.imgPoster);
    }

    /** Job 14: the Leanback screen opened from the menu fills channels, movies and series; a click plays. */
    @Test
    public void leanbackRowsFillAndAClickPlays() {
        TvBrowseActivity browse = Robolectric.buildActivity(TvBrowseActivity.class).setup().get();
        TvMainFragment fragment = (TvMainFragment) browse.getSupportFragmentManager().findFragmentById(R.id.main_browse_fragment);
        // The fragment's adapter stays null until the data arrives, so the null check comes before
        // size() and the wait ends only at exactly three rows.
        waitUntil("three rows", () -> fragment.getAdapter() != null && fragment.getAdapter().size() == 3);
        ListRow channels = (ListRow) fragment.getAdapter().get(0);
        ListRow movies = (ListRow) fragment.getAdapter().get(1);
        assertEquals("Canais de TV", channels.getHeaderItem().getName());
        assertEquals(6, channels.getAdapter().size());
        assertEquals("Filmes Recentes", movies.getHeaderItem().getName());
        assertEquals(6, movies.getAdapter().size());
        assertEquals("Séries Adicionadas", ((ListRow) fragment.getAdapter().get(2)).getHeaderItem().getName());
        assertEquals(4, ((ListRow) fragment.getAdapter().get(2)).getAdapter().size());

        Movie movie = (Movie) movies.getAdapter().get(0);
        // The card has to be laid out in the fragment's view tree; if card finds none it returns
        // null and performClick throws.
        card(fragment.getView(), movie.getTitle()).performClick();
        Intent play = shadowOf(browse).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("movie", play.getStringExtra("extra_type"));
        assertEquals(movie.getStreamUrl(), play.getStringExtra("extra_url"));

        Channel channel = (Channel) channels.getAdapter().get(0);
        card(fragment.getView(), channel.getName()).performClick();
        play = shadowOf(browse).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(channel.getStreamUrl(), play.getStringExtra("extra_url"));
        // Polls for up to 15 s until the stub's request log holds the live path with the demo
        // credentials and this channel's id.
        waitUntil("the channel stream is asked for", () -> stubGot("iptv.example/live/demo/demo123/" + channel.getId()));
    }

    /** The Leanback card showing a title. */
    private static View card(View view, String title) {
        // A depth-first search that returns the first ImageCardView, in child order, whose title
        // text matches; contentEquals compares the CharSequence's characters.
        if (view instanceof ImageCardView && title.contentEquals(((ImageCardView) view).getTitleText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        // Null means nothing in this subtree matched, so the caller moves on to the next sibling.
        return null;
    }

    private static int count(TvHomeActivity tv, int rowId) {
        RecyclerView row = tv.findViewById(rowId);
        // Zero until an adapter is set, so waitUntil can poll before the row is wired up.
        return row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
    }

    private static String firstTitle(TvHomeActivity tv, int rowId) {
        // Idles the looper first so pending layout places the first row;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView row = tv.findViewById(rowId);
        return ((TextView) row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static Intent clickFirst(TvHomeActivity tv, int rowId) {
        ((RecyclerView) tv.findViewById(rowId)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the click started, taken off the queue; null if the click started nothing.
        return shadowOf(tv).getNextStartedActivity();
    }
}
