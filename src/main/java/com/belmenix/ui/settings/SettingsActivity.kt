/*
 * Shows a settings screen with account and device info and four actions: clear image cache, clear
 * cached list data, mark lists for a full reload, and erase saved credentials. onCreate binds the
 * views first, because every later step uses the lateinit fields, then fills the info rows,
 * attaches click handlers and adds focus feedback. Each button goes through showConfirmDialog, and
 * its action runs only when the positive button is pressed. Two SharedPreferences files are used:
 * one for credentials, one for app flags.
 */
package com.belmenix.ui.settings

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.repository.IptvRemoteRepository
import com.belmenix.data.repository.MoviesRepository
import com.belmenix.data.repository.SeriesRepository
import com.belmenix.utils.DeviceInfoUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.io.deleteRecursively

class SettingsActivity : AppCompatActivity() {

    /**
     * Lazy, so the file is opened on first use, after the Activity has a context. setupInfoSection
     * reads it and logout wipes it.
     */
    private val credentialsPrefs by lazy {
        getSharedPreferences("xc_credentials", Context.MODE_PRIVATE)
    }

    /**
     * Only forceRefreshLists writes here, storing the refresh timestamp.
     */
    private val appPrefs by lazy {
        getSharedPreferences("neo_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Assigned in bindViews; reading any of these before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnClearImageCache: Button
    private lateinit var btnClearDataCache: Button
    private lateinit var btnForceRefresh: Button
    private lateinit var btnLogout: Button

    private lateinit var tvUserNameValue: TextView
    private lateinit var tvMacValue: TextView
    private lateinit var tvVersionValue: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        bindViews()
        setupInfoSection()
        setupActions()
        setupFocusFeedback()
    }

    /**
     * Gives the four buttons a visible focus state. A focused button scales to 1.08x over 150 ms
     * and rises to elevation and z of 12. Losing focus returns it to 1x and 0.
     */
    private fun setupFocusFeedback() {
        val focusable = listOf(
            btnClearImageCache, btnClearDataCache, btnForceRefresh, btnLogout
        )
        focusable.forEach { view ->
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150).start()
                    v.elevation = 12f
                    v.z = 12f
                } else {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                    v.elevation = 0f
                    v.z = 0f
                }
            }
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.clipToOutline = false
        }
        // Foca o primeiro botao ao abrir a tela
        btnClearImageCache.postDelayed({ btnClearImageCache.requestFocus() }, 300)
    }

    private fun bindViews() {
        btnClearImageCache = findViewById(R.id.btnClearImageCache)
        btnClearDataCache = findViewById(R.id.btnClearDataCache)
        btnForceRefresh = findViewById(R.id.btnForceRefresh)
        btnLogout = findViewById(R.id.btnLogout)

        tvUserNameValue = findViewById(R.id.tvUserNameValue)
        tvMacValue = findViewById(R.id.tvMacValue)
        tvVersionValue = findViewById(R.id.tvVersionValue)
    }

    private fun setupInfoSection() {
        // Falls back to "-" when the key was never saved or was cleared by logout.
        val username = credentialsPrefs.getString("xc_username", null) ?: "-"
        tvUserNameValue.text = username

        val mac = DeviceInfoUtil.getMockMacAddress()
        tvMacValue.text = mac

        // getPackageInfo throws if the lookup fails, and versionName can be null; both cases show
        // "-".
        val version = try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            pInfo.versionName ?: "-"
        } catch (e: Exception) {
            "-"
        }
        tvVersionValue.text = version
    }

    private fun setupActions() {

        btnClearImageCache.setOnClickListener {
            showConfirmDialog(
                title = "Limpar cache de imagens",
                message = "Isso irá limpar as imagens em cache. Deseja continuar?"
            ) {
                clearImageCache()
            }
        }

        btnClearDataCache.setOnClickListener {
            showConfirmDialog(
                title = "Limpar cache de dados",
                message = "limpar o cache de listas de canais, filmes e séries. Deixar o Aplicativo mais leve. Deseja continuar?"
            ) {
                clearDataCache()
            }
        }

        btnForceRefresh.setOnClickListener {
            showConfirmDialog(
                title = "Atualizar listas agora",
                message = "O aplicativo irá recarregar as listas completas do servidor. Deseja continuar?"
            ) {
                forceRefreshLists()
            }
        }

        btnLogout.setOnClickListener {
            showConfirmDialog(
                title = "Sair da conta",
                message = "Isso vai limpar as credenciais salvas neste dispositivo. " +
                        "Você precisará informar os dados novamente quando abrir o app. Deseja continuar?"
            ) {
                logout()
            }
        }
    }

    /**
     * onConfirm runs only from the positive button. The negative button has a null listener, so it
     * just dismisses the dialog.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Confirmar") { _, _ -> onConfirm() }
            .setNegativeButton("Cancelar", null)
            .show()
    }

    /**
     * Glide's memory cache is cleared on the main thread. clearDiskCache must run off the main
     * thread, so it is launched on Dispatchers.IO in lifecycleScope. The toast appears right away
     * rather than when the disk clear ends.
     */
    private fun clearImageCache() {
        Glide.get(this).clearMemory()

        lifecycleScope.launch(Dispatchers.IO) {
            Glide.get(applicationContext).clearDiskCache()
        }

        Toast.makeText(
            this,
            "Cache de imagens limpo.",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Clears the three repositories' in-memory caches, then deletes the data_cache folder under
     * cacheDir. Each step swallows its own exceptions, so a failure in one does not stop the other
     * or the toast.
     */
    private fun clearDataCache() {
        try {
            IptvRemoteRepository.clearLiveChannelsCache()
            MoviesRepository.clearCache()
            SeriesRepository.clearCache()
        } catch (_: Exception) {
        }

        try {
            val cacheDirRoot = File(cacheDir, "data_cache")
            if (cacheDirRoot.exists()) {
                cacheDirRoot.deleteRecursively()
            }
        } catch (_: Exception) {
        }

        Toast.makeText(
            this,
            "Cache de dados limpo.",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Does the same cache clearing as clearDataCache, then stores the current time in milliseconds
     * under force_full_refresh_timestamp. This method fetches nothing itself.
     */
    private fun forceRefreshLists() {
        try {
            IptvRemoteRepository.clearLiveChannelsCache()
            MoviesRepository.clearCache()
            SeriesRepository.clearCache()
        } catch (_: Exception) {}

        try {
            val cacheDirRoot = File(cacheDir, "data_cache")
            if (cacheDirRoot.exists()) cacheDirRoot.deleteRecursively()
        } catch (_: Exception) {}

        val now = System.currentTimeMillis()
        // apply writes asynchronously, so the value is in memory at once but may reach disk later.
        appPrefs.edit().putLong("force_full_refresh_timestamp", now).apply()

        Toast.makeText(
            this,
            "Listas serão recarregadas da próxima vez que abrir as telas.",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Removes every key in the credentials file, not just the username. finishAffinity then closes
     * this Activity and the activities below it that share its affinity.
     */
    private fun logout() {
        credentialsPrefs.edit().clear().apply()

        Toast.makeText(
            this,
            "Credenciais apagadas. Fechando o aplicativo.",
            Toast.LENGTH_LONG
        ).show()

        finishAffinity()
    }
}
