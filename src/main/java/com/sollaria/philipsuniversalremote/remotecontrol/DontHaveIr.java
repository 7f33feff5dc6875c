package com.sollaria.philipsuniversalremote.remotecontrol;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells the user that this phone has no IR emitter, so it can't send the remote's codes.
 */
public class DontHaveIr extends AppCompatActivity {

        /**
         * Only shows its layout. It reads no extras and starts nothing.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_dont_have_ir);
        }
}
