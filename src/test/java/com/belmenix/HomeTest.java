/*
 * Drives the phone HomeActivity with a logged-in demo session against the stub servers, one test
 * for each home feature. Most tests open the home through startHome, which waits until the
 * progress bar leaves VISIBLE before anything is read. Rows are read through titles and cardAt,
 * which scroll to a position and idle the main looper so the view holder there is laid out. Clicks
 * are checked by popping the next started intent from the activity's shadow. Server traffic is
 * checked through stubGot or by counting the request lines kept by stubs.StubServer.
 */
package com.belmenix;

import static com.belmenix.TestSupport.BASE_URL;
import static com.belmenix.TestSupport.stubGot;
import static com.belmenix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.belmenix.data.remote.panel.PanelStreamingLogo;
import com.belmenix.data.repository.PanelStreamingLogosRepository;
import com.belmenix.data.watch.WatchHistoryManager;
import com.belmenix.ui.channels.ChannelsActivity;
import com.belmenix.ui.home.HomeActivity;
import com.belmenix.ui.home.HomeViewModel;
import com.belmenix.ui.home.HomeViewModel.HeroItem;
import com.belmenix.ui.movies.MovieDetailActivity;
import com.belmenix.ui.movies.MoviesActivity;
import com.belmenix.ui.player.PlayerActivity;
import com.belmenix.ui.series.SeriesActivity;
import com.belmenix.ui.series.SeriesDetailActivity;
import com.belmenix.ui.settings.SettingsActivity;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 6 to 11: the phone home with a session, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Each test starts the stub servers and logs in first, so HomeActivity finds a session and
     * opens its rows instead of leaving for the login.
     */
    @Before
    public void logIn() {
        TestSupport.startStubs();
        TestSupport.logIn("demo", "demo123");
    }

    /** Job 6: the rows show the stand-in's movies, series and channels; the progress bar follows loading. */
    @Test
    public void rowsShowTheCatalogueAndTheProgressBarFollowsLoading() {
        // setup runs create, start, resume and makes the window visible, so the rows are attached
        // before the wait on the progress bar begins.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View progress = home.findViewById(R.id.homeProgressBar);
        // Shown while loading (unless the load already ended during the start), hidden after.
        waitUntil("loading ends", () -> progress.getVisibility() != View.VISIBLE);

        // Top 10 by rating, the latest movies reversed, the first series, the featured channels.
        assertEquals(List.of("O Último Farol", "A Rota do Vento", "Caminhos de Areia", "Operação Aurora", "Noite de Estreia",
                "Família em Apuros"), titles(home, R.id.rvTop10));
        // Only the first card of this row is pinned, so the row's length can change without
        // failing the test.
        assertEquals("Família em Apuros", titles(home, R.id.rvPopular).get(0));
        assertEquals(List.of("Entre Marés", "Cidade Submersa", "Sabores do Brasil", "Planeta Água"), titles(home, R.id.rvRecommended));
        // Six featured channels are expected, and one of them must be Arena Futebol.
        assertEquals(6, titles(home, R.id.recyclerChannels).size());
        assertTrue(titles(home, R.id.recyclerChannels).contains("Arena Futebol"));
    }

    /** Job 7: current-year titles with TMDB backdrops, a step every 5 s, Play opens the detail. */
    @Test
    public void heroCarouselShowsTmdbBackdropsAdvancesAndOpensTheDetail() {
        HomeActivity home = startHome();
        ViewPager2 pager = home.findViewById(R.id.heroViewPager);
        // The carousel fills only after the asynchronous load, so the wait runs until the pager's
        // adapter has at least one page.
        waitUntil("hero", () -> pager.getAdapter().getItemCount() > 0);
        // A ViewModelProvider keyed on the activity returns the HomeViewModel the screen already
        // holds, so this list is the one the pager shows.
        List<HeroItem> heroes = new ViewModelProvider(home).get(HomeViewModel.class).getHeroItems().getValue();
        assertEquals(4, heroes.size()); // three movies and one series of this year
        assertEquals("https://image.tmdb.org/t/p/w1280/ultimo-farol.jpg", hero(heroes, "O Último Farol").getTmdbBackdropUrl());
        assertEquals("https://image.tmdb.org/t/p/w1280/entre-mares.jpg", hero(heroes, "Entre Marés").getTmdbBackdropUrl());

        // Each 5-second idle must move exactly one page: 0 to 1, 2 and 3, and the fourth step with
        // four heroes goes back to 0 instead of stopping on the last page.
        assertEquals(0, pager.getCurrentItem());
        for (int page = 1; page <= 3; page++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(page, pager.getCurrentItem());
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());

        // After the wrap the pager is on position 0 again, so the first hero is the one on screen.
        HeroItem shown = heroes.get(0);
        // ViewPager2 keeps its pages in an inner RecyclerView that is its first child, so the
        // bound page is taken from that child's view holder.
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        View play = page.findViewById(R.id.btnHeroPlay);
        // The title beside the play button must be the shown hero's title, which ties the button
        // to the hero it opens.
        assertEquals(shown.getTitle(), ((TextView) ((View) play.getParent()).findViewById(R.id.tvHeroTitle)).getText().toString());
        play.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The first hero may be a movie or the single series, so each case checks its own detail
        // screen and id extra.
        if (shown instanceof HeroItem.MovieHero) {
            assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(((HeroItem.MovieHero) shown).getMovie().getId(), next.getIntExtra("extra_movie_id", 0));
        } else {
            assertEquals(SeriesDetailActivity.class.getName(), next.getComponent().getClassName());
            // 301 is the id that the continue-watching test also uses for Entre Marés, the only
            // series among the four heroes.
            assertEquals(301, next.getIntExtra("extra_series_id", 0));
        }
    }

    /** Job 8: the panel's active logos in order; a click opens the series filtered by the alias; built-ins otherwise. */
    @Test
    public void streamingLogosComeFromThePanelAndOpenTheFilteredSeries() throws Exception {
        HomeActivity home = startHome();
        RecyclerView logos = home.findViewById(R.id.rvStreamingLogos);
        assertEquals(View.VISIBLE, home.findViewById(R.id.sectionStreamings).getVisibility());
        // The expected count leaves out the logo that the panel marks inactive, and the first and
        // fourth cards pin the panel's order.
        assertEquals(4, logos.getAdapter().getItemCount()); // HBO Max is inactive
        assertEquals("Netflix", cardAt(logos, 0).getContentDescription());
        assertEquals("Globoplay", cardAt(logos, 3).getContentDescription());
        // A click on the second card must open SeriesActivity with that logo's alias under
        // EXTRA_CATEGORY_ALIAS.
        cardAt(logos, 1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Prime Video", next.getStringExtra(SeriesActivity.EXTRA_CATEGORY_ALIAS));

        // A server with no active logo on the panel gets the eight built-in ones, drawables by name.
        List<PanelStreamingLogo> builtIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> PanelStreamingLogosRepository.Companion.getInstance().getStreamingLogos(99, cont));
        // The call above runs the suspend repository method from Java by passing runBlocking's
        // continuation; this line then proves the panel was asked for server 99 before the eight
        // built-in logos came back.
        assertTrue(stubGot("panel.example/panel/api/v1/streaming_logos_get.php?server_id=99"));
        assertEquals(8, builtIn.size());
        for (PanelStreamingLogo logo : builtIn) {
            String name = logo.getImageUrl().replace("drawable://", "");
            // getIdentifier returns 0 when no drawable has that name, and the assertion message
            // then reports the missing name.
            assertNotEquals(name, 0, home.getResources().getIdentifier(name, "drawable", home.getPackageName()));
        }
    }

    /** Job 9: the last movie and episode played show under continue watching and replay in the player. */
    @Test
    public void continueWatchingShowsTheLastMovieAndEpisodeAndReplaysThem() {
        // The controller is kept so the test can later pause and resume the same home.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The section must start hidden because no watch history has been saved in this test yet.
        assertEquals(View.GONE, home.findViewById(R.id.sectionContinueWatching).getVisibility());
        String movieUrl = BASE_URL + "/movie/demo/demo123/201.mp4";
        WatchHistoryManager.INSTANCE.saveLastMovie(home, 201, "O Último Farol", "http://iptv.example/images/filme-201.png", movieUrl);
        // Season 1 and episode 2 are passed here and must come back in the row title as T1E2; the
        // poster is null on purpose.
        WatchHistoryManager.INSTANCE.saveLastEpisode(home, 301, "Entre Marés", null, 1, 2, "O Barco", BASE_URL + "/series/demo/demo123/30102.mp4");
        // The history is saved after the home is already shown, so only a refresh on resume can
        // put it in the row.
        controller.pause().resume(); // back from the player

        assertEquals(View.VISIBLE, home.findViewById(R.id.sectionContinueWatching).getVisibility());
        assertEquals(List.of("O Último Farol", "Entre Marés T1E2"), titles(home, R.id.rvContinueWatching));
        RecyclerView recent = home.findViewById(R.id.rvContinueWatching); // the episode has no poster
        // The second card is the episode that has no poster, checked through TestSupport for an
        // image request that was dropped.
        TestSupport.assertPendingImageDropped(recent.getAdapter(), recent.findViewHolderForAdapterPosition(1), R.id.ivPoster);
        cardAt(home.findViewById(R.id.rvContinueWatching), 0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player intent must carry exactly the URL saved for the movie.
        assertEquals(movieUrl, next.getStringExtra("extra_url"));
        Robolectric.buildActivity(PlayerActivity.class, next).setup();
        // Building PlayerActivity from that intent must make the stub server receive a request for
        // the saved movie URL.
        waitUntil("the player asks for the movie", () -> stubGot("iptv.example/movie/demo/demo123/201.mp4"));
    }

    /** Job 10: nav entries and the settings button open their screens; row items open with the right extras. */
    @Test
    public void navigationAndRowItemsOpenTheirScreens() {
        HomeActivity home = startHome();
        // The five clicks can run in any order, because each getNextStartedActivity call pops the
        // intent of the click just made.
        Map<Integer, Class<?>> targets = Map.of(R.id.navBuscar, ChannelsActivity.class, R.id.navFilmes, MoviesActivity.class,
                R.id.navSeries, SeriesActivity.class, R.id.navMinhaNeo, SettingsActivity.class, R.id.btnSettings, SettingsActivity.class);
        targets.forEach((id, screen) -> {
            home.findViewById(id).performClick();
            assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        });

        Intent movie = clickFirst(home, R.id.rvTop10);
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        // 201 is the id of the highest-rated movie, O Último Farol, which heads the top 10 row and
        // must carry its id, title and stream URL.
        assertEquals(201, movie.getIntExtra("extra_movie_id", 0));
        assertEquals("O Último Farol", movie.getStringExtra("extra_movie_title"));
        assertEquals(BASE_URL + "/movie/demo/demo123/201.mp4", movie.getStringExtra("extra_movie_url"));

        Intent series = clickFirst(home, R.id.rvRecommended);
        assertEquals(SeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        // 301 is the first series in the recommended row, Entre Marés.
        assertEquals(301, series.getIntExtra(SeriesDetailActivity.EXTRA_SERIES_ID, 0));

        // The channel's name is read before the click, because the test does not fix which
        // featured channel comes first.
        String channelName = titles(home, R.id.recyclerChannels).get(0);
        Intent channel = clickFirst(home, R.id.recyclerChannels);
        assertEquals(PlayerActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("channel", channel.getStringExtra("extra_type"));
        assertEquals(channelName, channel.getStringExtra("extra_title"));
        // The base URL is quoted as a literal, so only the stream id is matched; it must be one of
        // the six channels, 101 to 106.
        assertTrue(channel.getStringExtra("extra_url").matches(java.util.regex.Pattern.quote(BASE_URL + "/live/demo/demo123/") + "10[1-6]"));
    }

    /** Job 11: the panel's active message pops up once, and its button closes it. */
    @Test
    public void panelMessageShowsOnceAndCloses() {
        // Clearing neo_prefs first keeps an earlier record of a shown message from hiding the
        // popup.
        RuntimeEnvironment.getApplication().getSharedPreferences("neo_prefs", Context.MODE_PRIVATE).edit().clear().commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil("the popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Bem-vindo!", ((TextView) popup.findViewById(R.id.tvMessageTitle)).getText().toString());
        assertEquals("Novos filmes e séries chegaram ao catálogo esta semana.",
                ((TextView) popup.findViewById(R.id.tvMessageBody)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ivMessageImage).getVisibility());
        popup.findViewById(R.id.btnMessageClose).performClick();
        assertFalse(popup.isShowing());

        // Panel message requests are counted before a second home is built, so the wait below sees
        // only that home's request.
        long asked = panelMessageRequests();
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil("the second home asks the panel", () -> panelMessageRequests() > asked);
        // After the request, one more second of the main looper gives a second popup time to
        // appear; the latest dialog must still be the first one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    /**
     * Counts the stub server's logged request lines that contain messages_get.php.
     */
    private static long panelMessageRequests() {
        return stubs.StubServer.requests().stream().filter(line -> line.contains("messages_get.php")).count();
    }

    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A progress bar that has left VISIBLE marks the end of the home's load.
        waitUntil("home loaded", () -> home.findViewById(R.id.homeProgressBar).getVisibility() != View.VISIBLE);
        return home;
    }

    private static HeroItem hero(List<HeroItem> heroes, String title) {
        // Fails with NoSuchElementException when no hero has that title.
        return heroes.stream().filter(h -> h.getTitle().equals(title)).findFirst().orElseThrow();
    }

    /** The titles shown by a row's cards, laying out every card. */
    private static List<String> titles(Activity activity, int rowId) {
        RecyclerView row = activity.findViewById(rowId);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            out.add(((TextView) cardAt(row, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // Scrolls back to the first card after reading every row, so later clicks on position 0
        // find it laid out.
        cardAt(row, 0);
        return out;
    }

    /** A row's card at a position, scrolled into view. */
    private static View cardAt(RecyclerView row, int position) {
        // scrollToPosition only asks for a layout, and idling the main looper runs it; without the
        // idle the view holder there can still be null.
        row.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return row.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent clickFirst(Activity activity, int rowId) {
        cardAt(activity.findViewById(rowId), 0).performClick();
        // Pops the intent started by that click, so repeated calls never see an older one.
        return shadowOf(activity).getNextStartedActivity();
    }
}
