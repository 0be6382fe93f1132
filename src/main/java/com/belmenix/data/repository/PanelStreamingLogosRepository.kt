package com.belmenix.data.repository

import android.util.Log

import com.belmenix.data.remote.panel.PanelApiClient
import com.belmenix.data.remote.panel.PanelApiService
import com.belmenix.data.remote.panel.PanelStreamingLogo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PanelStreamingLogosRepository(
    private val apiService: PanelApiService
) {
    
    /**
     * Busca as logos de streaming do servidor
     * Retorna somente as ativas; sem logos ativas com imagem, usa as padrão
     */
    suspend fun getStreamingLogos(serverId: Int): List<PanelStreamingLogo> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getStreamingLogos(serverId, null)
            Log.d(TAG, "API logos: success=${response.success}, logos=${response.logos?.size}, isActive=${response.logos?.map { it.isActive }}")
            // Null logos and an empty filtered list both become null here, so the check below
            // treats them alike. Example: three logos with isActive 1, 0, 1 leave two.
            val activeLogos = response.logos
                ?.filter { it.isActive == 1 }
                ?.takeIf { it.isNotEmpty() }
            // One active logo with an image is enough to keep the panel's list, and any active
            // entries with blank URLs are returned alongside it rather than removed.
            if (activeLogos.isNullOrEmpty() || activeLogos.all { it.imageUrl.isBlank() }) {
                Log.d(TAG, "Usando logos padrao (painel desativou/sem imagem)")
                defaultLogos(serverId)
            } else {
                activeLogos
            }
        } catch (e: Exception) {
            // Any exception, including a network or parsing failure, yields the defaults rather
            // than an empty list, so callers receive eight logos in that case.
            Log.e(TAG, "Erro ao buscar logos, usando padrao", e)
            defaultLogos(serverId)
        }
    }
    
    /**
     * Logos padrão se API falhar ou não houver logos ativas com imagem
     */
    private fun defaultLogos(serverId: Int) = listOf(
        PanelStreamingLogo(
            id = 1,
            serverId = serverId,
            name = "Netflix",
            imageUrl = "drawable://netflix_logo",
            platformId = "alias:Netflix",
            order = 1,
            isActive = 1
        ),
        PanelStreamingLogo(
            id = 2,
            serverId = serverId,
            name = "Prime Video",
            imageUrl = "drawable://primevideo_logo",
            platformId = "alias:Prime Video",
            order = 2,
            isActive = 1
        ),
        PanelStreamingLogo(
            id = 3,
            serverId = serverId,
            name = "Disney+",
            imageUrl = "drawable://disneyplus_logo",
            platformId = "alias:Disney",
            order = 3,
            isActive = 1
        ),
        PanelStreamingLogo(
            id = 4,
            serverId = serverId,
            name = "HBO Max",
            imageUrl = "drawable://hbomax_logo",
            platformId = "alias:HBO Max",
            order = 4,
            isActive = 1
        ),
        PanelStreamingLogo(
            id = 5,
            serverId = serverId,
            name = "Globoplay",
            imageUrl = "drawable://globoplay_logo",
            platformId = "alias:Globoplay",
            order = 5,
            isActive = 1
        ),
        PanelStreamingLogo(
            id = 6,
            serverId = serverId,
            name = "Paramount+",
            imageUrl = "drawable://paramount_logo",
            platformId = "alias:Paramount",
            order = 6,
            isActive = 1
        ),
        PanelStreamingLogo(
            id = 7,
            serverId = serverId,
            name = "Play Plus",
            imageUrl = "drawable://playplus_logo",
            platformId = "alias:Play",
            order = 7,
            isActive = 1
        ),
        PanelStreamingLogo(
            id = 8,
            serverId = serverId,
            name = "Star+",
            imageUrl = "drawable://starplus_logo",
            platformId = "alias:Star",
            order = 8,
            isActive = 1
        )
    )
    
    companion object {
        private const val TAG = "PanelStreamingLogos"
        
        // Created on first access and then reused; lazy defaults to synchronized initialization,
        // so concurrent first calls get one object.
        val instance: PanelStreamingLogosRepository by lazy {
            PanelStreamingLogosRepository(PanelApiClient.service)
        }
    }
}
