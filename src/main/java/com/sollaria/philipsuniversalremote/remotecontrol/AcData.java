package com.sollaria.philipsuniversalremote.remotecontrol;

/**
 * Immutable holder for one button: its name, its frequency and its pattern, all kept as strings.
 */
public class AcData {

	private String mButtonName;
	private String mPattern;
	private String mFrequancy;

	// Three String For one Object
	// 1. mButtonName =  Button Name
	// 2.mFreqancy = freqancy
	// 3.mPattern = Pattern

	public AcData(String buttonName, String Frequancy, String Pattern) {

		mButtonName = buttonName;
		mFrequancy = Frequancy;
		mPattern = Pattern;

	}

	public String getmButtonName() {
		return mButtonName;
	}

	public String getmFrequancy() {
		return mFrequancy;
	}


	public String getmPattern() {
		return mPattern;
	}

}
