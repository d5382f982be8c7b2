/*
 * Holds a link, referer and name with a Movie; the JSON constructor reads only the keys that are
 * present.
 */
package com.dornenex.xmplayer.model

import org.json.JSONObject

data class ServerLink(
    var link: String = "",
    var ref: String = "",
    var name: String = "",
    var movie: Movie = Movie()
) {
    constructor(json: JSONObject) : this() {
        // An exception is swallowed, so fields read before it keep their values and later ones
        // stay empty.
        try {
            if (json.has("link")) {
                link = json.getString("link")
            }
            if (json.has("ref")) {
                ref = json.getString("ref")
            }
            if (json.has("name")) {
                name = json.getString("name")
            }
        } catch (e: Exception) {

        }
    }
}
