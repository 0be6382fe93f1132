/*
 * Keeps user-added IPTV lists in process memory only, giving each a sequential id; nothing
 * survives a process restart.
 */
package com.belmenix.data.repository

import com.belmenix.data.model.IptvList

object ListsRepository {

    private val storage = mutableListOf<IptvList>()
    private var nextId = 1

    /**
     * Exposes the backing list itself, typed as List, so readers see later additions.
     */
    val lists: List<IptvList> get() = storage

    fun addList(
        displayName: String,
        type: IptvList.ListType,
        urlOrHost: String,
        username: String?,
        password: String?
    ) {
        val item = IptvList(
            id = nextId++,
            displayName = displayName,
            type = type,
            urlOrHost = urlOrHost,
            username = username,
            password = password
        )
        storage.add(item)
    }
}
