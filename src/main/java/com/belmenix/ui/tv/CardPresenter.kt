/*
 * Turns Movie, Series and Channel items into Leanback image cards. onCreateViewHolder builds a
 * focusable ImageCardView whose info area changes color when it is selected. onBindViewHolder sets
 * the title, subtitle, image size and image for each item type. onUnbindViewHolder clears the
 * images before the card is reused. The two colors and the fallback drawable are fields that each
 * onCreateViewHolder call overwrites, and the selection callback and Glide error image read them
 * later.
 */
package com.belmenix.ui.tv

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.model.Channel
import com.belmenix.data.model.Movie
import com.belmenix.data.model.Series
import kotlin.properties.Delegates

/**
 * Presenter para cards de conteúdo IPTV
 * Exibe cards com título, imagem e informações
 */
class CardPresenter : Presenter() {
    
    private var selectedBackgroundColor by Delegates.notNull<Int>()
    private var defaultBackgroundColor by Delegates.notNull<Int>()
    /**
     * Glide shows this when a poster or logo fails to load; it stays null until the first view
     * holder is created.
     */
    private var defaultCardImage: Drawable? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        defaultBackgroundColor = ContextCompat.getColor(parent.context, R.color.bg_dark_primary)
        selectedBackgroundColor = ContextCompat.getColor(parent.context, R.color.purple_700)
        defaultCardImage = ContextCompat.getDrawable(parent.context, R.drawable.masterx_logo)

        // The subclass makes every focus-driven setSelected call recolor the info area before the
        // base class handles the selection.
        val cardView = object : ImageCardView(parent.context) {
            override fun setSelected(selected: Boolean) {
                updateCardBackgroundColor(this, selected)
                super.setSelected(selected)
            }
        }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as ImageCardView
        // This landscape default only remains for items matching none of the branches below, since
        // each branch sets its own size.
        cardView.setMainImageDimensions(313, 176)

        when (item) {
            is Movie -> {
                cardView.titleText = item.title
                cardView.contentText = item.year.toString()
                // Posters use a 200x300 portrait frame cropped to fill it, while channel logos get
                // a 313x176 frame with fitCenter so the whole logo stays visible.
                cardView.setMainImageDimensions(200, 300)
                Glide.with(viewHolder.view.context)
                    .load(item.posterUrl)
                    .centerCrop()
                    .error(defaultCardImage)
                    .into(cardView.mainImageView)
            }
            is Series -> {
                cardView.titleText = item.title
                cardView.contentText = "Série"
                cardView.setMainImageDimensions(200, 300)
                Glide.with(viewHolder.view.context)
                    .load(item.posterUrl)
                    .centerCrop()
                    .error(defaultCardImage)
                    .into(cardView.mainImageView)
            }
            is Channel -> {
                cardView.titleText = item.name
                cardView.contentText = item.number.toString()
                cardView.setMainImageDimensions(313, 176)
                Glide.with(viewHolder.view.context)
                    .load(item.logoUrl)
                    .fitCenter()
                    .error(defaultCardImage)
                    .into(cardView.mainImageView)
            }
        }
    }

    /**
     * Clearing both images keeps a recycled card from showing the previous item's picture while
     * the next load is in progress.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as ImageCardView
        cardView.badgeImage = null
        cardView.mainImage = null
    }

    private fun updateCardBackgroundColor(view: ImageCardView, selected: Boolean) {
        val color = if (selected) selectedBackgroundColor else defaultBackgroundColor
        view.setInfoAreaBackgroundColor(color)
    }
}
