/*
 * Hosts the app's screens in a single fragment container under a toolbar and a navigation drawer,
 * and handles the storage permission result. onCreate inflates the layout, then iniUi finds the
 * views and calls setNavigation. setNavigation shows HomeFragment and wires drawer selections to
 * replace the container's fragment and retitle the toolbar. Back presses go first to the current
 * fragment when it implements IOnBackPressed. A granted storage permission prompts HomeFragment to
 * load its data, a permanently denied one leads to the app's settings page, and helper methods
 * open social profiles in an installed app or fall back to the web.
 */
package com.dornenex.xmplayer;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.dornenex.xmplayer.Fragment.AllVideoFragment;
import com.dornenex.xmplayer.Fragment.HomeFragment;
import com.dornenex.xmplayer.Fragment.PrivacePoliceFragment;
import com.dornenex.xmplayer.Fragment.StreamFragment;
import com.dornenex.xmplayer.View.IOnBackPressed;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult, and reused there when storage access is
     * asked for again.
     */
    public static final int STORAGE_PEREMATION = 1;


    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private ImageView btn_click;

    private Toolbar toolbar;
    /**
     * Public and static, so it can be reached from outside this activity; it holds the title view
     * found by the latest iniUi call.
     */
    public static TextView titeltool;
    /**
     * Request code sent with the app details settings screen opened from the permission dialog.
     */
    public static final int REQUEST_PRMETION_Stng = 12;

    /**
     * Views must be found before setNavigation runs, since it attaches listeners to navigationView
     * and btn_click. The title starts as "Folders" to match the HomeFragment that setNavigation
     * shows first.
     */
    private void iniUi() {


        //finde view byd id.
        navigationView = findViewById(R.id.navigationbar);

        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.draw);
        btn_click = findViewById(R.id.imageView7);
        titeltool = findViewById(R.id.titeltool);
        titeltool.setText("Folders");


        setSupportActionBar(toolbar);

        setNavigation();
    }


    private void initiAds() {

        OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {


            }

        };


    }


    private void setNavigation() {

        navigationView.bringToFront();

        navigationView.setCheckedItem(R.id.home);


        // The home screen is placed unconditionally, so every onCreate, a recreated activity
        // included, replaces whatever fragment the container held.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, new HomeFragment());
        transaction.commit();

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Stays null for any menu id not listed below. No transaction then runs and the
                // drawer stays open, but returning true still marks the item selected.
                Fragment fragment = null;
                switch (item.getItemId()) {

                    case R.id.allVideo:
                        fragment = new AllVideoFragment();
                        titeltool.setText("All video");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.privacy_policy:
                        fragment = new PrivacePoliceFragment();
                        titeltool.setText("Privacy Policy");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.home:
                        fragment = new HomeFragment();
                        titeltool.setText("Folders");

                        drawerLayout.closeDrawers();
                        break;
                    case R.id.stream:
                        fragment = new StreamFragment();
                        titeltool.setText("Networking Stream");
                        drawerLayout.closeDrawers();
                        break;


                }

                if (fragment != null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragmentContainer, fragment);
                    transaction.commit();
                }

                return true;
            }
        });
        btn_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // open the drawer on the start side
                drawerLayout.openDrawer(GravityCompat.START);

            }
        });

    }

    //for facbook .............
    public Intent getOpenFacebookIntent(Context context) {

        // getPackageInfo throws when the app's package is absent, so the catch returns a web URL
        // instead of the app's deep link. The intent is only built here, not started.
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=100000000000000"));
        }
    }

    //for instagram........
    public void gotoinstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/sample_author");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        // Restricting the intent to the app's package makes startActivity throw when that app is
        // missing, and the catch turns this into a plain web link.
        likeIng.setPackage("com.instagram.android");

        try {
            startActivity(likeIng);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/sample_author")));
        }
    }

    //for twitter ......
    public void gototwitter() {
        try {
            // open the Twitter app if possible
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=sample_author")));
        } catch (Exception e) {
            // no Twitter app, revert to browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/sample_author")));
        }
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // super handles the back press when the fragment lacks IOnBackPressed or returns false
        // from it. A true result means the fragment consumed the press.
        if (!(fragment instanceof IOnBackPressed) || !((IOnBackPressed) fragment).onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        iniUi();
        initiAds();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == STORAGE_PEREMATION) {

            // permissions and grantResults are parallel arrays, so index i pairs each name with
            // its outcome. Each entry is handled on its own, so several denials can each show a
            // dialog or request again.
            for (int i = 0; i < permissions.length; i++) {

                String perim = permissions[i];

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) { //he take No.

                    // Rationale checks exist only from API 23, so below it a denial leads to no
                    // action here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        boolean showThis = shouldShowRequestPermissionRationale(perim);
                        // A false rationale after a denial means the system will no longer prompt,
                        // so the user is sent to the app's settings page. setCancelable(false)
                        // keeps the dialog open until its button is pressed.
                        if (!showThis) {
                            new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("App permission")
                                    .setCancelable(false)
                                    .setPositiveButton("OPEN SETTING", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivityForResult(intent, REQUEST_PRMETION_Stng);


                                        }
                                    }).create().show();

                        } else {

                            // Asks again with the same request code, so the answer comes back into
                            // this method.
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PEREMATION);
                        }

                    }

                } else {


                    Toast.makeText(getApplicationContext(), "prametion is good", Toast.LENGTH_LONG).show();
                    // Only a HomeFragment currently in the container is told to load its data;
                    // other fragments are left as they are.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                    if (fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).initiViewModel();
                    }

                }

            }


        }


    }
}
