/*
 * Checks the settings screen and its confirm-then-act buttons: image and data cache clearing,
 * force refresh and logout. It also checks adding IPTV lists on the lists screen, and the defaults
 * and stored values of PreferenceHelper. confirm and click press buttons on the most recent
 * AlertDialog and idle the main looper so the actions run. requests counts matching lines in the
 * stub server's request log, which shows whether movies and series came from cache or the network.
 * openMoviesAndSeries calls the two repositories directly, in place of opening their screens.
 * setUp does not clear preferences, so each test logs in or clears the file it relies on, and list
 * counts are compared against counts taken in the same test.
 */
package com.belmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belmenix.data.model.IptvList;
import com.belmenix.data.repository.ListsRepository;
import com.belmenix.data.repository.MoviesRepository;
import com.belmenix.data.repository.SeriesRepository;
import com.belmenix.helper.PreferenceHelper;
import com.belmenix.models.LoginModel;
import com.belmenix.ui.home.HomeActivity;
import com.belmenix.ui.lists.ListsActivity;
import com.belmenix.ui.login.LoginActivity;
import com.belmenix.ui.settings.SettingsActivity;
import com.belmenix.utils.DeviceInfoUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 26, 27, 28 and 35: settings screen and its actions, IPTV lists, the preference helper. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListsTest {

    /**
     * Application context, fetched again in setUp for each test.
     */
    private Context app;

    @Before
    public void setUp() {
        TestSupport.startStubs();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void settingsShowsUserNameStableMacAndVersion() {
        // Stores maria's session without going through the login screen.
        TestSupport.logIn("maria", "senha456");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("maria", text(settings, R.id.tvUserNameValue));
        String mac = text(settings, R.id.tvMacValue);
        // Six uppercase hex pairs separated by colons; the value is also the failure message.
        assertTrue(mac, mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        // The screen shows the same address DeviceInfoUtil returns, so it stays stable between
        // reads.
        assertEquals(mac, DeviceInfoUtil.INSTANCE.getMockMacAddress());
        assertEquals("1.1.2", text(settings, R.id.tvVersionValue));
    }

    @Test
    public void clearCachesAndForceRefreshMakeTheNextOpenReloadFromTheServer() throws Exception {
        TestSupport.logIn("demo", "demo123");
        // Glide is a static singleton: an earlier test's instance would use that test's cache folder.
        Glide.tearDown();
        // A marker file in Glide's disk cache folder; it disappears only when the image cache is
        // cleared.
        File stale = new File(app.getCacheDir(), "image_manager_disk_cache/stale.0");
        stale.getParentFile().mkdirs();
        // createNewFile is false if the file is left over from an earlier run, which is also
        // acceptable.
        assertTrue(stale.createNewFile() || stale.exists());
        // The first open fetches from the server and gives the baseline request counts.
        openMoviesAndSeries();
        int movies = requests("action=get_vod_streams");
        // The trailing "&" keeps longer action names that start with get_series out of the count.
        int series = requests("action=get_series&");
        openMoviesAndSeries();
        // A second open adds no requests, so both lists now come from the cache.
        assertEquals("cached", movies, requests("action=get_vod_streams"));
        assertEquals("cached", series, requests("action=get_series&"));

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        confirm(settings, R.id.btnClearImageCache);
        // Clearing is not finished when the dialog closes, so the marker is polled.
        TestSupport.waitUntil("image disk cache cleared", () -> !stale.exists());

        confirm(settings, R.id.btnClearDataCache);
        openMoviesAndSeries();
        // After the data cache is cleared, each list is fetched exactly once more.
        assertEquals(movies + 1, requests("action=get_vod_streams"));
        assertEquals(series + 1, requests("action=get_series&"));

        confirm(settings, R.id.btnForceRefresh);
        openMoviesAndSeries();
        // Force refresh causes a further fetch of each list and records a nonzero timestamp in
        // "neo_prefs".
        assertEquals(movies + 2, requests("action=get_vod_streams"));
        assertEquals(series + 2, requests("action=get_series&"));
        assertTrue(app.getSharedPreferences("neo_prefs", Context.MODE_PRIVATE)
                .getLong("force_full_refresh_timestamp", 0) > 0);
    }

    @Test
    public void logoutAsksFirstThenClearsSessionAndNextStartOpensLogin() {
        TestSupport.logIn("demo", "demo123");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.btnLogout).performClick();
        // Cancelling the confirmation must leave the session and the screen as they were.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("demo", credentials().getString("xc_username", null));
        assertFalse(settings.isFinishing());

        confirm(settings, R.id.btnLogout);
        assertNull(credentials().getString("xc_username", null));
        // Confirming clears the session and closes settings.
        assertTrue(settings.isFinishing());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.belmenix");
        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).create().get();
        // With the session gone, a launcher start of home goes to login again.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedXcListShowsInTheList() {
        Activity lists = Robolectric.buildActivity(ListsActivity.class).setup().get();
        RecyclerView rv = lists.findViewById(R.id.rvLists);
        // The repository may already hold lists from earlier tests, so counts are taken relative
        // to this value.
        int before = rv.getAdapter().getItemCount();

        addList(lists, "Casa", true, "http://iptv.example:80", "demo", "demo123");
        assertEquals(before + 1, rv.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out the new row; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        ShadowLooper.idleMainLooper();
        // The new list is appended, so its row is at the old count.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(before);
        assertNotNull(row);
        assertEquals("Casa", ((TextView) row.itemView.findViewById(R.id.tvListName)).getText().toString());
        assertEquals("Tipo: XC_API", ((TextView) row.itemView.findViewById(R.id.tvListType)).getText().toString());
        assertEquals("http://iptv.example:80", ((TextView) row.itemView.findViewById(R.id.tvListUrl)).getText().toString());
        IptvList saved = last();
        assertEquals("demo", saved.getUsername());
        assertEquals("demo123", saved.getPassword());
    }

    @Test
    public void m3uListKeepsNoCredentialsAndBlankNameSavesNothing() {
        Activity lists = Robolectric.buildActivity(ListsActivity.class).setup().get();
        RecyclerView rv = lists.findViewById(R.id.rvLists);
        // An M3U list stores no credentials: the blank username and empty password both come back
        // null.
        addList(lists, "Lista M3U", false, "http://iptv.example/get.php", " ", "");
        IptvList saved = last();
        assertEquals(IptvList.ListType.M3U_URL, saved.getType());
        assertNull(saved.getUsername());
        assertNull(saved.getPassword());

        int count = rv.getAdapter().getItemCount();
        // A name of only spaces saves nothing; the adapter and the repository both keep their
        // counts.
        addList(lists, "  ", true, "http://iptv.example:80", "demo", "demo123");
        assertEquals(count, rv.getAdapter().getItemCount());
        assertEquals(count, ListsRepository.INSTANCE.getLists().size());
    }

    @Test
    public void preferenceHelperDefaultsWhenNothingIsSaved() {
        // Clearing the file makes every getter fall back to its default.
        app.getSharedPreferences("MasterX_Prefs", Context.MODE_PRIVATE).edit().clear().commit();
        PreferenceHelper prefs = new PreferenceHelper(app);
        assertNull(prefs.getLoginInfo());
        assertEquals("", prefs.getSharedPreferenceUsername());
        assertEquals("", prefs.getSharedPreferencePassword());
        assertEquals("", prefs.getSharedPreferenceServerUrl());
        assertEquals("pt", prefs.getSharedPreferenceLanguageCode());
        assertEquals("ts", prefs.getSharedPreferenceLiveStreamFormat());
        assertEquals("0000", prefs.getSharedPreferenceParentPassword());
        assertEquals("00:00:00:00:00:00", prefs.getSharedPreferenceMacAddress());
        assertNotNull(prefs.getSharedPreferenceAppInfo());
    }

    @Test
    public void preferenceHelperKeepsTheServersLoginAsJson() {
        app.getSharedPreferences("MasterX_Prefs", Context.MODE_PRIVATE).edit().clear().commit();
        LoginModel userInfo = new Gson().fromJson(
                "{\"username\":\"maria\",\"password\":\"senha456\",\"auth\":1,\"status\":\"Active\",\"allowed_output_formats\":[\"ts\"]}",
                LoginModel.class);
        // Separate helper instances show that the values persist through the preferences file, not
        // in an instance.
        new PreferenceHelper(app).setLoginInfo(userInfo);
        new PreferenceHelper(app).setSharedPreferenceLanguageCode("en");

        PreferenceHelper prefs = new PreferenceHelper(app);
        // Username and password come from the stored login info, since neither was set separately.
        assertEquals("maria", prefs.getSharedPreferenceUsername());
        assertEquals("senha456", prefs.getSharedPreferencePassword());
        assertEquals("en", prefs.getSharedPreferenceLanguageCode());
    }

    private SharedPreferences credentials() {
        return app.getSharedPreferences("xc_credentials", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the button, then the confirmation dialog's positive button. */
    private static void confirm(Activity activity, int button) {
        activity.findViewById(button).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
    }

    private static void click(int which) {
        // The most recent dialog is assumed to be an AppCompat AlertDialog that is still showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        // Idling runs work the button posted, such as dismissal and the confirmed action.
        ShadowLooper.idleMainLooper();
    }

    private static void addList(Activity lists, String name, boolean xc, String url, String user, String pass) {
        lists.findViewById(R.id.btnAddList).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etDisplayName)).setText(name);
        ((RadioButton) dialog.findViewById(xc ? R.id.rbTypeXc : R.id.rbTypeM3u)).setChecked(true);
        ((TextView) dialog.findViewById(R.id.etHostUrl)).setText(url);
        ((TextView) dialog.findViewById(R.id.etUsername)).setText(user);
        ((TextView) dialog.findViewById(R.id.etPassword)).setText(pass);
        // The positive button submits the form; the tests show that a blank name leaves it
        // unsaved.
        click(DialogInterface.BUTTON_POSITIVE);
    }

    private static IptvList last() {
        List<IptvList> all = ListsRepository.INSTANCE.getLists();
        // New lists are appended, so the last entry is the newest; this throws if the repository
        // is empty.
        return all.get(all.size() - 1);
    }

    /** What the movie and series screens load when they open. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void openMoviesAndSeries() throws InterruptedException {
        // getAllMovies is a suspend function, so it is called from Java inside runBlocking with
        // the continuation cast, and the call blocks until loading ends.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> MoviesRepository.INSTANCE.getAllMovies((Continuation) cont));
        // getAllSeries is called directly, with no coroutine wrapper.
        SeriesRepository.INSTANCE.getAllSeries();
    }

    private static int requests(String text) {
        // Counts logged request lines that contain the text anywhere.
        return (int) stubs.StubServer.requests().stream().filter(line -> line.contains(text)).count();
    }
}
