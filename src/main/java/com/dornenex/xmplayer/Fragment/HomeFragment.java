/*
 * Home screen that lists video folders from the external media store, with a button that leads to
 * the network stream screen. onCreateView wires the views and the folder adapter. It loads folders
 * through the activity-scoped ViewModel_Folder only if the storage write permission is already
 * held; otherwise it asks for that permission. Tapping a folder replaces this screen with a
 * VideoFragment that gets the folder as its "folder" argument, and the button replaces it with
 * StreamFragment. Play-services availability is checked and only logged.
 */
package com.dornenex.xmplayer.Fragment;

import android.Manifest;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornenex.xmplayer.Adapter.AdapterFolder;
import com.dornenex.xmplayer.MainActivity;
import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.IOnBackPressed;
import com.dornenex.xmplayer.ViewModel_Folder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements IOnBackPressed {

    private AdapterFolder adapterFolder;
    private RecyclerView allFolder_Rec;
    private ViewModel_Folder viewModel_folder;
    /**
     * Request code passed to requestPermissions. The grant result goes to the activity given
     * there, in its onRequestPermissionsResult, with this code.
     */
    public static final int STORAGE_PEREMATION= 1;
    private  FloatingActionButton click ;

    /**
     * Returns true only for ConnectionResult.SUCCESS. The result is only logged from onCreateView.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode =
                availability.isGooglePlayServicesAvailable(getActivity());

        // Any code other than SUCCESS returns false. Only codes the user cannot resolve are also
        // logged.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!availability.isUserResolvableError(resultCode)) {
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
                bundle.putParcelable("folder",folder);

                // The folder travels as the "folder" argument, which VideoFragment requires when
                // it builds its list.
                VideoFragment videoFragment = new VideoFragment();
                videoFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, videoFragment);
                fragmentTransaction.commit();
            }
        });
        allFolder_Rec.setAdapter(adapterFolder);
    }

    private void initiUi(View view) {
        allFolder_Rec = view.findViewById(R.id.re);
        click = view.findViewById(R.id.click);
        setRecyclerView(allFolder_Rec);
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StreamFragment does not change the title when it is created, so it is set here
                // before the transaction.
                MainActivity.titeltool.setText("Networking Stream");

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                StreamFragment streamFragment = new StreamFragment();
                fragmentTransaction.replace(R.id.fragmentContainer, streamFragment);
                fragmentTransaction.commit();

            }
        });

    }

    public void initiViewModel() {

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // This is the same query as on the all-videos screen, every column of every video row.
        // Here the view model's getAllFolder turns it into the list of folders observed below.
        Cursor cursor = getActivity().getContentResolver()
                .query(uri, null, null, null, null);

        viewModel_folder = new ViewModelProvider(getActivity()).get(ViewModel_Folder.class);
        viewModel_folder.getAllFolder(cursor,uri,getActivity());

        viewModel_folder.getFoldersM().observe(getViewLifecycleOwner(), new Observer<ArrayList<Folder>>() {
            @Override
            public void onChanged(ArrayList<Folder> folders) {
                // Only the first two folders are logged. Each log is guarded by the size, so an
                // empty or one-item list does not throw.
                if (folders.size() > 0)
                    Log.d("TAG", "onChanged: "+folders.get(0).toString());
                if (folders.size() > 1)
                    Log.d("TAG", "onChanged: "+ folders.get(1).toString());
                // Each emission replaces the whole adapter list. The adapter must already exist,
                // which the call order in onCreateView ensures.
                adapterFolder.setFolders(folders);

            }
        });
    }

    private void requestPerm() {
        // When the permission is granted, a toast is shown and folders load at once. When it is
        // not, only the system prompt appears and this method loads nothing.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            Toast.makeText(getContext(),"permeation is good",Toast.LENGTH_LONG).show();
            initiViewModel();
        } else
        {
            ActivityCompat.requestPermissions(getActivity(),new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE},STORAGE_PEREMATION);
        }
    }


    private void setRecyclerView(RecyclerView re) {
        re.setHasFixedSize(true);
        re.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public boolean onBackPressed() {
        // Unlike the other screens, this returns false and changes neither the title nor the
        // fragment.
        return false;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initiUi(view);
        initiAdapter();
        requestPerm();
        // checkPlayServices runs after the view is set up, and its result is only written to the
        // log.
        Log.d("TAG", "onCreateView: "+checkPlayServices());

        return view;
    }
}
