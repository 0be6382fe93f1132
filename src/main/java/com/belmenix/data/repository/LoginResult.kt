/*
 * Login outcome; login leaves message null on success and sets a user-facing error text on
 * failure.
 */
package com.belmenix.data.repository

data class LoginResult(
    val success: Boolean,
    val message: String?
)
