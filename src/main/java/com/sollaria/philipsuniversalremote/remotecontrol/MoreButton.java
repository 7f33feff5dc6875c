/*
 * Plain value holder for one extra remote button. It holds a display name, the owning activity, a
 * fragment name, and frequency and main-frame strings, all fixed at construction with getters
 * only.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Activity;

public class MoreButton {
    private String mButtonName;
    private Activity mActivity;
    private String mFragmentName;
    private String mFrequancy;
    private String mMainFrame;
    /**
     * No constructor sets an image, so this stays at the -1 sentinel and hasImage returns false
     * for every instance.
     */
    private int mImageResourceId = NO_Image_Provided;
    private static final int NO_Image_Provided = -1;

    public MoreButton (Activity activity, String buttonName,String fragmentName, String frequance, String mainframe){
        mActivity = activity;
        mButtonName = buttonName;
        mFragmentName = fragmentName;
        mFrequancy = frequance;
        mMainFrame = mainframe;

    }
    public String getmButtonName (){
        return mButtonName;
    }
    public Activity getmActivity (){
        return mActivity;
    }
    public String getmFragmentName (){
        return mFragmentName;
    }
    public String getmFrequancy(){
        return mFrequancy;}
    public String getmMainFrame (){
        return mMainFrame;
    }
    public int getImageResourceId (){
        return mImageResourceId;
    }
    public boolean hasImage (){
        return mImageResourceId != NO_Image_Provided;
    }

}
