/*
 * Binds channel rows with a name, a category, an optional padded number, a logo loaded through
 * Glide at a size taken from the image view, and a favorite star whose state comes from
 * isFavoriteProvider on each bind. Row clicks and star clicks go to separate callbacks. The
 * adapter never changes favorite state itself, so a toggle shows only after the row is rebound,
 * for example through update(). Logo requests are cleared when a row has no logo and when a view
 * is recycled, so a late load cannot land in a reused row.
 */
package com.belmenix.ui.channels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.belmenix.R
import com.belmenix.data.model.Channel

class ChannelsAdapter(
  var items: List<Channel>,
  private val isFavoriteProvider: (Channel) -> Boolean,
  private val onChannelClick: (Channel) -> Unit,
  private val onToggleFavorite: (Channel) -> Unit
) : RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {

  companion object {
    /**
     * Shared by all rows. PREFER_RGB_565 asks for 2 bytes per pixel instead of 4 where the image
     * allows it.
     */
    private val BASE_GLIDE_OPTIONS: RequestOptions = RequestOptions()
      .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
      .skipMemoryCache(false)
      .format(DecodeFormat.PREFER_RGB_565)
  }

  inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView.findViewById(R.id.rootChannelItem)
        val viewAccent: View = itemView.findViewById(R.id.viewAccent)
        val ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
        val tvName: TextView = itemView.findViewById(R.id.tvChannelName)
        val tvInfo: TextView = itemView.findViewById(R.id.tvChannelInfo)
        val ivFavorite: ImageView = itemView.findViewById(R.id.ivFavorite)
        /**
         * findViewById gives null when the inflated layout has no such view, and the number is
         * then skipped.
         */
        val tvNumber: TextView? = itemView.findViewById(R.id.tvChannelNumber)
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
    val v = LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)
    return ChannelViewHolder(v)
  }

  override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
    val channel = items[position]
    holder.tvName.text = channel.name
    holder.tvInfo.text = channel.category

    // Channel number
    holder.tvNumber?.let {
      // Pads to at least three digits and turns negatives into 0: 7 gives "007", -3 gives "000",
      // and 1234 stays "1234".
      it.text = "%03d".format(channel.number.coerceAtLeast(0))
    }

    // Logo otimizado com Glide
    val logoUrl = channel.logoUrl
    
    if (!logoUrl.isNullOrBlank()) {
      holder.ivLogo.visibility = View.VISIBLE

      // Calcular tamanho ideal baseado no ImageView
      val density = holder.ivLogo.resources.displayMetrics.density
      val targetSizeDp = 40 // Tamanho alvo em dp
      // At density 2.0 the fallback is 80 px.
      val targetSizePx = (targetSizeDp * density).toInt()

      val layoutParams = holder.ivLogo.layoutParams
      // Tries a fixed layout width first, then the measured width, then the fallback. MATCH_PARENT
      // and WRAP_CONTENT are negative, and a view that has not been measured has width 0, so both
      // fall through to the next case.
      val targetWidth = when {
        layoutParams?.width != null && layoutParams.width > 0 -> layoutParams.width
        holder.ivLogo.width > 0 -> holder.ivLogo.width
        else -> targetSizePx
      }

      val targetHeight = when {
        layoutParams?.height != null && layoutParams.height > 0 -> layoutParams.height
        holder.ivLogo.height > 0 -> holder.ivLogo.height
        else -> targetSizePx
      }

      // Configurar Glide com otimizações
      val glideOptions = BASE_GLIDE_OPTIONS.override(targetWidth, targetHeight)

      // Glide.with(view) ties the request to the view, and loading into the same view replaces any
      // earlier request on it.
      Glide.with(holder.ivLogo)
        .load(logoUrl)
        .apply(glideOptions)
        .fitCenter()
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(holder.ivLogo)
    } else {
      // Sem logo - limpar recursos
      Glide.with(holder.ivLogo).clear(holder.ivLogo)
      holder.ivLogo.setImageDrawable(null)
      // INVISIBLE keeps the logo's space, so the row's layout does not shift.
      holder.ivLogo.visibility = View.INVISIBLE
    }

    // Favorito
    val isFav = isFavoriteProvider(channel)
    // The star reflects the provider at bind time only.
    holder.ivFavorite.setImageResource(
      if (isFav) android.R.drawable.btn_star_big_on
      else android.R.drawable.btn_star_big_off
    )

    // Clique
    holder.root.setOnClickListener { onChannelClick(channel) }

    // Botão favorito
    holder.ivFavorite.setOnClickListener { onToggleFavorite(channel) }

    // Listeners are set again on every bind, replacing those left from the row's previous channel.
    holder.root.setOnFocusChangeListener { view, hasFocus ->
            holder.viewAccent.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
            holder.tvName.isSelected = hasFocus 
            
            view?.animate()
                ?.scaleX(if (hasFocus) 1.05f else 1.0f)
                ?.scaleY(if (hasFocus) 1.05f else 1.0f)
                ?.setDuration(100)
                ?.start()
        }
    
    // The listener fires only on focus changes, so a row bound while it is already focused gets
    // its state here.
    holder.viewAccent.visibility = if (holder.root.isFocused) View.VISIBLE else View.INVISIBLE
    holder.tvName.isSelected = holder.root.isFocused
  }

  override fun getItemCount(): Int = items.size

  fun update(newItems: List<Channel>) {
    items = newItems
    // Every row is redrawn, with no per-item change tracking.
    notifyDataSetChanged()
  }

  override fun onViewRecycled(holder: ChannelViewHolder) {
    super.onViewRecycled(holder)
    // Cancelar carregamentos pendentes quando item é reciclado
    Glide.with(holder.ivLogo).clear(holder.ivLogo)
    holder.ivLogo.setImageDrawable(null)
  }
}
