/*
 * Checks what the application sets up before any screen runs, and where each launcher sends a user
 * who has no session. The Realm test reads the instance kept by the NeoconnectApp companion and
 * compares the configuration with the schema that was actually opened. The phone and TV launcher
 * tests take their intents from the package manager and share assertLaunchLeadsToLogin. That
 * helper only creates the launcher activity, then expects LoginActivity to be started next and the
 * launcher to be finishing.
 */
package com.belmenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belmenix.ui.login.LoginActivity;
import io.realm.kotlin.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 3: the application opens its database; both launchers send a new user to the login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationOpensItsRealmWithTheSixModels() {
        Realm realm = NeoconnectApp.Companion.getRealm();
        assertEquals("MasterX.realm", realm.getConfiguration().getName());
        assertEquals(3L, realm.getConfiguration().getSchemaVersion());
        // The configured schema and the classes of the opened realm are both checked at six, so a
        // model added to only one of them fails here.
        assertEquals(6, realm.getConfiguration().getSchema().size());
        assertEquals(6, realm.schema().getClasses().size());
    }

    @Test
    public void phoneLauncherWithoutSessionOpensTheLogin() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        assertLaunchLeadsToLogin(pm.getLaunchIntentForPackage("com.belmenix"), "com.belmenix.ui.home.HomeActivity");
    }

    @Test
    public void tvLauncherWithoutSessionOpensTheLogin() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        assertLaunchLeadsToLogin(pm.getLeanbackLaunchIntentForPackage("com.belmenix"), "com.belmenix.ui.tv.TvHomeActivity");
    }

    @SuppressWarnings("unchecked")
    private static void assertLaunchLeadsToLogin(Intent launch, String launcher) throws Exception {
        // Checking the launch intent's class first means a manifest change fails with a clear
        // message before Class.forName loads the launcher by name.
        assertEquals(launcher, launch.getComponent().getClassName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher);
        // Android skips the rest of the start when onCreate finishes the activity.
        Activity activity = Robolectric.buildActivity(type, launch).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
