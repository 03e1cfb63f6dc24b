/*
 * Screen that reads a PIN and, by the "type" extra, stores a new one, checks the stored one, or
 * checks it and then stores a replacement. Type 0 saves at once; type 1 finishes once the entry
 * matches the stored "pin"; any other nonzero type drops checkingOld after a match, so the next
 * entry takes the save branch. Each click empties the field first, so every step starts blank.
 */
package com.dalrovex.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CustomPinActivity extends AppCompatActivity {

    TextView pinPromptTv;
    EditText pinEt;
    SharedPreferences prefs;
    int type;
    // True while the current PIN is asked for: when disabling (1) and first when changing (2).
    boolean checkingOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_pin);

        pinPromptTv = findViewById(R.id.pinPromptTv);
        pinEt = findViewById(R.id.pinEt);
        prefs = getSharedPreferences("com.dalrovex.lite", Context.MODE_PRIVATE);

        // Defaults to 0 when the extra is absent, so a bare intent asks for a new PIN.
        type = getIntent().getIntExtra("type", 0);
        checkingOld = type != 0;
        pinPromptTv.setText(checkingOld ? R.string.enter_pin : R.string.enter_new_pin);

        findViewById(R.id.pinOkBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = pinEt.getText().toString();
                // Cleared before any check, so a wrong or accepted PIN never stays in the box for
                // the next step.
                pinEt.setText("");
                if(pin.isEmpty()) {
                    Toast.makeText(CustomPinActivity.this, R.string.empty_pin, Toast.LENGTH_SHORT).show();
                }
                else if(!checkingOld) {
                    prefs.edit().putString("pin", pin).apply();
                    finish();
                }
                else if(!pin.equals(prefs.getString("pin", null))) {
                    Toast.makeText(CustomPinActivity.this, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
                }
                else if(type == 1) {
                    finish();
                }
                else {
                    // The screen stays open; the next click lands in the save branch.
                    checkingOld = false;
                    pinPromptTv.setText(R.string.enter_new_pin);
                }
            }
        });
    }
}
