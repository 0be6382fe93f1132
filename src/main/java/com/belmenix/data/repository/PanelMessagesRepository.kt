/*
 * Fetches popup messages from the panel API for a server and returns the first one. It returns
 * null when the call throws, reports no success or brings no messages.
 */
package com.belmenix.data.repository

import android.util.Log

import com.belmenix.data.model.AppMessage
import com.belmenix.data.remote.panel.PanelApiClient

object PanelMessagesRepository {

    private const val TAG = "PanelMessagesRepository"

    suspend fun fetchPopupMessage(serverId: Int?): AppMessage? {
        return try {
            val response = PanelApiClient.service.getMessages(serverId, 1)
            if (response.success && response.messages.isNotEmpty()) {
                response.messages.first()
            } else {
                null
            }
        } catch (error: Exception) {
            Log.e(TAG, "Erro ao buscar mensagem do painel", error)
            null
        }
    }
}
