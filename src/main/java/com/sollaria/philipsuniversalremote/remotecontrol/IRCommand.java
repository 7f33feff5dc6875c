package com.sollaria.philipsuniversalremote.remotecontrol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns a text IR code into a carrier frequency in Hz and a pattern of microsecond durations for
 * ConsumerIrManager.
 */
public class IRCommand {
    private int mFreq;
    private int [] mPattern;
    private String mButtonIR;
    private IRCommand mSendCode ;

    public IRCommand(int mFreq, int[] mPattern) {
        this.mFreq = mFreq;
        this.mPattern = mPattern;
    }

    public IRCommand(String mButtonIR) {
        this.mButtonIR = mButtonIR;
    }


    /**
     * Reads space-separated hex words: a leading word, the frequency word, two length words, then
     * the timings in carrier cycles.
     */
    public  IRCommand hex2ir() {

            List<String> list = new ArrayList<String>(Arrays.asList(mButtonIR.split(" ")));

            //Throw away the leading 0000
            list.remove(0);
            //Extract the freq code
            mFreq = Integer.parseInt(list.remove(0), 16);
            //Throw away the sequence IR length words
            list.remove(0);
            list.remove(0);

            // Each frequency unit is 0.241246 microseconds, so a word of 0x006D (109) gives
            // 1000000 / 26.2958 = 38028 Hz once the cast drops the fraction.
            mFreq = (int) (1000000 / ( mFreq * 0.241246));
            // Integer division: 1000000 / 38028 = 26 microseconds per cycle, so each duration is
            // rounded down.
            int fPeriod = 1000000 / mFreq;
            //Convert the list of HEX IR timings to ints for transmit
            mPattern = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                int j = Integer.parseInt(list.get(i), 16);
                mPattern[i] = j * fPeriod;
            }
        mSendCode = new IRCommand(mFreq,mPattern);
        return mSendCode;

    }
    /**
     * Reads "freq;n1 n2 ..." in decimal, with each n a count of carrier cycles; "38000;10 20"
     * gives 1000000/38000 = 26, so the pattern is [260, 520].
     */
    public  IRCommand freqPattern() {
        String[] Main_Frame = mButtonIR.split(";");

        mFreq = Integer.parseInt(Main_Frame[0]);
        // A frequency of 0 throws ArithmeticException; one above 1000000 makes every duration 0.
        int fPeriod = 1000000 / mFreq;
        List<String> fr1 = new ArrayList<String>(Arrays.asList(Main_Frame[1].split(" ")));
        mPattern = new int[fr1.size()];
        for (int i = 0; i < fr1.size(); i++) {
            int k = Integer.parseInt(fr1.get(i));
            mPattern[i] = k * fPeriod;
        }
        mSendCode = new IRCommand(mFreq,mPattern);
        return mSendCode;

    }

    public int getmFreq() {
        return mFreq;
    }

    public int[] getmPattern() {
        return mPattern;
    }
}
