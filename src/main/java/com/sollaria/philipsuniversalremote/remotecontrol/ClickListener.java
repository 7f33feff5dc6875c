/*
 * Click handler that sends one IRCommand's frequency and pattern through the device's IR emitter,
 * then reveals the working and notworking buttons inside mView. The constructors accept different
 * sets of context objects, but onClick reads both mActivity and mView, and only the six-argument
 * constructor sets both of them.
 */
package com.sollaria.philipsuniversalremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;
import android.view.View;

import java.util.Arrays;

public class ClickListener implements View.OnClickListener {

	private int mResource;
	private View mView;
	private Activity mActivity;
	private Context mContext;
	private final IRCommand cmd;
	private int mRes;

	private ConsumerIrManager mIrManager;

	public ClickListener(IRCommand command) {
		cmd = command;

	}

	public ClickListener(Activity activity, IRCommand command) {
		cmd = command;
		mActivity = activity;

	}


	public ClickListener(Context context, int res, int resource, ConsumerIrManager irManager, IRCommand command) {
		mContext = context;
		cmd = command;

		mIrManager = irManager;
		mResource = resource;
		mRes = res;
	}
	public ClickListener(Context context, int resource, ConsumerIrManager irManager, IRCommand command) {

		mContext = context;
		cmd = command;
		mIrManager = irManager;
		mResource = resource;

	}

	public ClickListener(Context context, int resource, ConsumerIrManager irManager, IRCommand command, View view
			, Activity activity) {

		mContext = context;
		cmd = command;
		mIrManager = irManager;
		mResource = resource;
		mView = view;
		mActivity = activity;

	}

	@Override
	public void onClick(View view) {

			// Replaces any IR manager passed to the constructor with one fetched from mActivity on
			// every click.
			mIrManager = (ConsumerIrManager) mActivity.getSystemService(Context.CONSUMER_IR_SERVICE);

			// Without an emitter nothing is sent, but the command is still logged and both buttons
			// still appear, so the flow continues on devices that lack IR.
			if (mIrManager.hasIrEmitter()) {

			Log.d("Remote", "frequency: " + cmd.getmFreq());
			Log.d("Remote", "pattern: " + Arrays.toString(cmd.getmPattern()));

			// ConsumerIrManager.transmit takes the carrier frequency in hertz and a pattern of
			// alternating on and off durations in microseconds.
			mIrManager.transmit(cmd.getmFreq(), cmd.getmPattern());
				mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);

		} else {

			Log.v("Remote", "frequency: " + cmd.getmFreq());
			Log.v("Remote", "pattern: " + Arrays.toString(cmd.getmPattern()));
				mView.findViewById(R.id.working).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.notworking).setVisibility(View.VISIBLE);


		}
	}
}
