/*
 * Logs a user into an IPTV server in two stages: a JSON POST to a panel API asks which server
 * belongs to the credentials, falling back to a fixed base URL if that fails, then GET requests to
 * player_api.php candidate URLs built from that base check the credentials. The first candidate
 * whose JSON reply shows auth 1 or an Active status writes its base URL and the credentials into
 * XcConfig and ends with success. Otherwise the last error seen is returned. All network work runs
 * on Dispatchers.IO, and failures become a LoginResult instead of being thrown.
 */
package com.belmenix.data.repository

import android.util.Log
import com.belmenix.data.remote.xc.XcConfig
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal const val PANEL_BASE_URL = "https://panel.example/panel/"

/**
 * Sent as the X-APP-TOKEN header on the panel request.
 */
internal const val APP_TOKEN = "YOUR_APP_TOKEN"

/**
 * Used only when the panel gives no server URL.
 */
private const val DEFAULT_BASE_URL_XC = "http://iptv.example:80"

private const val TAG = "LoginRepository"

object LoginRepository {

    /**
     * XcConfig is only written on the success path, so a failed login leaves any earlier
     * configuration untouched.
     */
    suspend fun login(username: String, password: String): LoginResult = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Iniciando login para usuario: $username")

            // 1. Consultar o painel para descobrir o servidor correto
            Log.d(TAG, "Consultando painel para obter servidor...")
            // Returns null on any panel failure, which selects the fallback base below.
            val serverUrlFromPanel = fetchServerUrlFromPanel(username, password)
            
            if (serverUrlFromPanel == null) {
                Log.e(TAG, "Falha ao obter URL do servidor pelo painel. Usando fallback.")
            } else {
                Log.d(TAG, "Servidor retornado pelo painel: $serverUrlFromPanel")
            }
            
            // Trimming either source keeps stray whitespace out of the built URLs.
            val baseUrl = (serverUrlFromPanel ?: DEFAULT_BASE_URL_XC).trim()

            // 2. Gerar URLs candidatas baseadas na URL retornada (ou fallback)
            // Encoding keeps characters such as & or = in the credentials from splitting the query
            // string.
            val candidateUrls = buildCandidateLoginUrls(
                baseUrlFromPanel = baseUrl,
                username = URLEncoder.encode(username, "UTF-8"),
                password = URLEncoder.encode(password, "UTF-8")
            )

            // Overwritten by each failed candidate, so the final result reports the most recent
            // failure, not the first.
            var lastErrorMessage: String? = null

            // Candidates are tried in order and the loop stops at the first authenticated reply.
            for (urlString in candidateUrls) {
                // Credentials travel in the query string, so only the part before it is logged
                Log.d(TAG, "Tentando conectar em: ${urlString.substringBefore("?")}")
                try {
                    val url = URL(urlString)
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // Each candidate gets up to 20 s to connect and 20 s to read.
                    connection.connectTimeout = 20000
                    connection.readTimeout = 20000
                    connection.setRequestProperty("User-Agent", "BelmeNix/1.1.2")

                    // Reading the status sends the request; connection and timeout errors surface
                    // here and go to the per-candidate catch.
                    val code = connection.responseCode
                    Log.d(TAG, "HTTP Response Code: $code para ${urlString.substringBefore("?")}")

                    // Any non-200 status moves on to the next candidate instead of failing the
                    // whole login.
                    if (code != HttpURLConnection.HTTP_OK) {
                        lastErrorMessage = "Erro HTTP $code ao acessar o servidor IPTV."
                        connection.disconnect()
                        continue
                    }

                    // use closes the reader even if reading throws.
                    val body = connection.inputStream.bufferedReader().use { it.readText() }
                    connection.disconnect()
                    
                    Log.d(TAG, "Resposta do servidor XC: ${body.take(200)}...")

                    val root = JSONObject(body)
                    // A missing user_info leaves status as "" and auth as 0, which counts as not
                    // authenticated.
                    val userInfo = root.optJSONObject("user_info")
                    val status = userInfo?.optString("status") ?: ""
                    val auth = userInfo?.optInt("auth", 0) ?: 0

                    // Either signal is enough: auth 0 with status "active" passes, and so does
                    // auth 1 with any status.
                    val isAuthenticated = (auth == 1) || status.equals("Active", ignoreCase = true)

                    if (!isAuthenticated) {
                        // optString gives "" for a missing key and takeIf turns blank into null,
                        // so the chain falls from user_info.message to the root message to a
                        // generic text.
                        val msgFromApi = userInfo?.optString("message")?.takeIf { it.isNotBlank() }
                            ?: root.optString("message").takeIf { it.isNotBlank() }
                            ?: "Credenciais inválidas ou plano expirado."
                        Log.w(TAG, "Login XC falhou: $msgFromApi")
                        lastErrorMessage = msgFromApi
                        continue
                    }

                    // --- SUCESSO ---
                    Log.d(TAG, "Login XC SUCESSO! Auth=$auth, Status=$status")
                    // Atualiza a configuração global com a URL que funcionou
                    XcConfig.BASE_URL = urlString.substringBefore("player_api.php").trimEnd(*charArrayOf()) + "/"
                    // Stores the raw credentials; only the candidate URLs carry the encoded forms.
                    XcConfig.USERNAME = username
                    XcConfig.PASSWORD = password
                    
                    return@withContext LoginResult(true, null)

                } catch (e: Exception) {
                    // Only the part before the query is logged so the credentials stay out of the
                    // log.
                    Log.e(TAG, urlString.substringBefore("?"), e)
                    // Caught per candidate, so a network error on one URL still lets the next be
                    // tried.
                    lastErrorMessage = when (e) {
                        is UnknownHostException -> "Servidor não encontrado. Verifique a internet."
                        is SocketTimeoutException -> "Tempo limite esgotado. Verifique sua conexão."
                        else -> "Erro de conexão. Verifique sua internet e tente novamente."
                    }
                }
            }

            Log.e(TAG, "Todas as tentativas de login falharam.")
            return@withContext LoginResult(false, lastErrorMessage ?: "Não foi possível conectar. Verifique usuário, senha e conexão.")

        } catch (e: Exception) {
            // Catches failures outside the per-candidate try, such as an encoding error from
            // URLEncoder.
            Log.e(TAG, "Erro fatal no fluxo de login", e)
            return@withContext LoginResult(false, "Erro interno ao conectar: Verifique sua internet.")
        }
    }

    private fun buildCandidateLoginUrls(
        baseUrlFromPanel: String,
        username: String,
        password: String
    ): List<String> {
        val candidates = mutableListOf<String>()
        val cleanBase = baseUrlFromPanel.trim()
        
        val absoluteBase = if (cleanBase.startsWith("http://") || cleanBase.startsWith("https://")) {
            cleanBase
        } else {
            "http://$cleanBase"
        }
        
        // A query from the panel would otherwise sit before the appended path.
        val noQuery = absoluteBase.substringBefore("?")
        
        // A base that already names player_api.php yields just that one candidate.
        if (noQuery.contains("player_api.php", ignoreCase = true)) {
            candidates.add(
                "${noQuery.substringBefore("player_api.php").trimEnd(*charArrayOf())}/player_api.php?username=$username&password=$password"
            )
            return candidates
        }

        val baseTrimmed = noQuery.trimEnd(*charArrayOf())

        candidates.add("$baseTrimmed/player_api.php?username=$username&password=$password")

        if (!baseTrimmed.endsWith("", ignoreCase = true) &&
            !baseTrimmed.contains("", ignoreCase = true)
        ) {
            candidates.add("$baseTrimmed/c/player_api.php?username=$username&password=$password")
        }

        return candidates
    }

    /**
     * Asks the panel for the server URL tied to the credentials and returns it trimmed only when
     * success is true and server_url is non-blank; a non-200 status, success false, blank URL,
     * invalid JSON or any other exception all give null.
     */
    private fun fetchServerUrlFromPanel(username: String, password: String): String? {
        try {
            val url = URL("https://panel.example/panel/api/v1/config_get_server.php")
            Log.d(TAG, "Contacting Panel API: ${url}")
            
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("X-APP-TOKEN", APP_TOKEN)
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // Must be set before the body is written, since the request carries a JSON body.
            connection.doOutput = true
            
            val jsonInput = JSONObject().apply {
                put("xc_username", username)
                put("xc_password", password)
            }
            
            // Closing the stream completes the body before the status is read below.
            connection.outputStream.use { os ->
                val input = jsonInput.toString().toByteArray(Charsets.UTF_8)
                os.write(input, 0, input.size)
                os.flush()
            }
            
            val code = connection.responseCode
            Log.d(TAG, "Panel API Response Code: $code")

            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                Log.e(TAG, "Painel retornou erro HTTP: $code")
                return null
            }
            
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            connection.disconnect()
            
            Log.d(TAG, "Panel API Body: $body")
            val json = JSONObject(body)
            
            // Verifica campos específicos que podem vir do painel
            val success = json.optBoolean("success", false)
            // A missing server_url reads as "", which the blank check then rejects.
            val serverUrl = json.optString("server_url", "")
            
            if (success && serverUrl.isNotBlank()) {
                return serverUrl.trim()
            }
            
            Log.w(TAG, "Painel retornou success=false ou url vazia.")
            return null
            
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao conectar no painel", e)
            return null
        }
    }
}
