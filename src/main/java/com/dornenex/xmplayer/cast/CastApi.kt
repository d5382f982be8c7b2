package com.dornenex.xmplayer.cast

/**
 * The app's cast service, one per app (di/AppModule provides it).
 */
class CastApi
