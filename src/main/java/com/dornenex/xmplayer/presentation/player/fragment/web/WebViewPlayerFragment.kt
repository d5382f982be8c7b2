/*
 * Shows a web page named by the hosting activity's intent in a WebView and offers any media links
 * it requests in a bottom dialog that opens a player. onCreateView inflates the binding, builds
 * the Movie from intent extras, configures the WebView with its clients, then loads the page with
 * a Referer header. Each request the client reports reaches processURL, which keeps .m3u8 and .mp4
 * links in a shared list and either updates the showing dialog or creates one. Choosing a link
 * clears the back stack and replaces fragmentContainer with the player fragment.
 */
package com.dornenex.xmplayer.presentation.player.fragment.web

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.databinding.FragmentWebViewPlayerBinding
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.ServerLink
import com.dornenex.xmplayer.presentation.browser.BottomDialogLinks
import com.dornenex.xmplayer.presentation.browser.webView.MyWebViewClient
import com.dornenex.xmplayer.presentation.browser.webView.WebChromeClientCustem
import com.dornenex.xmplayer.presentation.player.fragment.player.PlayerVideoMobileFragment
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)

class WebViewPlayerFragment  : Hilt_WebViewPlayerFragment() {

    private var _binding: FragmentWebViewPlayerBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private var dialogLinks: BottomDialogLinks? = null
    /**
     * Grows for the fragment's lifetime and is never cleared, so a URL requested twice is stored
     * twice.
     */
    private val list = mutableListOf<ServerLink>()
    private var urlWeb = ""

    var movie = Movie()
    /**
     * Any missing extra becomes an empty string rather than null.
     */
    private fun initIntent(){
        movie = Movie(
            nameMovies = requireActivity().intent.getStringExtra("name")?: "",
            story = requireActivity().intent.getStringExtra("story")?: "",
            thumb = requireActivity().intent.getStringExtra("image")?: ""
        )

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        val webView = binding.webView
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isScrollbarFadingEnabled = true
        webView.setLongClickable(true)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The shared client blocks the ad hosts and hands on each other request; processURL picks
        // the media links.
        webView.webViewClient = MyWebViewClient(requireActivity().application).apply {
            onMedia = { processURL(it, webView) }
        }
        webView.webChromeClient = WebChromeClientCustem()
        registerForContextMenu(webView)

        val webSettings = webView.settings
        webSettings.apply {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            domStorageEnabled = true
            setSupportMultipleWindows(false)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            // Page media will not start playing until the user taps.
            mediaPlaybackRequiresUserGesture = true
            // Chosen once at setup: when offline, cached copies are used even if they have
            // expired, and the network is tried only when nothing is cached.
            cacheMode = if (isNetworkConnected()) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
            allowFileAccess = false
        }
    }

    private fun isNetworkConnected(): Boolean {
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null active network means there is no connection.
        return activeNetwork != null && activeNetwork.isConnected
    }

    private fun loadWebPage() {
        val inputIntent = requireActivity().intent
        urlWeb = inputIntent.getStringExtra("url")?: ""
        val ref = inputIntent.getStringExtra("ref") ?: ""
        // These headers go only with this top-level load.
        val headers = mapOf("Referer" to ref)
        binding.webView.loadUrl(urlWeb, headers)
    }

    private fun processURL(uri: String, view: WebView) {
        if (uri.contains(".m3u8") || uri.contains(".mp4")) {
            val ref = activity?.intent?.getStringExtra("ref").orEmpty()
            // The list and the dialog are worked on in the main thread, because this path starts
            // inside shouldInterceptRequest.
            CoroutineScope(Dispatchers.Main).launch {
                list.add(ServerLink(uri,ref))
                // The link has already been added, so it stays in the list even when the fragment
                // is detached.
                if (!isAdded) return@launch
                // When a dialog is showing, it gets the whole list again; otherwise a new dialog
                // is built around the same list.
                if(list.isNotEmpty() && dialogLinks?.isAdded == true) {
                    dialogLinks?.addLinks(list, movie)
                } else if (list.isNotEmpty()){
                    // The clicked link arrives as it; it is paired with the ref read above and the
                    // movie from the intent.
                    dialogLinks = BottomDialogLinks(movie, list, click = {
                        if (!isAdded) return@BottomDialogLinks
                        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        activity?.supportFragmentManager?.beginTransaction()?.replace(
                            R.id.fragmentContainer, PlayerVideoMobileFragment(it, ref, movie)
                        )?.commit()
                    })
                    // showNow adds the dialog at once, so if a second link arrives next, isAdded
                    // is already true and it goes through addLinks instead of opening a second
                    // dialog.
                    dialogLinks?.showNow(parentFragmentManager, "tag")
                }
            }
         }
    }

    private fun setUpClicks(){}

    /**
     * Order matters: the binding must exist before the WebView is used, and the client and
     * settings must be in place before the first load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWebViewPlayerBinding.inflate(inflater, container, false)
        initIntent()
        initializeWebView()
        loadWebPage()
        setUpClicks()
        return binding.root
    }

}
