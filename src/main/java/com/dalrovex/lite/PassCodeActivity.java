/*
 * Settings screen that turns a passcode lock on or off and opens the PIN screen to change it. The
 * lock state lives as the "locked" boolean in the private "com.dalrovex.lite" preferences, and the
 * switch mirrors it when the screen opens. Toggling the switch, directly or by tapping its row,
 * saves the new state and opens CustomPinActivity with a "type" extra. That extra is 0 when
 * enabling, 1 when disabling, and 2 when coming from the change row.
 */
package com.dalrovex.lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.kyleduo.switchbutton.SwitchButton;

public class PassCodeActivity extends AppCompatActivity {

    RelativeLayout enablePassCodeRl, changePassCodeRl;
    SwitchButton switchButton;

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);

        Toolbar toolbar = findViewById(R.id.activity_main_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        toolbar.setTitle(getResources().getString(R.string.passcode_settings));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        enablePassCodeRl = findViewById(R.id.enablePassCodeRl);
        changePassCodeRl = findViewById(R.id.changePassCodeRl);
        switchButton = findViewById(R.id.passCodeSwitch);

        prefs = getSharedPreferences("com.dalrovex.lite", Context.MODE_PRIVATE);

        boolean locked = prefs.getBoolean("locked", false);

        // The switch is set before its listener is attached further down, so restoring the saved
        // state here neither rewrites the flag nor opens the PIN screen.
        if(locked) {
            switchButton.setChecked(true);
        }
        else{
            switchButton.setChecked(false);
        }

        enablePassCodeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored flag rather than the switch and sets the opposite state. The
                // checked-change listener below then does the saving and the PIN launch, so the
                // row and the switch share one path.
                boolean locked = prefs.getBoolean("locked", false);
                if(!locked) {
                    switchButton.setChecked(true);
                }
                else{
                    switchButton.setChecked(false);
                }
            }
        });

        changePassCodeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PassCodeActivity.this,CustomPinActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    // The flag is saved before the PIN screen opens, so it already reads true
                    // while that screen runs.
                    prefs.edit().putBoolean("locked", true).apply();
                    Intent intent = new Intent(PassCodeActivity.this, CustomPinActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                }
                else{
                    prefs.edit().putBoolean("locked", false).apply();
                    Intent intent = new Intent(PassCodeActivity.this, CustomPinActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
