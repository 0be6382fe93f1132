package com.belmenix.data.repository

import com.belmenix.data.model.Channel

object ChannelsRepository {

    private val channels: List<Channel> = listOf(
        Channel(1, 1, "Canal Esportes 1", "Esportes", null, ""),
        Channel(2, 2, "Canal Filmes 1", "Filmes", null, "https://test-streams.mux.dev/test_001/stream.m3u8"),
        Channel(3, 3, "Canal Notícias 1", "Notícias", null, "https://test-streams.mux.dev/pts_shift/master.m3u8"),
        Channel(4, 4, "Canal Kids 1", "Infantil", null, "https://test-streams.mux.dev/bbb_720p_30fps.m3u8")
    )

    fun getChannelsForCategory(category: String): List<Channel> {
        // Any category that no channel carries yields an empty list.
        return if (category == "Todos") channels
        else channels.filter { it.category == category }
    }

    fun getAllCategories(): List<String> =
        listOf("Todos") + channels.map { it.category }.distinct().sorted()

    fun getDefaultCategory(): String = "Todos"

    fun getMockDays(): List<String> {
        return listOf("Hoje", "Amanhã", "", "16 Dom", "")
    }
}
