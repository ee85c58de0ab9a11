package com.ad.tebakacakkata;

import android.app.Activity;
import android.os.Bundle;

/**
 * How to play. The menu stays below it, so Back returns there.
 */
public class Random_HelpActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_activity_help);
	}

}
