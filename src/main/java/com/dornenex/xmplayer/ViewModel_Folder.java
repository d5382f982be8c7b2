package com.dornenex.xmplayer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.r_2;

import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.Reposeter.Repos_Folder;

import ia.b_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import pa.c_2;
import pa.f_2;

import ua.a_2;

public class ViewModel_Folder extends g0_2 {

    public r_2<ArrayList<Folder>> foldersM = new r_2<>();
    public r_2<Folder> folder = new r_2<>();

    public void getAllFolder(Cursor cursor, Uri externalContentUri, Context context) {


        // The repository and cursor are not touched until this Callable is invoked; cursor, URI
        // and context are captured as passed.
        Callable<ArrayList<Folder>> arrayListCallable = new Callable<ArrayList<Folder>>() {
            @Override
            public ArrayList<Folder> call() throws Exception {
                ArrayList<Folder> folders = new Repos_Folder().fetchMedieFile(cursor, externalContentUri ,context);
                return folders;
            }
        };
        c_2<ArrayList<Folder>> foldersSource = new c_2<>(arrayListCallable);

        // Fails with "scheduler is null" before a_2.b is passed on.
        Objects.requireNonNull(a_2.b, "scheduler is null");
        f_2<ArrayList<Folder>> foldersObservable = new f_2<>(foldersSource, a_2.b);
        foldersObservable.b(ga.b_2.a())
                .c(new ha.d_2<ArrayList<Folder>>() {
                    @Override
                    public void onSubscribe(b_2 d) {

                        Log.d("TAG", "onSubscribe: "+d.toString());

                    }

                    @Override
                    public void onNext(ArrayList<Folder> folders) {

                        getFoldersM().j(folders);}

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. foldersM is left untouched, so observers keep
                        // whatever they last received.
                        Log.d("TAG", "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    public void getAllMed(Cursor cursor, Uri externalContentUri, Context context) {


        Callable<Folder> folderCallable = new Callable<Folder>() {
            @Override
            public Folder call() throws Exception {

                return new Repos_Folder().fetchAllMedieFile(cursor, externalContentUri, context);

            }
        };

        c_2<Folder> folderSource = new c_2<>(folderCallable);
        Objects.requireNonNull(a_2.b, "scheduler is null");
        f_2<Folder> folderObservable = new f_2<>(folderSource, a_2.b);

        folderObservable.b(ga.b_2.a())
                .c(new ha.d_2<Folder>() {
                    @Override
                    public void onSubscribe(b_2 d) {

                    }

                    @Override
                    public void onNext(Folder folder) {

                        getFolder().j(folder);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Unlike getAllFolder, failures here are shown to the user with the passed
                        // context.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }



    public r_2<ArrayList<Folder>> getFoldersM() {
        return foldersM;
    }

    /**
     * Replacing the holder leaves observers on the old instance; later loads post to the new one.
     */
    public void setFoldersM(r_2<ArrayList<Folder>> foldersM) {
        this.foldersM = foldersM;
    }

    public r_2<Folder> getFolder() {
        return folder;
    }

    public void setFolder(r_2<Folder> folder) {
        this.folder = folder;
    }
}
