/*
 * Shows the activity_test layout and nothing else; it sets no listeners and keeps no state.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltador.alive.R;

public class ActivityTest extends AppCompatActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
