package com.dornenex.xmplayer.Fragment;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b_2;
import androidx.fragment.app.y;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c0.a_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornenex.xmplayer.Adapter.AdapterFolder;
import com.dornenex.xmplayer.MainActivity;
import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.IOnBackPressed;
import com.dornenex.xmplayer.ViewModel_Folder;

import d6.e;

import java.util.ArrayList;

/**
 * Start screen. Lists video folders from MediaStore once storage permission is granted, and opens
 * the stream screen from the floating button.
 */
public class HomeFragment extends Fragment implements IOnBackPressed {

    private AdapterFolder adapterFolder;
    private RecyclerView allFolder_Rec;
    private ViewModel_Folder viewModel_folder;
    public static final int STORAGE_PEREMATION= 1;
    private  FloatingActionButton click ;

    /**
     * Returns true only for result code 0. The result is only logged from onCreateView.
     */
    private boolean checkPlayServices() {
        e availability = e.d;
        int resultCode =
                availability.d(getActivity());

        // 0 means Play services are available
        if (resultCode != 0) {
            if (!availability.e(resultCode)) {
                Log.i("TAG", "This device is not supported.");

            }
            return false ;

        }

        return true ;
    }

    private void initiAdapter() {


        adapterFolder = new AdapterFolder(new AdapterFolder.ItemOnClickListner() {
            @Override
            public void onItemClick(Folder folder) {

                Bundle bundle =new Bundle();
                // The key must match the one VideoFragment.initAdapter reads.
                bundle.putParcelable("folder",folder);

                VideoFragment secoFragment = new VideoFragment();
                secoFragment.setArguments(bundle);
                // Uses getFragmentManager, where the other screens use the activity's
                // getSupportFragmentManager.
                y fragmentManager = getFragmentManager();
                b_2 fragmentTransaction = new b_2(fragmentManager);
                fragmentTransaction.d(secoFragment, R.id.fragmentContainer);
                fragmentTransaction.g();
            }
        });
        allFolder_Rec.setAdapter(adapterFolder);
    }

    private void initiUi(View view) {
        RecyclerView re = view.findViewById(R.id.re);
        allFolder_Rec=re;
        FloatingActionButton fl = view.findViewById(R.id.click);
        this.click= fl;
        setRecyclerView(re);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title is set before switching. StreamFragment's back handler resets it to
                // "XM PLAYER".
                MainActivity.titeltool.setText("Networking Stream");

                y fragmentManager = getActivity().getSupportFragmentManager();
                b_2 fragmentTransaction = new b_2(fragmentManager);
                StreamFragment streamFragment = new StreamFragment();
                fragmentTransaction.d(streamFragment, R.id.fragmentContainer);
                fragmentTransaction.g();

            }
        });

    }

    private void initiViewModel() {

        // This is the same unfiltered query as in AllVideoFragment.
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getActivity().getContentResolver()
                .query(uri, null, null, null, null);

        viewModel_folder = k0_2.a(getActivity()).a(ViewModel_Folder.class);
        viewModel_folder.getAllFolder(cursor,uri,getActivity());

        viewModel_folder.getFoldersM().d(getActivity(), new s_2<ArrayList<Folder>>() {
            @Override
            public void onChanged(ArrayList<Folder> folders) {
                // The size checks keep get(0) and get(1) from throwing on empty or single-folder
                // lists.
                if (folders.size() > 0)
                    Log.d("TAG", "onChanged: "+folders.get(0).toString());
                if (folders.size() > 1)
                    Log.d("TAG", "onChanged: "+ folders.get(1).toString());
                // Each emission replaces the whole folder list.
                adapterFolder.setFolders(folders);

            }
        });
    }

    private void requestPerm() {
        // Folders load only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise a request is
        // made with code STORAGE_PEREMATION and nothing loads in this call.
        if (a_2.a(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
        {
            Toast.makeText(getContext(),"permeation is good",STORAGE_PEREMATION).show();
            initiViewModel();
        } else
        {
            b0.a_2.c(getActivity(),new String[]{ "android.permission.WRITE_EXTERNAL_STORAGE"},STORAGE_PEREMATION);
        }
    }


    private void setRecyclerView(RecyclerView re) {
        re.setHasFixedSize(true);
        // 1 = vertical orientation
        re.setLayoutManager(new LinearLayoutManager(1));
    }

    @Override
    public e1.a_2 getDefaultViewModelCreationExtras() {
        return e1.a_2.a_3.b ;
    }

    @Override
    public boolean onBackPressed() {
        // The home screen does not handle back itself.
        return false;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initiUi(view);
        initiAdapter();
        // Runs after initiAdapter so that adapterFolder exists before onChanged can deliver.
        requestPerm();
        Log.d("TAG", "onCreateView: "+checkPlayServices());

        return view;
    }
}
