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
import android.widget.TextView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.belmenix.data.remote.xc.XcConfig;
import com.belmenix.data.repository.SeriesRepository;
import com.belmenix.data.watch.WatchHistoryManager;
import com.belmenix.ui.home.HomeActivity;
import com.belmenix.ui.movies.MovieDetailActivity;
import com.belmenix.ui.movies.MoviesActivity;
import com.belmenix.ui.player.PlayerActivity;
import com.belmenix.ui.series.SeriesActivity;
import com.belmenix.ui.series.SeriesDetailActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20 to 25: movies and series against the stand-in's catalogue, their details and playing them. */
@RunWith(RobolectricTestRunner.class)
public class VodTest {

    @Before
    public void logInAsDemo() {
        TestSupport.startStubs();
        TestSupport.logIn("demo", "demo123");
        // The login also picks the account's watch-history profile (LoginActivity), which the home reads.
        WatchHistoryManager.INSTANCE.setCurrentProfile(RuntimeEnvironment.getApplication(),
                WatchHistoryManager.INSTANCE.buildProfileId(TestSupport.BASE_URL, "demo"));
        // A TV's landscape screen.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land");
    }

    /** Job 20: the grid lists the stand-in's movies, filters by category and title; Left on the first column focuses the filter. */
    @Test
    public void moviesGridFiltersByCategoryAndTitleAndLeftGoesToTheFilters() {
        MoviesActivity activity = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvMovies);
        RecyclerView filters = activity.findViewById(R.id.rvFilters);
        TestSupport.waitUntil("the movie grid", () -> grid.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("Todos", "Lançamentos", "Ação e Aventura", "Comédia e Família"),
                texts(filters, R.id.tvFilterName));

        rowWithText(filters, R.id.tvFilterName, "Ação e Aventura").performClick();
        TestSupport.waitUntil("the category", () -> texts(grid, R.id.tvMovieTitle).equals(Arrays.asList("Operação Aurora", "A Rota do Vento")));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("vento");
        TestSupport.waitUntil("the search", () -> texts(grid, R.id.tvMovieTitle).equals(List.of("A Rota do Vento")));

        View cell = grid.getChildAt(0);
        // A D-pad user is out of touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        assertTrue(cell.requestFocusFromTouch());
        assertTrue(cell.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        settle();
        assertTrue(rowWithText(filters, R.id.tvFilterName, "Ação e Aventura").isFocused());
    }

    /** Job 21: a movie without a plot gets the TMDB stand-in's synopsis on its detail screen. */
    @Test
    public void movieWithoutPlotShowsTheTmdbSynopsis() {
        MovieDetailActivity detail = openMovieDetail("farol");
        assertEquals("O Último Farol", text(detail, R.id.tvDetailTitle));
        TestSupport.waitUntil("the TMDB synopsis", () -> text(detail, R.id.tvDetailDescription)
                .equals("Uma faroleira solitária descobre que o farol guia mais do que navios."));
        assertEquals("★ 7.8", text(detail, R.id.tvDetailRating));
        assertTrue(TestSupport.stubGot("api.themoviedb.org/3/search/movie"));
    }

    /** Job 22: "Assistir" plays the movie full screen, seeks, and the home shows it under continue watching. */
    @Test
    public void watchPlaysTheMovieAndHomeOffersToContinueIt() {
        MovieDetailActivity detail = openMovieDetail("caminhos");
        assertEquals("Duas irmãs atravessam o sertão para reencontrar o pai.", text(detail, R.id.tvDetailDescription));
        detail.findViewById(R.id.btnWatchNow).performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PlayerActivity> playing = Robolectric.buildActivity(PlayerActivity.class, next).setup();
        PlayerActivity player = playing.get();
        TestSupport.waitUntil("the movie stream request", () -> TestSupport.stubGot("iptv.example/movie/demo/demo123/202.mp4"));
        assertEquals("Caminhos de Areia", text(player, R.id.tvChannelName));
        PlayerView view = player.findViewById(R.id.playerView);
        long before = view.getPlayer().getCurrentPosition();
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(before + 10_000, view.getPlayer().getCurrentPosition());

        // Home and back: the movie plays on from where it was.
        long at = view.getPlayer().getCurrentPosition();
        playing.pause().stop();
        playing.restart().resume();
        assertNotNull(view.getPlayer());
        assertEquals(at, view.getPlayer().getCurrentPosition());

        assertEquals(202, WatchHistoryManager.INSTANCE.getLastMovie(detail).getId());
        assertEquals(List.of("Caminhos de Areia"), continueWatchingOnHome());
    }

    /** Job 23: series grid, category and title filters, opening on a service alias, and reloading after Settings clears the cache or a load fails. */
    @Test
    public void seriesGridOpensOnAnAliasFiltersAndReloadsAfterCacheClear() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class)
                .putExtra("extra_category_alias", "documentarios");
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvSeries);
        RecyclerView filters = activity.findViewById(R.id.rvFilters);
        TestSupport.waitUntil("the alias category", () -> texts(grid, R.id.tvSeriesTitle).equals(Arrays.asList("Planeta Água", "Sabores do Brasil")));
        assertEquals(Arrays.asList("Todos", "Drama e Suspense", "Documentários"), texts(filters, R.id.tvFilterName));

        rowWithText(filters, R.id.tvFilterName, "Todos").performClick();
        TestSupport.waitUntil("all series", () -> grid.getAdapter().getItemCount() == 4);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("cidade");
        TestSupport.waitUntil("the search", () -> texts(grid, R.id.tvSeriesTitle).equals(List.of("Cidade Submersa")));

        // Settings' "clear data cache" / "force refresh": the next series screen asks the server again.
        long before = getSeriesRequests();
        SeriesRepository.INSTANCE.clearCache();
        SeriesActivity again = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        RecyclerView grid2 = again.findViewById(R.id.rvSeries);
        TestSupport.waitUntil("the reloaded series", () -> grid2.getAdapter().getItemCount() == 4);
        assertTrue(getSeriesRequests() > before);

        // With the server out of reach the screen says so; once it is back, the screen's next
        // initialize (a new intent) loads the series and their categories.
        XcConfig.INSTANCE.setBASE_URL("http://iptv.example:9/");
        ActivityController<SeriesActivity> offline = Robolectric.buildActivity(SeriesActivity.class).setup();
        TestSupport.waitUntil("the error", () -> "Erro ao carregar séries.".equals(ShadowToast.getTextOfLatestToast()));
        XcConfig.INSTANCE.setBASE_URL(TestSupport.BASE_URL);
        offline.newIntent(new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class));
        RecyclerView grid3 = offline.get().findViewById(R.id.rvSeries);
        TestSupport.waitUntil("the series once back", () -> texts(grid3, R.id.tvSeriesTitle).contains("Entre Marés"));
        assertEquals(Arrays.asList("Todos", "Drama e Suspense", "Documentários"),
                texts(offline.get().findViewById(R.id.rvFilters), R.id.tvFilterName));
    }

    /** Job 24: the series detail shows the header, one button per season and the chosen season's episodes, also for a password with "&"; leaving while it loads is safe. */
    @Test
    public void seriesDetailShowsHeaderSeasonsAndEpisodes() {
        TestSupport.logIn("lucas", "sol&mar7");
        SeriesDetailActivity detail = openSeriesDetail(301);
        assertTrue(TestSupport.stubGot("username=lucas&password=sol%26mar7&action=get_series_info&series_id=301"));
        assertEquals("Numa vila de pescadores, uma família guarda um segredo que a maré ameaça revelar.", text(detail, R.id.tvSeriesDescription));
        RecyclerView seasons = detail.findViewById(R.id.rvSeasons);
        RecyclerView episodes = detail.findViewById(R.id.rvEpisodes);
        assertEquals(Arrays.asList("Temporada 1", "Temporada 2"), texts(seasons, R.id.btnSeason));
        assertEquals(3, episodes.getAdapter().getItemCount());

        rowWithText(seasons, R.id.btnSeason, "Temporada 2").findViewById(R.id.btnSeason).performClick();
        settle();
        assertEquals(2, episodes.getAdapter().getItemCount());
        rowWithText(episodes, R.id.txt_name, "Entre Marés - S02E01 - Recomeço");
        rowWithText(episodes, R.id.txt_name, "Entre Marés - S02E02 - O Farol");

        // Back while the details still load: the answer that comes later is dropped with the screen.
        ActivityController<SeriesDetailActivity> left = Robolectric.buildActivity(SeriesDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class).putExtra("extra_series_id", 303)).create();
        left.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        left.destroy();
        long end = System.currentTimeMillis() + 2000;
        TestSupport.waitUntil("the late answer", () -> System.currentTimeMillis() > end);
    }

    /** Job 25: an episode plays, becomes the last episode on the home, and is still marked watched when the series is reopened. */
    @Test
    public void episodePlaysIsRememberedAndStaysMarkedWatched() {
        SeriesDetailActivity detail = openSeriesDetail(302);
        RecyclerView episodes = detail.findViewById(R.id.rvEpisodes);
        rowWithText(episodes, R.id.txt_name, "Cidade Submersa - S01E02 - Mergulho").performClick();

        startNext(detail, PlayerActivity.class);
        TestSupport.waitUntil("the episode stream request", () -> TestSupport.stubGot("iptv.example/series/demo/demo123/30402.mkv"));
        WatchHistoryManager.LastEpisode last = WatchHistoryManager.INSTANCE.getLastEpisode(detail);
        assertEquals(302, last.getSeriesId());
        assertEquals(2, last.getEpisodeNumber());
        assertEquals(List.of("Cidade Submersa T1E2"), continueWatchingOnHome());

        SeriesDetailActivity reopened = openSeriesDetail(302);
        RecyclerView list = reopened.findViewById(R.id.rvEpisodes);
        assertEquals(1.0f, rowWithText(list, R.id.txt_name, "Cidade Submersa - S01E01 - A Represa").findViewById(R.id.txt_name).getAlpha(), 0f);
        assertEquals(0.5f, rowWithText(list, R.id.txt_name, "Cidade Submersa - S01E02 - Mergulho").findViewById(R.id.txt_name).getAlpha(), 0f);
    }

    // --- helpers -------------------------------------------------------------------------------

    /** Searches the movie grid for the title and clicks the only poster, as a user would. */
    private static MovieDetailActivity openMovieDetail(String search) {
        MoviesActivity movies = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        RecyclerView grid = movies.findViewById(R.id.rvMovies);
        TestSupport.waitUntil("the movie grid", () -> grid.getAdapter().getItemCount() == 6);
        ((EditText) movies.findViewById(R.id.etSearch)).setText(search);
        TestSupport.waitUntil("the search", () -> texts(grid, R.id.tvMovieTitle).size() == 1);
        grid.getChildAt(0).performClick();
        return startNext(movies, MovieDetailActivity.class);
    }

    private static SeriesDetailActivity openSeriesDetail(int seriesId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
                .putExtra("extra_series_id", seriesId);
        SeriesDetailActivity detail = Robolectric.buildActivity(SeriesDetailActivity.class, intent).setup().get();
        RecyclerView episodes = detail.findViewById(R.id.rvEpisodes);
        TestSupport.waitUntil("the episodes", () -> !texts(episodes, R.id.txt_name).isEmpty());
        return detail;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static List<String> continueWatchingOnHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.sectionContinueWatching).getVisibility());
        return texts(home.findViewById(R.id.rvContinueWatching), R.id.tvTitle);
    }

    private static long getSeriesRequests() {
        return stubs.StubServer.requests().stream().filter(line -> line.contains("action=get_series&")).count();
    }

    /** Runs the main looper with the clock moving, so posted work and layout passes happen. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the laid-out rows of a list, in adapter order. */
    private static List<String> texts(RecyclerView list, int textId) {
        settle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The laid-out row showing the text, scrolling the list to each position in turn until it appears. */
    private static View rowWithText(RecyclerView list, int textId, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView t = row.findViewById(textId);
                if (t != null && text.contentEquals(t.getText())) return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, textId));
    }
}
