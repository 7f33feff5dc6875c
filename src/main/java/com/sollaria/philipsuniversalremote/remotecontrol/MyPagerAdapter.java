/*
 * Feeds a pager one FragmentPowerRemote page per entry of three parallel string lists. Each page
 * gets its name, frequency and frame from the same index, plus one model string and one device
 * string shared by every page. The lists are kept by reference, and getmDevice, getMfrequancy and
 * getmMainFrame expose those values without building a fragment.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.hardware.ConsumerIrManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {

    ConsumerIrManager mIrManager;
    private static int NUM_ITEMS = 10;
    private int mPagerPostion;
    private String mModel;
    private String mDevice;

    ArrayList<String> mfragment = new ArrayList<String>();
    ArrayList<String> mfrequancy = new ArrayList<String>();
    ArrayList<String> mMainFrame = new ArrayList<String>();

    public MyPagerAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy,
                          ArrayList<String> mainFrame, int pagerPostion, ConsumerIrManager irManager) {
        super(fm);

        mfragment = fragment;
        mfrequancy = frequancy;
        mMainFrame = mainFrame;
        mPagerPostion = pagerPostion;
        mIrManager = irManager;
    }

    /**
     * Sets the model and device strings that getItem hands unchanged to every page.
     */
    public MyPagerAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy,
                          ArrayList<String> mainFrame, int pagerPostion, String model, String device) {
        super(fm);

        mfragment = fragment;
        mfrequancy = frequancy;
        mMainFrame = mainFrame;
        mPagerPostion = pagerPostion;
        mModel = model;
        mDevice = device;

        notifyDataSetChanged();
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        // The frequency and frame lists need at least this many entries, or getItem throws
        // IndexOutOfBoundsException.
        return mfragment.size();
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {

        // mDevice is a single value, so every page gets the same device string. Position 1, for
        // example, gets index 1 of the three lists plus the shared model and device.
        return FragmentPowerRemote.newInstance(position, mfragment.get(position), mfrequancy.get(position),
                mMainFrame.get(position), mModel, mDevice);
    }

    public String getmDevice() {
        return mDevice;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        return mfragment.get(position);
    }

    public String getMfrequancy(int position) {
        return mfrequancy.get(position);
    }

    public String getmMainFrame(int position) {
        return mMainFrame.get(position);
    }

}
