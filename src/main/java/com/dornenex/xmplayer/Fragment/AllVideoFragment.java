/*
 * Lists every video in the device's external media store in one list and opens a tapped video in
 * VideoPlayerActivity. onCreateView finds the RecyclerView first. initAdapter then queries the
 * media store, hands the cursor to the activity-scoped ViewModel_Folder and observes its folder
 * LiveData. Each emission replaces the adapter's list, is kept in the folder field for later taps,
 * and sets the shared toolbar title. Back always swaps in a new HomeFragment.
 */
package com.dornenex.xmplayer.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.xmplayer.Adapter.AdapterVidio;
import com.dornenex.xmplayer.MainActivity;
import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.Model.MediaFile;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.IOnBackPressed;
import com.dornenex.xmplayer.View.VideoPlayerActivity;
import com.dornenex.xmplayer.ViewModel_Folder;


public class AllVideoFragment extends Fragment implements IOnBackPressed {

    private AdapterVidio adapterVidio;
    private RecyclerView video_;
    private ViewModel_Folder viewModel_folder;
    /**
     * Latest folder from the view model. It stays null until the first emission, so a tap before
     * then puts a null "folder" into the bundle.
     */
    private Folder folder ;


    private void initAdapter() {
        adapterVidio = new AdapterVidio(new AdapterVidio.ItemOnClickListner() {
            @Override
            public void onItemClick(MediaFile mediaFile) {
                // The player gets the display name as a plain extra, plus the tapped file and its
                // folder as parcelables under the keys "media" and "folder".
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("video_name",mediaFile.getDisplayName());
                Bundle bundle = new Bundle();
                bundle.putParcelable("media",mediaFile);

               bundle.putParcelable("folder",folder);

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });




        video_.setAdapter(adapterVidio);

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // A null projection, selection and sort order ask for every column of every video row, in
        // the provider's default order.
        Cursor cursor = getActivity().getContentResolver()
                .query(uri, null, null, null, null);

        // The provider is scoped to the activity, so this fragment and HomeFragment get the same
        // ViewModel_Folder instance.
        viewModel_folder = new ViewModelProvider(getActivity()).get(ViewModel_Folder.class);
        viewModel_folder.getAllMed(cursor,uri,getActivity());

        viewModel_folder.getFolder().observe(getViewLifecycleOwner(), new Observer<Folder>() {
            @Override
            public void onChanged(Folder folder2) {

                folder =folder2;

                adapterVidio.setMediaFiles(folder.getMediaFiles());

                // The title is the text after the last slash. For "/storage/emulated/0/Movies" the
                // index is 19, which gives "Movies". A name without a slash gives index -1 and is
                // used whole.
                String path = folder.getName();
                int index = path.lastIndexOf("/");
                String name = folder.getName().substring(index + 1);
                MainActivity.titeltool.setText(name);
            }
        });
    }




    private void initUi(View view) {
        video_ = view.findViewById(R.id.video_);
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
        View view =  inflater.inflate(R.layout.fragment_all_video, container, false);
        // initUi must run first, because initAdapter sets the adapter on the RecyclerView that
        // initUi finds.
        initUi(view);
        initAdapter();
        return view ;
    }
}
