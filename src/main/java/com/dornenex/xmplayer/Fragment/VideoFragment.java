/*
 * Lists the videos of one folder, passed in as the "folder" argument, and opens a tapped video in
 * VideoPlayerActivity. Unlike the all-videos screen, it runs no query: the list and the toolbar
 * title come straight from the argument once the view is built. Back replaces this screen with a
 * new HomeFragment.
 */
package com.dornenex.xmplayer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dornenex.xmplayer.Adapter.AdapterVidio;
import com.dornenex.xmplayer.MainActivity;
import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.Model.MediaFile;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.IOnBackPressed;
import com.dornenex.xmplayer.View.VideoPlayerActivity;


public class VideoFragment extends Fragment implements IOnBackPressed {

    private AdapterVidio adapterVidio;
    private RecyclerView video_;
    private ExtendedFloatingActionButton player_btn ;
    private void initAdapter() {

        // Needs arguments that hold a "folder" Parcelable, as HomeFragment sets them. If the
        // fragment is created without them, the calls below dereference null.
        Bundle arguments = getArguments();

        Folder folder = arguments.getParcelable("folder");

        adapterVidio = new AdapterVidio(new AdapterVidio.ItemOnClickListner() {
            @Override
            public void onItemClick(MediaFile mediaFile) {

                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("video_name",mediaFile.getDisplayName());
                Bundle bundle = new Bundle();
                bundle.putParcelable("media",mediaFile);
                // The extras match those of the all-videos screen: the display name, the file
                // under "media" and this folder under "folder".
                bundle.putParcelable("folder",folder);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });




        video_.setAdapter(adapterVidio);


        // The title is the text after the last slash of the folder name, so
        // "/storage/emulated/0/DCIM" gives "DCIM". A name without a slash is used whole.
        String path = folder.getName();
        int index = path.lastIndexOf("/");
        String name = folder.getName().substring(index + 1);
        MainActivity.titeltool.setText(name);

        adapterVidio.setMediaFiles(folder.getMediaFiles());

    }




    private void initUi(View view) {
        video_ = view.findViewById(R.id.video_);
        player_btn = view.findViewById(R.id.player_btn) ;
        setRecyclerView(video_);

    }

    private void setRecyclerView(RecyclerView re) {
        re.setHasFixedSize(true);
        re.setLayoutManager(new LinearLayoutManager(getContext()));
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
        View view  =inflater.inflate(R.layout.fragment_video, container, false);
        initUi(view);
        // initUi must come first, so the RecyclerView exists when initAdapter sets the adapter on
        // it.
        initAdapter();
        return view ;
    }
}
