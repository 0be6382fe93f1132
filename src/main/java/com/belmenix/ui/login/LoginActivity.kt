/*
 * Checks the typed username and password and signs in through LoginRepository in a coroutine. It
 * then saves the credentials with the server URL and selects the watch-history profile before
 * leaving. On failure it re-enables the button and shows the returned message.
 */
package com.belmenix.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.repository.LoginRepository
import com.belmenix.data.watch.WatchHistoryManager
import com.belmenix.databinding.ActivityLoginBinding
import com.belmenix.ui.preload.PreloadContentActivity
import kotlinx.coroutines.launch

/**
 * On success the session is saved in "xc_credentials", where HomeActivity and TvHomeActivity
 * restore it, and the app goes on through PreloadContentActivity.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLogin.setOnClickListener { doLogin() }
    }

    private fun doLogin() {
        // Trimmed, so input made only of whitespace counts as empty, and surrounding spaces never
        // reach the server or the saved preferences.
        val username = binding.etUsername.text?.toString().orEmpty().trim()
        val password = binding.etPassword.text?.toString().orEmpty().trim()

        if (username.isEmpty() || password.isEmpty()) {
            showStatus("Informe usuário e senha.")
            return
        }

        // Disabled during the request so a second tap cannot start another login. Only failure
        // re-enables it, since success finishes the activity.
        binding.btnLogin.isEnabled = false
        showStatus("Conectando...")

        lifecycleScope.launch {
            // login runs on the IO dispatcher itself and fills XcConfig on success.
            val result = LoginRepository.login(username, password)
            if (result.success) {
                // XcConfig.BASE_URL is read only after a successful login, so the saved server URL
                // is the one just used.
                getSharedPreferences("xc_credentials", Context.MODE_PRIVATE).edit()
                    .putString("xc_username", username)
                    .putString("xc_password", password)
                    .putString("xc_server_url", XcConfig.BASE_URL)
                    .apply()
                WatchHistoryManager.setCurrentProfile(
                    this@LoginActivity,
                    WatchHistoryManager.buildProfileId(XcConfig.BASE_URL, username)
                )
                startActivity(Intent(this@LoginActivity, PreloadContentActivity::class.java))
                // Finishing removes the login form from the back stack, so Back from the next
                // screen does not return here.
                finish()
            } else {
                binding.btnLogin.isEnabled = true
                // A null message still makes the status view visible, with empty text.
                showStatus(result.message.orEmpty())
            }
        }
    }

    private fun showStatus(text: String) {
        binding.tvLoginStatus.text = text
        binding.tvLoginStatus.visibility = View.VISIBLE
    }
}
