package com.sollaria.philipsuniversalremote.remotecontrol;

/**
 * {@link Word} represents a remote entry in the list.
 * It contains a display name, an optional image and the activity class to open.
 */
public class Word {

    /** Display name of the entry */
    private String mText;

    /**
     * Activity class started when the entry is tapped.
     */
    private Class mClassName;

    /**
     * Sentinel meaning no image; real resource ids are never -1, so this value cannot collide with
     * one.
     */
    private static final int No_Image_Provided=-1;
    private int mImageResourceId=No_Image_Provided;



    /**
     * Create a new Word object.
     *
     * @param text is the display name
     * @param ImageResourceId is the drawble image of remote
     * @param className is the activity class to open
     */
    public Word( String text,int ImageResourceId,Class className) {
        mText = text;

        mImageResourceId= ImageResourceId;

        mClassName=className;


    }
    /**
     * Leaves the image at the no-image sentinel, so hasImage() returns false.
     */
    public Word(String text,Class className)
    {
        mText=text;

        mClassName=className;

    }

    /**
     * Get the display name of the entry.
     */
    public String getmText() {
        return mText;
    }


    /**
     * Get the class to open for this entry
     *
     * @return mClassName
     */
    public Class retrieveClassName() {
        return mClassName;
    }

    public int getImageResourceId() {
        return mImageResourceId;
    }
    public boolean hasImage()
    {
        return mImageResourceId!=No_Image_Provided;
    }

}
