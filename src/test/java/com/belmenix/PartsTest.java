/*
 * Exercises dialogs and adapters on a bare FragmentActivity host, with no app screen around them.
 * The show and idle helpers commit a dialog at once and advance the main looper, so clicks and
 * dismissals take effect before the asserts. clickRow finds a dialog row by its visible name.
 * row() creates and binds a single view holder outside any layout pass. The first test checks that
 * the track and PIN dialogs report choices to their listeners and close. The second checks what
 * each adapter binds, a few Utils and TimeUtils helpers, and that ChannelPlayerManager requests a
 * stream through its player.
 */
package com.belmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belmenix.adapter.CastRecyclerAdapter;
import com.belmenix.adapter.EpgRecyclerAdapter;
import com.belmenix.adapter.EpisodeRecyclerAdapter;
import com.belmenix.adapter.RecyclerVodCategoryAdapter;
import com.belmenix.dlgfragment.AudioTrackDlgFragment;
import com.belmenix.dlgfragment.LockDlgFragment;
import com.belmenix.dlgfragment.SubtitleTrackDlgFragment;
import com.belmenix.models.CastModel;
import com.belmenix.models.CatchUpEpg;
import com.belmenix.models.CategoryModel;
import com.belmenix.models.EpisodeInfoModel;
import com.belmenix.models.EpisodeModel;
import com.belmenix.ui.channels.DaysAdapter;
import com.belmenix.ui.player.ChannelPlayerManager;
import com.belmenix.ui.series.SeasonUi;
import com.belmenix.ui.series.SeasonsAdapter;
import com.belmenix.ui.series.SeriesEpisodeUi;
import com.belmenix.ui.series.SimpleEpisodesAdapter;
import com.belmenix.utils.TimeUtils;
import com.belmenix.utils.Utils;
import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 33 and 36: the dialogs, and the adapters and helpers no screen uses yet. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private static void idle() {
        // Runs every task due within the next 100 ms of the paused main-looper clock, not only
        // those due now, so delayed posts such as dismissals also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static FragmentActivity screen() {
        // setup() brings the plain activity to resumed, which lets fragments be shown on it.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void show(FragmentActivity screen, DialogFragment dialog) {
        dialog.show(screen.getSupportFragmentManager(), "dialog");
        // show() only queues the transaction; executing it here makes requireView() usable
        // straight after.
        screen.getSupportFragmentManager().executePendingTransactions();
        idle();
    }

    /** Clicks the row of a dialog's list that shows the text. */
    private static void clickRow(DialogFragment dialog, int listId, String text) {
        RecyclerView list = dialog.requireView().findViewById(listId);
        // Only rows currently laid out are children, so a row that was never laid out counts as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row is assumed to have a txt_name TextView; a row without one throws here.
            if (text.equals(((TextView) row.findViewById(R.id.txt_name)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        // Failing with the missing text names the row that could not be found.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void dialogsListOrAskAndHandTheChoiceToTheirListener() {
        FragmentActivity screen = screen();
        List<Integer> picked = new ArrayList<>();
        // picked::add records the index the dialog reports; 0 is the track selected at the start.
        AudioTrackDlgFragment audio = AudioTrackDlgFragment.newInstance(screen, List.of("Português", "English"), 0, picked::add);
        show(screen, audio);
        clickRow(audio, R.id.recycler_audio, "English");
        // "English" is at index 1 of the track list.
        assertEquals(List.of(1), picked);
        assertFalse(audio.isAdded());

        SubtitleTrackDlgFragment subtitles = SubtitleTrackDlgFragment.newInstance(screen, List.of("Desligado", "Português"), 0, picked::add);
        show(screen, subtitles);
        clickRow(subtitles, R.id.recycler_subtitle, "Desligado");
        // "Desligado" is index 0, appended to the same list after the earlier 1.
        assertEquals(List.of(1, 0), picked);
        assertFalse(subtitles.isAdded());

        // Shown when the screen is recreated (a rotation), each track dialog still lists its tracks.
        for (DialogFragment tracks : List.of(AudioTrackDlgFragment.newInstance(screen, List.of("Português", "English"), 0, null),
                SubtitleTrackDlgFragment.newInstance(screen, List.of("Desligado", "Português"), 0, null))) {
            // Each dialog gets a fresh activity, so dialogs from earlier steps cannot be found by
            // the tag lookup.
            ActivityController<FragmentActivity> rotated = Robolectric.buildActivity(FragmentActivity.class).setup();
            show(rotated.get(), tracks);
            // Recreation destroys the activity, and the fragment manager restores the dialog under
            // the same "dialog" tag, so the lookup below gets the new instance.
            rotated.recreate();
            idle();
            DialogFragment again = (DialogFragment) rotated.get().getSupportFragmentManager().findFragmentByTag("dialog");
            RecyclerView list = again.requireView().findViewById(again instanceof AudioTrackDlgFragment ? R.id.recycler_audio : R.id.recycler_subtitle);
            // Two rows prove the restored instance still has both track names, not only the one
            // built by newInstance.
            assertEquals(2, list.getAdapter().getItemCount());
        }

        List<String> events = new ArrayList<>();
        // "1234" is the PIN the dialog accepts.
        LockDlgFragment lock = LockDlgFragment.newInstance("1234");
        lock.setOnPinEventListener(new LockDlgFragment.OnPinEventListener() {
            @Override public void OnPinCorrect() { events.add("correct"); }
            @Override public void OnPutPinCode() { events.add("empty"); }
            @Override public void OnPinIncorrect() { events.add("wrong"); }
        });
        show(screen, lock);
        EditText pin = lock.requireView().findViewById(R.id.et_pin);
        View ok = lock.requireView().findViewById(R.id.btn_ok);
        // A click with the PIN field empty produces the "empty" event.
        ok.performClick();
        pin.setText("9999");
        ok.performClick();
        idle();
        // A wrong PIN leaves the dialog open for another try.
        assertTrue(lock.isAdded());
        pin.setText("1234");
        ok.performClick();
        idle();
        assertEquals(List.of("empty", "wrong", "correct"), events);
        // The right PIN closes the dialog after reporting "correct".
        assertFalse(lock.isAdded());
    }

    /** Creates and binds one row of the adapter in a RecyclerView, as the RecyclerView would. */
    private static <VH extends RecyclerView.ViewHolder> View row(FragmentActivity screen, RecyclerView.Adapter<VH> adapter, int position) {
        // A throwaway parent with a layout manager gives inflation proper layout params without
        // showing anything.
        RecyclerView parent = new RecyclerView(screen);
        parent.setLayoutManager(new LinearLayoutManager(screen));
        // The item view type is passed on, so an adapter with several row kinds builds the right
        // holder.
        VH holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        // The holder is bound directly and never attached or laid out, so only what
        // onBindViewHolder sets is visible.
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void unusedAdaptersBindTheirRowsAndHelpersFollowTheirRules() {
        FragmentActivity screen = screen();
        Gson gson = new Gson();
        List<Object> clicks = new ArrayList<>();

        // Gson fills the model from JSON keys, matching the field names the server would send.
        CastModel cast = gson.fromJson("{\"name\":\"Ana Lima\",\"character\":\"Lúcia\",\"profile_path\":\"/ana.jpg\"}", CastModel.class);
        // The Kotlin listener type needs a return value, hence Unit.INSTANCE.
        View castRow = row(screen, new CastRecyclerAdapter(screen, List.of(cast), (c, pos, clicked) -> { clicks.add(c); return Unit.INSTANCE; }), 0);
        assertEquals("Ana Lima", text(castRow, R.id.txt_name));
        assertEquals("Lúcia", text(castRow, R.id.txt_character));
        castRow.performClick();
        // assertSame proves the listener gets the bound model itself, not a copy.
        assertSame(cast, clicks.get(0));

        EpisodeModel episode = new EpisodeModel();
        episode.setEpisode_num("2");
        episode.setTitle("O Barco");
        EpisodeInfoModel info = new EpisodeInfoModel();
        info.setPlot("Um barco aparece na praia.");
        episode.setInfo(info);
        View episodeRow = row(screen, new EpisodeRecyclerAdapter(screen, List.of(episode), (e, pos) -> Unit.INSTANCE), 0);
        assertEquals("2", text(episodeRow, R.id.txt_num));
        assertEquals("O Barco", text(episodeRow, R.id.txt_name));
        assertEquals("Um barco aparece na praia.", text(episodeRow, R.id.txt_description));

        // Index 0 is selected; the listener records the id only when the clicked flag is true.
        RecyclerVodCategoryAdapter categories = new RecyclerVodCategoryAdapter(screen,
                List.of(new CategoryModel("10", "Lançamentos"), new CategoryModel("11", "Ação")), 0, false, false, false,
                (c, pos, clicked) -> { if (clicked) clicks.add(c.getId()); return Unit.INSTANCE; });
        TextView selected = row(screen, categories, 0).findViewById(R.id.txt_name);
        View other = row(screen, categories, 1);
        assertEquals("Lançamentos", selected.getText().toString());
        // The selected row is drawn in mx_yellow and the others in mx_white.
        assertEquals(screen.getColor(R.color.mx_yellow), selected.getCurrentTextColor());
        assertEquals(screen.getColor(R.color.mx_white), ((TextView) other.findViewById(R.id.txt_name)).getCurrentTextColor());
        other.performClick();
        // Index 1 of clicks, because the cast click sits at index 0.
        assertEquals("11", clicks.get(1));

        // Base64.DEFAULT ends the output with a newline, so the value is trimmed before it goes
        // into the JSON string.
        String title = Base64.encodeToString("Jornal da Manhã".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        CatchUpEpg programme = gson.fromJson("{\"title\":\"" + title.trim() + "\",\"start\":\"2024-01-01 20:30:00\",\"end\":\"2024-01-01 21:15:00\"}", CatchUpEpg.class);
        View epgRow = row(screen, new EpgRecyclerAdapter(screen, List.of(programme)), 0);
        assertEquals("Jornal da Manhã", text(epgRow, R.id.txt_program));
        // Both times are re-formatted from "yyyy-MM-dd HH:mm:ss" to "HH:mm" and joined with " - ".
        assertEquals("20:30 - 21:15", text(epgRow, R.id.txt_time));

        View dayRow = row(screen, new DaysAdapter(List.of("Hoje", "Amanhã"), day -> { clicks.add(day); return Unit.INSTANCE; }), 1);
        assertEquals("Amanhã", text(dayRow, R.id.tvDayLabel));
        dayRow.performClick();
        // Index 2 of clicks, after the cast model and the category id.
        assertEquals("Amanhã", clicks.get(2));

        SeasonsAdapter seasons = new SeasonsAdapter(s -> Unit.INSTANCE);
        seasons.submitList(List.of(new SeasonUi(1, "Temporada 1"), new SeasonUi(2, "Temporada 2")));
        // Season 2 is selected, so its row (position 1) gets alpha 1 and the other row 0.6.
        seasons.setSelectedSeason(2);
        View seasonRow = row(screen, seasons, 1);
        assertEquals("Temporada 2", text(seasonRow, R.id.tvSeasonItem));
        assertEquals(1f, seasonRow.getAlpha(), 0f);
        assertEquals(0.6f, row(screen, seasons, 0).getAlpha(), 0f);

        SimpleEpisodesAdapter episodes = new SimpleEpisodesAdapter(e -> Unit.INSTANCE);
        episodes.submitList(List.of(new SeriesEpisodeUi(30101, "S01E01", "A Chegada", "http://iptv.example/series/demo/demo123/30101.mp4")));
        View simpleRow = row(screen, episodes, 0);
        assertEquals("S01E01", text(simpleRow, R.id.tvEpisodeCode));
        assertEquals("A Chegada", text(simpleRow, R.id.tvEpisodeTitle));

        // Helpers: decoding, date re-formatting (text that doesn't match gives ""), the clock.
        assertEquals("Notícias", Utils.decode64String("Tm90w61jaWFz"));
        assertEquals("20:30", Utils.formatDateFromString("yyyy-MM-dd HH:mm:ss", "HH:mm", "2024-01-01 20:30:00"));
        // "20:30" does not match the input pattern, so the result is "" rather than an exception.
        assertEquals("", Utils.formatDateFromString("yyyy-MM-dd HH:mm:ss", "HH:mm", "20:30"));
        // Two digits, a colon, two digits, a space, then a non-blank token.
        assertTrue(TimeUtils.INSTANCE.getCurrentTimeFormatted().matches("\\d\\d:\\d\\d \\S+"));

        // The player manager plays a url in the view it is attached to.
        TestSupport.startStubs();
        ChannelPlayerManager manager = new ChannelPlayerManager(screen);
        PlayerView view = new PlayerView(screen);
        manager.attach(view);
        // attach hands the manager's player to the view.
        assertSame(manager.getPlayer(), view.getPlayer());
        manager.play("http://iptv.example/live/maria/senha456/103");
        // Playback opens asynchronously, so the test polls until the stream URL has been
        // requested.
        TestSupport.waitUntil("the stream request", () -> TestSupport.stubGot("/live/maria/senha456/103"));
        manager.detach(view);
        manager.release();
        // After release the manager no longer holds a player.
        assertEquals(null, manager.getPlayer());
    }
}
