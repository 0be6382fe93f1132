/*
 * Exposes the IPTV lists to the screen as read-only LiveData seeded from ListsRepository, and
 * republishes the repository's current lists after each add.
 */
package com.belmenix.ui.lists

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmenix.data.model.IptvList
import com.belmenix.data.repository.ListsRepository

class ListsViewModel(app: Application) : AndroidViewModel(app) {

    private val _lists = MutableLiveData<List<IptvList>>(ListsRepository.lists)
    val lists: LiveData<List<IptvList>> = _lists

    private fun refresh() {
        // setValue notifies observers even when the same list object is set again, and it must be
        // called on the main thread.
        _lists.value = ListsRepository.lists
    }

    fun addList(displayName: String, type: IptvList.ListType, urlOrHost: String, username: String?, password: String?) {
        // The write comes before refresh so that the republished lists include the new entry.
        ListsRepository.addList(displayName, type, urlOrHost, username, password)
        refresh()
    }
}
