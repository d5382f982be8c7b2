/*
 * Loads folder data off the main thread and publishes it through LiveData for the UI to observe.
 * Each loader wraps a Repos_Folder call in a Callable, runs it on RxJava's io scheduler and
 * delivers the result on the Android main thread, where setValue is allowed. getAllFolder fills
 * foldersM with a list of folders, and getAllMed fills folder with a single Folder.
 */
package com.dornenex.xmplayer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.Reposeter.Repos_Folder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;



public class ViewModel_Folder extends ViewModel {

    public MutableLiveData<ArrayList<Folder>> foldersM = new MutableLiveData<>();
    public MutableLiveData<Folder> folder = new MutableLiveData<>();

    /**
     * The cursor, URI and context are captured by the Callable and used on an io thread. A failure
     * is only logged and leaves foldersM at its previous value; this includes a null result, which
     * fromCallable rejects with a NullPointerException.
     */
    public void getAllFolder(Cursor cursor, Uri externalContentUri, Context context) {


        Callable<ArrayList<Folder>> arrayListCallable = new Callable<ArrayList<Folder>>() {
            @Override
            public ArrayList<Folder> call() throws Exception {
                ArrayList<Folder> folders = new Repos_Folder().fetchMedieFile(cursor, externalContentUri ,context);
                return folders;
            }
        };
        Observable.fromCallable(arrayListCallable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Folder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        Log.d("TAG", "onSubscribe: "+d.toString());

                    }

                    @Override
                    public void onNext(ArrayList<Folder> folders) {

                        getFoldersM().setValue(folders);}

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TAG", "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Same flow as getAllFolder, but an error is shown as a Toast through the passed context. This
     * works from onError because observeOn delivers it on the main thread.
     */
    public void getAllMed(Cursor cursor, Uri externalContentUri, Context context) {


        Callable<Folder> folderCallable = new Callable<Folder>() {
            @Override
            public Folder call() throws Exception {

                return new Repos_Folder().fetchAllMedieFile(cursor, externalContentUri, context);

            }
        };

        Observable.fromCallable(folderCallable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Folder>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Folder folder) {

                        getFolder().setValue(folder);

                    }

                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }



    public MutableLiveData<ArrayList<Folder>> getFoldersM() {
        return foldersM;
    }

    /**
     * Replacing the LiveData object leaves observers registered on the old one without further
     * updates, so swap it before observers attach.
     */
    public void setFoldersM(MutableLiveData<ArrayList<Folder>> foldersM) {
        this.foldersM = foldersM;
    }

    public MutableLiveData<Folder> getFolder() {
        return folder;
    }

    /**
     * The same rule as setFoldersM applies to the single-folder LiveData.
     */
    public void setFolder(MutableLiveData<Folder> folder) {
        this.folder = folder;
    }
}
