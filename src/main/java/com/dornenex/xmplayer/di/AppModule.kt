/*
 * Hilt bindings installed in the singleton component, so each provided object is created once per
 * application: the downloader, a preconfigured WebView, the Nearby connections client, the Room
 * database with its two DAOs, and a CastApi. Both DAOs come from the one RoomDataBase instance, so
 * they work on the same database.
 */
package com.dornenex.xmplayer.di

import android.app.Application
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.room.Room
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.cast.CastApi
import com.dornenex.xmplayer.database.RoomDataBase
import com.dornenex.xmplayer.database.dao.MovieDao
import com.dornenex.xmplayer.database.dao.VideoDao
import com.dornenex.xmplayer.presentation.browser.webView.MyWebViewClient
import com.dornenex.xmplayer.presentation.browser.webView.WebChromeClientCustem
import com.dornenex.xmplayer.presentation.browser.webView.WebViewConfig
import com.zennonex.Zennonex
import com.zennonex.NotificationConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {


    /**
     * One Zennonex downloader for the whole app, with notifications showing speed, size and time.
     */
    @Provides
    @Singleton
    fun provideZennonex(app:Application): Zennonex = Zennonex.builder()
        .setNotificationConfig(
            NotificationConfig(
                true,
                showSpeed = true,
                showSize = true,
                showTime = true,
                smallIcon = R.drawable.icon_logo)
            ).build(app)

    @Provides
    @Singleton
    fun provideWebView(
        app: Application, myWebViewClient: MyWebViewClient,
        webChromeClientCustem: WebChromeClientCustem): WebView {

        // The WebView is built on the Application context and lives as long as the app, so every
        // injection point gets this same instance with its clients already attached.
        return WebView(app).apply {
            // Values from WebViewConfig are applied first; some of them are set again below, and
            // the later assignment is the one in effect.
            val webViewConfig: WebViewConfig = WebViewConfig()
            settings.javaScriptEnabled = webViewConfig.javaScriptEnabled
            settings.loadWithOverviewMode = webViewConfig.loadWithOverviewMode
            settings.useWideViewPort = webViewConfig.useWideViewPort
            settings.allowContentAccess = webViewConfig.allowContentAccess
            settings.domStorageEnabled = webViewConfig.domStorageEnabled
            settings.setSupportZoom(true)


            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // This replaces the loadWithOverviewMode value taken from WebViewConfig, so pages are
            // not zoomed out to fit the screen on load.
            settings.loadWithOverviewMode = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            // On regardless of what WebViewConfig.domStorageEnabled says.
            settings.domStorageEnabled = true

            settings.setSupportMultipleWindows(false)
            settings.javaScriptCanOpenWindowsAutomatically = false
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = false
            // Media on a page starts only after a user gesture, not on load.
            settings.mediaPlaybackRequiresUserGesture = true

            webViewClient = myWebViewClient
            webChromeClient = webChromeClientCustem
        }
    }

    @Provides
    @Singleton
    fun provideNearbyConnections(app: Application): ConnectionsClient = Nearby.getConnectionsClient(app)

    @Provides
    @Singleton
    fun provideDatabase(app: Application): RoomDataBase {
        // If the schema version changes without a migration, the tables are dropped and rebuilt,
        // so stored movies and videos are lost.
        return Room.databaseBuilder(app, RoomDataBase::class.java, "DbXmPlayer").fallbackToDestructiveMigration()
            .build()
    }
    @Provides
    @Singleton
    fun provideMoviesLocalDownload(db: RoomDataBase): MovieDao = db.moviesLocalDownload()


    @Provides
    @Singleton
    fun provideVideoLocal(db: RoomDataBase): VideoDao = db.videoLocal()

    @Provides
    @Singleton
    fun provideCast(): CastApi = CastApi()
}
