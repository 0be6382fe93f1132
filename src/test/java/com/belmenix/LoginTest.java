/*
 * Drives the login flow through real activities under Robolectric. A launcher start of the home
 * screen with no saved session opens the login screen, and a good login leads to the preload
 * screen. The session lands in the "xc_credentials" preferences, and the next launcher start then
 * keeps the home screen. setUp clears those preferences before each test, so every test starts
 * logged out. The helpers type credentials and click, then wait for and pop the next started
 * activity. Other tests check that preload writes the catalogue to Realm and that watch history is
 * kept per account.
 */
package com.belmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.belmenix.data.watch.WatchHistoryManager;
import com.belmenix.helper.RealmController;
import com.belmenix.models.EPGChannel;
import com.belmenix.models.MovieModel;
import com.belmenix.models.SeriesModel;
import com.belmenix.ui.home.HomeActivity;
import com.belmenix.ui.login.LoginActivity;
import com.belmenix.ui.preload.PreloadContentActivity;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 4, 5 and 34: log in, preload the catalogue into the local database, one watch history per account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Application context, fetched again in setUp for each test.
     */
    private Context app;

    @Before
    public void setUp() {
        TestSupport.startStubs();
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the cleared session is already gone when the first
        // activity reads it.
        credentials().edit().clear().commit();
    }

    @Test
    public void rightPasswordSavesSessionAndGoesOnThroughPreloadThenSecondStartShowsHome() {
        // The same launcher intent is used for both home starts, so each one looks like a cold
        // start from the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.belmenix");
        // create() alone is enough here, because the redirect to login has already been requested
        // once onCreate returns.
        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).create().get();
        // getNextStartedActivity removes the intent from the shadow's queue, so later checks on
        // this activity start from empty.
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = logIn(toLogin, "demo", "demo123");
        // The login answer arrives asynchronously, so the test polls until the next screen has
        // been started.
        Intent next = waitForNext(login);
        assertEquals(PreloadContentActivity.class.getName(), next.getComponent().getClassName());
        // Login finishes itself, so going back from preload cannot return to the login form.
        assertTrue(login.isFinishing());
        assertEquals("demo", credentials().getString("xc_username", null));
        assertEquals("demo123", credentials().getString("xc_password", null));
        assertEquals(TestSupport.BASE_URL, credentials().getString("xc_server_url", null));

        // The session is now saved, so a null next activity shows that home no longer redirects.
        Activity again = Robolectric.buildActivity(HomeActivity.class, launch).create().get();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsMessageAndStaysOnLogin() {
        // Encoded, "demo123&x" stays one wrong password; unencoded the server would read "demo123".
        LoginActivity login = logIn(new Intent(app, LoginActivity.class), "demo", "demo123&x");
        TextView status = login.findViewById(R.id.tvLoginStatus);
        // The button being enabled again is taken as the sign that the server's answer was
        // handled.
        TestSupport.waitUntil("login answer", () -> login.findViewById(R.id.btnLogin).isEnabled());
        assertTrue(TestSupport.stubGot("password=demo123%26x"));
        assertEquals("Usuário ou senha inválidos", status.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login must not leave a partial session behind.
        assertNull(credentials().getString("xc_username", null));

        ((TextView) login.findViewById(R.id.etPassword)).setText("");
        // The message is checked with no wait, so the empty-field check happens on the click
        // itself, before any request.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Informe usuário e senha.", status.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void preloadSavesChannelsMoviesAndSeriesWithStreamUrlsThenOpensHome() {
        // The three tables are emptied first, so the count of 6 channels reflects only this
        // preload; the lambda returns null to satisfy the Kotlin block's return type.
        NeoconnectApp.Companion.getRealm().writeBlocking(r -> {
            r.delete(JvmClassMappingKt.getKotlinClass(EPGChannel.class));
            r.delete(JvmClassMappingKt.getKotlinClass(MovieModel.class));
            r.delete(JvmClassMappingKt.getKotlinClass(SeriesModel.class));
            return null;
        });
        TestSupport.logIn("demo", "demo123");

        // setup() runs the full lifecycle, which the preload needs to start loading.
        Activity preload = Robolectric.buildActivity(PreloadContentActivity.class).setup().get();
        Intent next = waitForNext(preload);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        RealmController db = RealmController.with();
        assertEquals(6, db.getAllChannels().size());
        // get() throws if no channel has stream id "101", which fails the test.
        EPGChannel channel = db.getAllChannels().stream().filter(c -> "101".equals(c.getStream_id())).findFirst().get();
        assertEquals("Canal Notícias 24h", channel.getName());
        // Stream URLs are built as base URL, type, username, password and stream id, with ".mp4"
        // for movies.
        assertEquals(TestSupport.BASE_URL + "/live/demo/demo123/101", channel.getUrl());
        MovieModel movie = db.getMovieByName("O Último Farol");
        assertNotNull(movie);
        assertEquals(TestSupport.BASE_URL + "/movie/demo/demo123/201.mp4", movie.getUrl());
        SeriesModel series = db.getSeriesByName("Entre Marés");
        assertNotNull(series);
        assertEquals("301", series.getSeries_id());
    }

    @Test
    public void eachAccountKeepsItsOwnLastMovie() {
        // Waiting for the next screen ensures the demo session is stored before history is saved
        // against it.
        waitForNext(logIn(new Intent(app, LoginActivity.class), "demo", "demo123"));
        WatchHistoryManager.INSTANCE.saveLastMovie(app, 201, "O Último Farol", null,
                TestSupport.BASE_URL + "/movie/demo/demo123/201.mp4");

        waitForNext(logIn(new Intent(app, LoginActivity.class), "maria", "senha456"));
        // Null after switching to maria shows that history is not shared between accounts.
        assertNull(WatchHistoryManager.INSTANCE.getLastMovie(app));

        waitForNext(logIn(new Intent(app, LoginActivity.class), "demo", "demo123"));
        // Demo's entry survived maria's login, so each account keeps its own record.
        assertEquals("O Último Farol", WatchHistoryManager.INSTANCE.getLastMovie(app).getTitle());
    }

    private SharedPreferences credentials() {
        return app.getSharedPreferences("xc_credentials", Context.MODE_PRIVATE);
    }

    /**
     * setup() attaches the views so the click is handled; this only clicks and does not wait for
     * the answer.
     */
    private static LoginActivity logIn(Intent intent, String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.etUsername)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    private static Intent waitForNext(Activity activity) {
        // peekNextStartedActivity leaves the intent queued while polling, and
        // getNextStartedActivity then pops it, so a later call sees only newer starts.
        TestSupport.waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
