/*
 * Finishes itself as soon as it is created, so launching it shows no screen of its own.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.os.Bundle;

public class ActivityFinish extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }
}
