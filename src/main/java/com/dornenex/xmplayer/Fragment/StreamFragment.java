/*
 * Screen where the user enters a video address and either plays it or downloads it. The play
 * button sends addresses that name an mp4 or m3u8 to VideoPlayerActivity and other http addresses
 * to Video_player_iframe. The download button hands http and https addresses to the system
 * DownloadManager. onCreateView must find the views before click registers listeners on them, and
 * Back replaces this screen with a new HomeFragment.
 */
package com.dornenex.xmplayer.Fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.dornenex.xmplayer.MainActivity;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.IOnBackPressed;
import com.dornenex.xmplayer.View.VideoPlayerActivity;
import com.dornenex.xmplayer.View.Video_player_iframe;


public class StreamFragment extends Fragment  implements IOnBackPressed {

    private EditText url ;
    private Button download ;
    private Button play ;

    private boolean chekingUrl(){
        if (url.getText().toString().contains("mp4")||url.getText().toString().contains("m3u8")||url.getText().toString().contains("http"))
            return true ;
        return false;

    }

    private void click() {
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (chekingUrl()) {
                    if (url.getText().toString().contains("mp4") || url.getText().toString().contains("m3u8")) {
                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                    intent.putExtra("url", url.getText().toString());
                    startActivity(intent);

                }else {
                        Intent intent = new Intent(getActivity(), Video_player_iframe.class);
                        intent.putExtra("url_html", url.getText().toString());

                        startActivity(intent);
                    }
                }

            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DownloadManager takes only http and https addresses.
                if (chekingUrl() && URLUtil.isNetworkUrl(url.getText().toString())) {

                    dwonFileFroUrl(url.getText().toString());
                }

            }
        });
    }

    private void initiUi(View view) {
        url=view.findViewById(R.id.url);
        download=view.findViewById(R.id.download);
        play =view.findViewById(R.id.play);
    }


    /**
     * Builds one request for the given address and queues it, and the system service then carries
     * out the download in the background.
     */
    public void dwonFileFroUrl(String request_) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(request_));
        // Cookies held by the WebView cookie store for this address are forwarded as the request's
        // cookie header.
        String cookie = CookieManager.getInstance().getCookie(request_);

        String filname = URLUtil.guessFileName(request_, null, null);
        request.setTitle(filname);
        request.setDescription("Downloading Video ...");
        request.addRequestHeader("cookie", cookie);
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filname);

        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }


    @Override
    public boolean onBackPressed() {
        HomeFragment homeFragment = new HomeFragment();
        MainActivity.titeltool.setText("XM PLAYER");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, homeFragment);
        fragmentTransaction.commit();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stream, container, false);
        initiUi(view);
        click();
        return view;
    }
}
