package com.sollaria.philipsuniversalremote.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by the "add" button of the saved remotes; passes straight on to AddRemote.
 */
public class CheckNew extends AppCompatActivity {

        /**
         * Shows nothing itself. It starts AddRemote and finishes, so Back from AddRemote skips
         * this screen.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                startActivity(new Intent(CheckNew.this, AddRemote.class));
                finish();
        }
}
