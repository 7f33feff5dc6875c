package com.sollaria.philipsuniversalremote.stubs;

import android.hardware.IConsumerIrService;
import android.os.IBinder;

/**
 * Stand-in for the phone's infrared emitter (a device). Registered as the consumer_ir service
 * before the app starts, it gives the app a real ConsumerIrManager, answers hasIrEmitter() as it
 * was built (a phone with or without an emitter) and keeps what was last transmitted.
 */
public class IrEmitterStandIn implements IConsumerIrService {
        private final boolean mHasEmitter;
        private int mLastFrequency;
        private int[] mLastPattern;

        public IrEmitterStandIn(boolean hasEmitter) {
                mHasEmitter = hasEmitter;
        }

        @Override
        public boolean hasIrEmitter() {
                return mHasEmitter;
        }

        @Override
        public void transmit(String packageName, int carrierFrequency, int[] pattern) {
                // Kept even with no emitter; the real service throws UnsupportedOperationException
                // then.
                mLastFrequency = carrierFrequency;
                mLastPattern = pattern;
        }

        @Override
        public int[] getCarrierFrequencies() {
                // One supported range, lowest and highest carrier in Hz.
                return new int[]{30000, 60000};
        }

        @Override
        public IBinder asBinder() {
                return null;
        }

        public int getLastFrequency() {
                return mLastFrequency;
        }

        public int[] getLastPattern() {
                return mLastPattern;
        }
}
