/*
 * Tests the live channel screen with a logged-in demo session against the stub servers: its
 * categories, search and favourites, the mini-player with its guide, and the full-screen
 * PlayerActivity with its channel overlay. ChannelPlayerHolder.INSTANCE is one player shared by
 * ChannelsActivity and PlayerActivity, so setUp and tearDown release it around every test, and
 * tearDown also puts back the time zone a test may change. openChannels waits until the list shows
 * ALL in order before a test goes on. Rows are read through bind, which binds detached view
 * holders, and are clicked through row, which scrolls until the real row is laid out.
 */
package com.belmenix;

import static com.belmenix.TestSupport.stubGot;
import static com.belmenix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmenix.data.model.Channel;
import com.belmenix.ui.channels.ChannelsActivity;
import com.belmenix.ui.player.ChannelPlayerHolder;
import com.belmenix.ui.player.PlayerActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 to 19: the live channel screen against the stand-in, its mini-player and full screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    /**
     * The six channel names in the order the stub server lists them; the sport category is its
     * last three entries.
     */
    private static final List<String> ALL = Arrays.asList("Canal Notícias 24h", "Jornal da Cidade", "Notícias Regionais",
            "TV Esporte", "Esporte Mais", "Arena Futebol");

    /**
     * The default zone is saved before every test because the guide test changes it for the whole
     * JVM.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TestSupport.startStubs();
        TestSupport.logIn("demo", "demo123");
        // The shared player outlives activities, so it is released here and again in tearDown,
        // keeping one test's player out of the next.
        ChannelPlayerHolder.INSTANCE.stopAndRelease();
    }

    @After
    public void tearDown() {
        ChannelPlayerHolder.INSTANCE.stopAndRelease();
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void categoriesAreTheServersOnesAndFilterTheChannels() {
        ActivityController<ChannelsActivity> c = openChannels();
        RecyclerView categories = c.get().findViewById(R.id.rvCategories);
        // "Infantil" has no channels on the stand-in.
        assertEquals(Arrays.asList("Todos", "Favoritos", "Notícias", "Esportes"), texts(categories, R.id.tvCategoryName));
        row(categories, R.id.tvCategoryName, "Esportes").performClick();
        assertEquals(ALL.subList(3, 6), shownChannels(c));
        row(categories, R.id.tvCategoryName, "Todos").performClick();
        assertEquals(ALL, shownChannels(c));
    }

    @Test
    public void searchFiltersTheShownChannelsByName() {
        ActivityController<ChannelsActivity> c = openChannels();
        // The search field sits behind a toggle, which is opened before any text is typed.
        c.get().findViewById(R.id.btnSearchToggleChannels).performClick();
        TextView field = c.get().findViewById(R.id.etSearchChannel);
        field.setText("esporte");
        c.get().findViewById(R.id.btnSearchChannel).performClick();
        // The filter is applied asynchronously, so the test waits for the list to shrink to the
        // two matches.
        waitUntil("search", () -> shownChannels(c).size() == 2);
        assertEquals(Arrays.asList("TV Esporte", "Esporte Mais"), shownChannels(c));
        // The header shows the query in quotes, followed by the number of matches.
        assertEquals("Busca: \"esporte\" (2)", text(c, R.id.tvChannelsHeader));
        // Emptying the field must restore all six channels without pressing the search button
        // again.
        field.setText("");
        waitUntil("list restored", () -> shownChannels(c).size() == 6);
    }

    @Test
    public void starMarksAFavouriteThatIsSavedAndListedUnderFavoritos() {
        ActivityController<ChannelsActivity> c = openChannels();
        RecyclerView channels = c.get().findViewById(R.id.rvChannels);
        row(channels, R.id.tvChannelName, "Jornal da Cidade").findViewById(R.id.ivFavorite).performClick();
        // The favourite set is written asynchronously, so the test waits for the key to exist
        // before reading it.
        waitUntil("saved", () -> RuntimeEnvironment.getApplication().getSharedPreferences("neo_channels_prefs", Context.MODE_PRIVATE)
                .getStringSet("favorite_channels", null) != null);
        // The set must hold only the string 102, the id of Jornal da Cidade, and nothing else.
        assertEquals(new java.util.HashSet<>(List.of("102")), RuntimeEnvironment.getApplication()
                .getSharedPreferences("neo_channels_prefs", Context.MODE_PRIVATE).getStringSet("favorite_channels", null));
        row(c.get().findViewById(R.id.rvCategories), R.id.tvCategoryName, "Favoritos").performClick();
        assertEquals(List.of("Jornal da Cidade"), shownChannels(c));
    }

    @Test
    public void clickPlaysTheChannelInTheMiniPlayerWithItsGuideAndAgainAfterComingBack() {
        // The stand-in sends guide times as local time; a zone away from UTC shows a wrong reading.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        // The request line the stub server logs includes the user agent sent with it, so a change
        // to the player's user agent fails this wait.
        ActivityController<ChannelsActivity> c = openChannels();
        row(c.get().findViewById(R.id.rvChannels), R.id.tvChannelName, "TV Esporte").performClick();
        waitUntil("stream request", () -> stubGot("/live/demo/demo123/104 UA=VLC/3.0.18 LibVLC/3.0.18"));
        PlayerView playerView = c.get().findViewById(R.id.playerView);
        assertEquals("TV Esporte", ((TextView) playerView.findViewById(R.id.tvChannelName)).getText().toString());
        assertNotNull(playerView.getPlayer());
        RecyclerView epg = c.get().findViewById(R.id.rvEpg);
        // The guide must be asked for with a limit of 10, and it must hold at least two entries so
        // rows 0 and 1 can be compared.
        waitUntil("guide", () -> stubGot("stream_id=104&limit=10") && epg.getAdapter().getItemCount() > 1);
        // Only the entry on air, row 0, shows the live badge, and the next entry does not.
        assertEquals(View.VISIBLE, bind(epg, 0).findViewById(R.id.tvEpgLiveBadge).getVisibility());
        assertEquals(View.GONE, bind(epg, 1).findViewById(R.id.tvEpgLiveBadge).getVisibility());
        // Each row shows the programme's title, not its (longer) description a second time.
        View onAir = bind(epg, 0);
        assertNotEquals(text(onAir, R.id.tvEpgDescription), text(onAir, R.id.txt_program));

        // Leaving for another screen releases the shared player; coming back plays the channel again.
        long before = count("/live/demo/demo123/104 ");
        // The trailing space in the counted text ends the path, so requests for other paths that
        // begin with /104 are not counted.
        c.pause().stop();
        c.restart().resume();
        // Stopping and restarting the screen must lead to a new request for channel 104, because
        // the shared player was let go on stop.
        waitUntil("stream requested again", () -> count("/live/demo/demo123/104 ") > before);
        // After the restart the view must hold a player again.
        assertNotNull(playerView.getPlayer());
    }

    @Test
    public void secondClickGoesFullScreenWhereTheOverlaySwitchesChannel() {
        ActivityController<ChannelsActivity> c = openChannels();
        // The first channel starts playing in the mini-player when the screen opens, so a click on
        // it is the second click and goes full screen.
        waitUntil("first channel plays", () -> stubGot("/live/demo/demo123/101 "));
        row(c.get().findViewById(R.id.rvChannels), R.id.tvChannelName, "Canal Notícias 24h").performClick();
        Intent full = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("channel", full.getStringExtra("extra_type"));

        // The calls follow Android's order for a switch between screens: the old one pauses, the
        // new one starts, then the old one stops.
        c.pause();
        ActivityController<PlayerActivity> p = Robolectric.buildActivity(PlayerActivity.class, full).setup();
        c.stop();
        PlayerView playerView = p.get().findViewById(R.id.playerView);
        // The full screen must show the same holder player that the mini-player used, not a new
        // one.
        assertSame(ChannelPlayerHolder.INSTANCE.getPlayer(), playerView.getPlayer());
        assertEquals("Canal Notícias 24h", ((TextView) playerView.findViewById(R.id.tvChannelName)).getText().toString());

        // DPAD down opens the channel overlay, and the wait runs until its container is shown with
        // all six channels.
        p.get().onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        RecyclerView overlay = p.get().findViewById(R.id.rvOverlayChannels);
        waitUntil("overlay shown", () -> ((View) overlay.getParent()).isShown() && overlay.getAdapter().getItemCount() == 6);
        row(overlay, R.id.tvChannelName, "Esporte Mais").performClick();
        // Picking a channel in the overlay must request stream 105, rename the overlay's channel
        // label and close the overlay.
        waitUntil("switched stream", () -> stubGot("/live/demo/demo123/105 "));
        assertEquals("Esporte Mais", ((TextView) playerView.findViewById(R.id.tvChannelName)).getText().toString());
        assertTrue(!((View) overlay.getParent()).isShown());

        // Home and back again: the full screen shows the channel again.
        p.pause().stop();
        // After leaving and coming back, the full screen must be attached to the holder's player
        // again.
        p.restart().resume();
        assertSame(ChannelPlayerHolder.INSTANCE.getPlayer(), playerView.getPlayer());

        // Back must finish the full screen; the order of the next calls follows a return to the
        // channel screen, which must then hold the shared player again.
        p.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(p.get().isFinishing());
        p.pause();
        c.restart().resume();
        p.stop().destroy();
        assertSame(ChannelPlayerHolder.INSTANCE.getPlayer(), ((PlayerView) c.get().findViewById(R.id.playerView)).getPlayer());

        // A later failing stream in the mini-player reaches no listener of the closed full screen.
        int toasts = ShadowToast.shownToastCount();
        // Channel 106 is played straight through the holder with the channel screen as context;
        // once the player reports an error, no new toast may appear, so no listener of the closed
        // full screen still reacts.
        ChannelPlayerHolder.INSTANCE.playChannel(c.get(), "http://iptv.example/live/demo/demo123/106");
        waitUntil("the error", () -> ChannelPlayerHolder.INSTANCE.getPlayer().getPlayerError() != null);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // --- helpers ---

    private static ActivityController<ChannelsActivity> openChannels() {
        // An explicit intent that names ChannelsActivity is passed, so the screen starts the way a
        // launch from inside the app would.
        ActivityController<ChannelsActivity> c = Robolectric.buildActivity(ChannelsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class)).setup();
        // Waits until all six channels are shown in ALL's order; every test starts from that
        // state.
        waitUntil("stand-in channels", () -> ALL.equals(shownChannels(c)));
        return c;
    }

    private static List<String> shownChannels(ActivityController<ChannelsActivity> c) {
        // Reads every adapter item through bind, so channels scrolled off screen are included.
        return texts(c.get().findViewById(R.id.rvChannels), R.id.tvChannelName);
    }

    private static String text(ActivityController<?> c, int id) {
        return ((TextView) c.get().findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts the list's rows show, each row bound by the list's own adapter. */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) bind(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int position) {
        // The unchecked cast lets a view holder be created and bound by hand for any view type the
        // adapter reports.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Each call makes a new holder that is never attached to the list, so reading it does not
        // depend on scrolling or layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // The returned view is detached, so clicks on it reach no listener in the list; row is
        // used for clicks instead.
        return holder.itemView;
    }

    /** The row on screen that shows the text, scrolled into view. */
    private static View row(RecyclerView list, int textId, String text) {
        // Fails with the text in the message when no item shows that text.
        int position = texts(list, textId).indexOf(text);
        assertTrue(text + " listed", position >= 0);
        list.scrollToPosition(position);
        // Waits until the scroll has laid out the real row, because only an attached row's clicks
        // reach the screen.
        waitUntil("row " + text, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long count(String text) {
        // Counts the stub server's logged request lines that contain the text, so a repeat request
        // shows up as a higher count.
        return stubs.StubServer.requests().stream().filter(line -> line.contains(text)).count();
    }
}
