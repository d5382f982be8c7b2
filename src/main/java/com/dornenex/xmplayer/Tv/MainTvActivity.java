/*
 * Shows a text field and a button on a TV screen. Clicking the button opens PlayerTvActivity with
 * the typed text as its "url" extra, and a focus listener swaps the button's background so D-pad
 * focus is visible.
 */
package com.dornenex.xmplayer.Tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dornenex.xmplayer.R;

public class MainTvActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tv);
        EditText edit = findViewById(R.id.editTextTextPersonName);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainTvActivity.this,PlayerTvActivity.class);
                // The text is sent as typed, unchecked, and PlayerTvActivity plays it only when
                // its "video_name" and "is" extras are absent, which they are here.
                intent.putExtra("url",edit.getText().toString());
                startActivity(intent);
            }
        });



        findViewById(R.id.btn).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus sets one drawable and losing it sets the other, so the highlight
                // follows D-pad navigation.
                if(hasFocus){
               findViewById(R.id.btn).setBackground(getDrawable(R.drawable.background_edittext));

                }
                else{
                    findViewById(R.id.btn).setBackground(getDrawable(R.drawable.backgroundedittext_select));
                }
            }
        });


    }
}
