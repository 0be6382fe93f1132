/*
 * Renders program guide entries, each with a time range, a cleaned title and an optional
 * description, and highlights the entry whose start-end window contains the current clock time.
 * All time handling goes through parseEpgTime, which accepts epoch seconds, epoch milliseconds or
 * "yyyy-MM-dd HH:mm:ss" text. Both the displayed range and the live check rely on it. The live
 * state is computed at bind time, so it only changes when rows are rebound, for example after
 * submitList redraws the whole list.
 */
package com.belmenix.ui.channels

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R
import com.belmenix.data.model.EpgEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * EPG list; the program airing now is highlighted.
 */
class EpgAdapter : RecyclerView.Adapter<EpgAdapter.EpgViewHolder>() {

    private var items: List<EpgEntry> = listOf()

    fun submitList(newItems: List<EpgEntry>) {
        items = newItems
        notifyDataSetChanged()
    }

    inner class EpgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val root: View = itemView.findViewById(R.id.rootEpgItem)
        private val tvTime: TextView = itemView.findViewById(R.id.txt_time)
        private val tvTitle: TextView = itemView.findViewById(R.id.txt_program)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvEpgDescription)
        /**
         * Nullable because findViewById returns null when the layout has no such view, and both
         * style branches use a safe call.
         */
        private val tvLiveBadge: TextView? = itemView.findViewById(R.id.tvEpgLiveBadge)

        fun bind(entry: EpgEntry, position: Int) {
            // Shows the raw start and end strings when either cannot be parsed or the end is not
            // after the start.
            tvTime.text = formatEpgTimeRange(entry.start, entry.end) ?: "${entry.start} - ${entry.end}"
            tvTitle.text = sanitizeTitle(entry.title, entry.description)

            if (!entry.description.isNullOrBlank()) {
                tvDescription.visibility = View.VISIBLE
                tvDescription.text = entry.description
            } else {
                tvDescription.visibility = View.GONE
            }

            val startMs = parseEpgTime(entry.start)
            val endMs = parseEpgTime(entry.end)
            val nowMs = System.currentTimeMillis()
            // The end is exclusive: with start 1000 ms and end 2000 ms, a clock reading of 2000 is
            // no longer current.
            val isCurrentProgram = startMs != null && endMs != null && nowMs in startMs until endMs

            // Both branches set every style property because holders are recycled, and a row that
            // was once live would otherwise keep the highlight.
            if (isCurrentProgram) {
                root.setBackgroundResource(R.drawable.bg_epg_item_live)
                tvTime.setTypeface(null, Typeface.BOLD)
                tvTime.setTextColor(Color.parseColor("#00E5FF"))
                tvTitle.setTypeface(null, Typeface.BOLD)
                tvTitle.setTextColor(Color.WHITE)
                tvLiveBadge?.visibility = View.VISIBLE
            } else {
                root.setBackgroundColor(Color.TRANSPARENT)
                tvTime.setTypeface(null, Typeface.NORMAL)
                tvTime.setTextColor(Color.parseColor("#B0B8C8"))
                tvTitle.setTypeface(null, Typeface.NORMAL)
                tvTitle.setTextColor(Color.parseColor("#E6FFFFFF"))
                tvLiveBadge?.visibility = View.GONE
            }

            itemView.setOnFocusChangeListener { v, hasFocus ->
                v.animate().scaleX(if (hasFocus) 1.02f else 1f)
                    .scaleY(if (hasFocus) 1.02f else 1f)
                    .setDuration(100).start()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_epg, parent, false)
        return EpgViewHolder(v)
    }

    override fun onBindViewHolder(holder: EpgViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount() = items.size

    private fun formatEpgTimeRange(start: String?, end: String?): String? {
        val startMs = parseEpgTime(start) ?: return null
        val endMs = parseEpgTime(end) ?: return null
        // An empty or inverted range yields null, so the caller falls back to the raw text.
        if (endMs <= startMs) return null
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        return "${sdf.format(Date(startMs))} - ${sdf.format(Date(endMs))}"
    }

    private fun parseEpgTime(raw: String?): Long? {
        if (raw.isNullOrBlank()) return null
        val value = raw.trim()
        // Pure digit strings of 9 to 13 digits are epoch values. Up to 10 digits are taken as
        // seconds, so "123456789" becomes 123456789000 ms, while 11 to 13 digits are used as
        // milliseconds unchanged.
        if (value.matches(Regex("^\\d{9,13}$"))) {
            val numeric = value.toLongOrNull() ?: return null
            return if (value.length <= 10) numeric * 1000L else numeric
        }
        return try {
            // Text times are the server's local time, read in the device zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
            // An unparsable string throws and lands in the catch, so any bad input ends as null
            // rather than failing the bind.
            val date = sdf.parse(value) ?: return null
            date.time
        } catch (_: Exception) {
            null
        }
    }

    private fun sanitizeTitle(rawTitle: String?, rawDescription: String?): String {
        val candidates = mutableListOf<String>()
        if (!rawTitle.isNullOrBlank()) candidates += rawTitle
        if (!rawDescription.isNullOrBlank()) candidates += rawDescription

        // Used when both title and description are null or blank.
        if (candidates.isEmpty()) return "Programação"

        // The title wins; the description stands in only when the title has no letter or space
        // (digits or symbols only).
        val preferred = candidates.firstOrNull { scoreTextQuality(it) > 0 } ?: candidates.first()
        // Strips anything shaped like an HTML tag, then removes "ao vivo" in any letter case
        // wherever it appears, trimming after each step.
        var cleaned = preferred
            .replace("<[^>]*>".toRegex(), "")
            .trim()
            .replace("(?i)ao vivo".toRegex(), "")
            .trim()
        // Repeats until no double space is left, so a run of four spaces becomes two and then one.
        // Tabs and other whitespace are left alone.
        while (cleaned.contains("  ")) {
            cleaned = cleaned.replace("  ", " ")
        }

        // Falls back to the placeholder if cleaning removed everything, then caps the result at 80
        // characters.
        return cleaned.ifEmpty { "Programação" }.take(80)
    }

    /**
     * Counts letters and whitespace characters. Callers only test whether the count is above zero.
     */
    private fun scoreTextQuality(value: String): Int {
        var score = 0
        value.forEach { ch ->
            if (ch.isLetter() || ch.isWhitespace()) score++
        }
        return score
    }
}
