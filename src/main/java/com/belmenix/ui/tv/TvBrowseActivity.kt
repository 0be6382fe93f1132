package com.belmenix.ui.tv

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.belmenix.R

/**
 * Hosts TvMainFragment: the activity_tv_home layout declares the fragment.
 */
class TvBrowseActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_home)
    }
}
