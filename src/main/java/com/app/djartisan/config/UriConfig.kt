package com.app.djartisan.config

/** The app's route URIs by key; a key that names no route answers "", an empty URI that opens nothing. */
object UriConfig {

    val uriMap: Map<String, String> = object : HashMap<String, String>() {
        override fun get(key: String): String = super.get(key) ?: ""
    }
}
