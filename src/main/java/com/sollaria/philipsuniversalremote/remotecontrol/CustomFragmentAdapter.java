package com.sollaria.philipsuniversalremote.remotecontrol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over the pages given by AddFragment, in the order they were added, each titled by
 * the string given with it.
 */
public class CustomFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The two lists stay index-aligned because only AddFragment adds to them. So title i always
     * names page i.
     */
    ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    ArrayList<String> mTitles = new ArrayList<String>();

    public CustomFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void AddFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the pages added throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
