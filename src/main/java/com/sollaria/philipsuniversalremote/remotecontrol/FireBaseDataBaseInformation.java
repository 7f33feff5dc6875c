/*
 * Read-only holder for three strings, fragment, frequency and main_frame, exposed through getters;
 * the class declares no setters or constructor.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

public class FireBaseDataBaseInformation {
        private String fragment;
        private String frequency;
        private String main_frame;

        public String getFragment() {
                return fragment;
        }

        public String getFrequency() {
                return frequency;
        }

        public String getMain_frame() {
                return main_frame;
        }
}
