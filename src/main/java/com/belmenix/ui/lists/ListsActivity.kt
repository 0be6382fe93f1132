/*
 * Shows the saved IPTV lists in a vertical RecyclerView and lets the user add one through a
 * dialog. The ViewModel's lists LiveData feeds the adapter, and each value it emits replaces the
 * adapter's data. The add button opens the dialog. Its Save button reads the fields, rejects a
 * blank name or URL, and passes the rest to the ViewModel. The ViewModel writes to the repository
 * and republishes the lists, so the observer redraws the new entry.
 */
package com.belmenix.ui.lists

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R
import com.belmenix.data.model.IptvList

class ListsActivity : AppCompatActivity() {

    /**
     * viewModels() creates the ViewModel lazily and scopes it to this activity, so it and its
     * lists survive configuration changes such as rotation.
     */
    private val viewModel: ListsViewModel by viewModels()
    private lateinit var adapter: ListsAdapter
    private lateinit var rvLists: RecyclerView
    private lateinit var btnAddList: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lists)

        rvLists = findViewById(R.id.rvLists)
        btnAddList = findViewById(R.id.btnAddList)

        // Starts empty; the observer registered below fills it, because LiveData delivers its
        // current value to a new observer once the activity is started.
        adapter = ListsAdapter(emptyList())
        rvLists.layoutManager = LinearLayoutManager(this)
        rvLists.adapter = adapter

        // Tying the observer to this activity's lifecycle stops updates when the activity is
        // destroyed, so it cannot outlive the views it touches.
        viewModel.lists.observe(this) { lists ->
            adapter.update(lists)
        }

        btnAddList.setOnClickListener {
            showAddListDialog()
        }
    }

    /**
     * Constrói e exibe o AlertDialog de adição de lista IPTV
     */
    private fun showAddListDialog() {
        // Infla o layout personalizado do dialog
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_list, null)

        val etDisplayName = dialogView.findViewById<EditText>(R.id.etDisplayName)
        val rgType = dialogView.findViewById<RadioGroup>(R.id.rgType)
        val rbTypeXc = dialogView.findViewById<RadioButton>(R.id.rbTypeXc)
        val etHostUrl = dialogView.findViewById<EditText>(R.id.etHostUrl)
        val etUsername = dialogView.findViewById<EditText>(R.id.etUsername)
        val etPassword = dialogView.findViewById<EditText>(R.id.etPassword)

        // The positive-button lambda captures the field views, so their text is read at the moment
        // Save is tapped, not when the dialog is built.
        AlertDialog.Builder(this)
            .setTitle("Adicionar lista IPTV")
            .setView(dialogView)
            .setPositiveButton("Salvar") { _, _ ->
                val name = etDisplayName.text.toString().trim()
                val url = etHostUrl.text.toString().trim()
                // Blank credentials become null rather than an empty string, so an input of "  "
                // trims to "" and is stored as null.
                val username = etUsername.text.toString().trim().ifEmpty { null }
                val password = etPassword.text.toString().trim().ifEmpty { null }

                // A blank name or URL returns without saving. The positive button still closes the
                // dialog, so a message says why.
                if (name.isEmpty() || url.isEmpty()) {
                    Toast.makeText(this, "Preencha o nome e a URL da lista", Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }

                // Any state other than the XC radio button being checked, including no selection
                // at all, yields M3U_URL.
                val type = if (rbTypeXc.isChecked) IptvList.ListType.XC_API else IptvList.ListType.M3U_URL
                
                // This runs on the main thread from the click callback, which the ViewModel's
                // LiveData update relies on.
                viewModel.addList(name, type, url, username, password)
            }
            .setNegativeButton("Cancelar", null)
            .show()
    }
}
