/*
 * Jackson-mapped record of one provider: name, URL, optional credentials and an integer status.
 */
package com.dornenex.xmplayer.commun

import com.fasterxml.jackson.annotation.JsonProperty

data class ProvidersInfoJson(
    @JsonProperty("name") var name: String,
    @JsonProperty("url") var url: String,
    @JsonProperty("credentials") var credentials: String? = null,
    @JsonProperty("status") var status: Int,
)
