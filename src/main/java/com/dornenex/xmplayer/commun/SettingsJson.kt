/*
 * Jackson-mapped settings holding one flag, enableAdult, which defaults to false.
 */
package com.dornenex.xmplayer.commun

import com.fasterxml.jackson.annotation.JsonProperty

data class SettingsJson(
    @JsonProperty("enableAdult") var enableAdult: Boolean = false,
)
