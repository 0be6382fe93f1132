/*
 * Declares an empty ViewModel for settings, with no state or methods.
 */
package com.belmenix.ui.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
