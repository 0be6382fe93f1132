package com.belmenix.ui.tv

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belmenix.R
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.ui.channels.ChannelsActivity
import com.belmenix.ui.login.LoginActivity
import com.belmenix.ui.movies.MoviesActivity
import com.belmenix.ui.series.SeriesActivity
import com.belmenix.ui.settings.SettingsActivity

/**
 * Entry screen: without a complete saved session it sends the user straight to login.
 */
class TvHomeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Verifica sessão
        if (!restoreSession()) {
            // finish() keeps Back on the login screen from returning here; return skips
            // setContentView.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // Layout customizado
        setContentView(R.layout.activity_tv_home_custom)
        setupMenuNavigation()
    }

    private fun setupMenuNavigation() {
        // A layout lacking one of these ids leaves that button inert instead of crashing.
        findViewById<View>(R.id.btnMenuSearch)?.setOnClickListener {
            startActivity(Intent(this, ChannelsActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuMovies)?.setOnClickListener {
            startActivity(Intent(this, MoviesActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuSeries)?.setOnClickListener {
            startActivity(Intent(this, SeriesActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuSettings)?.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        findViewById<View>(R.id.btnMenuExit)?.setOnClickListener {
            // Limpa credenciais e volta ao login
            getSharedPreferences("xc_credentials", MODE_PRIVATE).edit().clear().apply()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /** Restaura credenciais salvas no SharedPreferences. */
    private fun restoreSession(): Boolean {
        val prefs = getSharedPreferences("xc_credentials", MODE_PRIVATE)
        val savedUser = prefs.getString("xc_username", null)
        val savedPass = prefs.getString("xc_password", null)
        val savedUrl  = prefs.getString("xc_server_url", null)

        // Any missing or blank value counts as no session, and XcConfig is left untouched.
        if (savedUser.isNullOrBlank() || savedPass.isNullOrBlank() || savedUrl.isNullOrBlank()) {
            return false
        }

        // XcConfig is only written after all three values passed the check above.
        XcConfig.USERNAME = savedUser
        XcConfig.PASSWORD = savedPass
        XcConfig.BASE_URL  = savedUrl
        return true
    }
}
