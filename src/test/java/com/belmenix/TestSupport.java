package com.belmenix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belmenix.data.remote.xc.XcConfig;
import java.util.function.BooleanSupplier;
import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared by the tests: the stand-in servers, a saved session, and waiting for background work. */
final class TestSupport {
    /** The base URL the login leaves in XcConfig for the stand-in (the hidden trimEnd keeps "//"). */
    static final String BASE_URL = "http://iptv.example:80//";

    private TestSupport() {
    }

    static void startStubs() {
        stubs.StubServer.ensureStarted();
    }

    /** Saves the session where the login saves it and fills XcConfig, as the launchers' restoreSession does. */
    static void logIn(String username, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("xc_credentials", Context.MODE_PRIVATE).edit()
                .putString("xc_username", username)
                .putString("xc_password", password)
                .putString("xc_server_url", BASE_URL)
                .commit();
        XcConfig.INSTANCE.setUSERNAME(username);
        XcConfig.INSTANCE.setPASSWORD(password);
        XcConfig.INSTANCE.setBASE_URL(BASE_URL);
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A card bound to the adapter's first item (with an image) while Glide is paused, then to the
     * second (without one), is left as it is when Glide resumes: the pending load must not reach it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void assertPendingImageDropped(RecyclerView.Adapter adapter, RecyclerView.ViewHolder card, int imageId) {
        ImageView image = card.itemView.findViewById(imageId);
        RequestManager glide = Glide.with(image.getContext());
        glide.pauseRequests();
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 1);
        Drawable shown = image.getDrawable();
        glide.resumeRequests();
        ShadowLooper.idleMainLooper();
        Assert.assertSame(shown, image.getDrawable());
    }

    /** Whether the stand-in has received a request whose log line contains the text. */
    static boolean stubGot(String text) {
        return stubs.StubServer.requests().stream().anyMatch(line -> line.contains(text));
    }
}
