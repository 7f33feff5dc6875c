/*
 * Feeds a pager one FragmentRemote page per entry of parallel string lists. The name list sets the
 * page count and the titles. For each position, getItem passes that index's name, frequency, frame
 * and device strings, plus one model string shared by all pages, to FragmentRemote.newInstance.
 * The lists are held by reference, not copied, so later changes the caller makes to them show
 * through here.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.hardware.ConsumerIrManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerLoaderAdapter extends FragmentPagerAdapter {

    ConsumerIrManager mIrManager;
    private static int NUM_ITEMS = 10;
    private int mPagerPostion;
    private String mModel;


    ArrayList<String> mfragment = new ArrayList<String>();
    ArrayList<String> mfrequancy = new ArrayList<String>();
    ArrayList<String> mMainFrame = new ArrayList<String>();
    ArrayList<String> mDevice = new ArrayList<String>();

    public MyFragmentPagerLoaderAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy,
                                        ArrayList<String> mainFrame, int pagerPostion, ConsumerIrManager irManager) {
        super(fm);
        mfragment = fragment;
        mfrequancy = frequancy;
        mMainFrame = mainFrame;
        mPagerPostion = pagerPostion;
        mIrManager = irManager;
    }


    public MyFragmentPagerLoaderAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy,
                                        ArrayList<String> mainFrame, int pagerPostion, String model){
        super(fm);
        mfragment = fragment;
        mfrequancy = frequancy;
        mMainFrame = mainFrame;
        mPagerPostion = pagerPostion;
        mModel = model;

        notifyDataSetChanged();
    }

    /**
     * Sets mDevice, which getItem indexes at every position, so the device list must be at least
     * as long as the name list.
     */
    public MyFragmentPagerLoaderAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy,
                                        ArrayList<String> mainFrame, int pagerPostion, String model, ArrayList<String> device){
        super(fm);
        mfragment = fragment;
        mfrequancy = frequancy;
        mMainFrame = mainFrame;
        mPagerPostion = pagerPostion;
        mModel = model;
        mDevice = device;
    }


    /**
     * Only the name list is counted, so a shorter frequency, frame or device list makes getItem
     * throw IndexOutOfBoundsException at the missing positions.
     */
    @Override
    public int getCount() {
        return mfragment.size();
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
     * position yet, so list changes made after that never reach a page that is already built.
     * Position 2, for example, reads index 2 of all four lists.
     */
    @Override
    public Fragment getItem(int position) {
        return FragmentRemote.newInstance(position, mfragment.get(position), mfrequancy.get(position),
        mMainFrame.get(position), mModel, mDevice.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page name is also its title, for any title strip or tab bar attached to the pager.
        return mfragment.get(position);
    }

    public String getMfrequancy(int position) {
        return mfrequancy.get(position);
    }

    public String getmMainFrame(int position) {
        return mMainFrame.get(position);
    }

}
