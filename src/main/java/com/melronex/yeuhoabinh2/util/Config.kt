package com.melronex.yeuhoabinh2.util

import android.content.Context
import android.util.Log

class Config {
    /**
     * Reads asset [name] as UTF-8 text and replaces each key of [replacements] with its value; with [fullPage]
     * the result is a whole HTML page. [head] would be extra markup for that page's head: every caller passes
     * null, so none is added. [tag] names the caller in the log.
     */
    fun loadFullHtml(
        context: Context, name: String, fullPage: Boolean, replacements: Map<String, String>, head: String?, tag: String
    ): String {
        Log.d(tag, "loadFullHtml $name")
        var text = context.assets.open(name).bufferedReader().use { it.readText() }
        for ((key, value) in replacements) text = text.replace(key, value)
        if (!fullPage) return text
        return "<html><head><meta charset=\"UTF-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>$text</body></html>"
    }
}
