/*
 * Difficulty picker screen with three text labels in the bundled font. Tapping one sets exactly
 * one shared difficulty flag, starts the word game with fill true and the matching difficulty
 * string, and finishes this screen. It repeats the choice logic of the menu's difficulty dialog,
 * so the two must stay in step. A banner ad is loaded, and back opens a new menu.
 */
package com.ad.tebakacakkata;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Random_SelectLevelActivity extends Activity implements OnClickListener{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_activity_select_level);
		init();
		generateAds();
	}
	
	private void init() {
		// The asset path is the font folder joined with the file name, fonts/comfortaabold.ttf.
		Typeface font = Random_FontGenerator.getTypeface(this, Random_Constants.FONT_FOLDER +Random_Constants.COMFORT);
		TextView easyTextView = (TextView)findViewById(R.id.easy_textview);
		TextView mediumTextView = (TextView)findViewById(R.id.medium_textview);
		TextView hardTextView = (TextView)findViewById(R.id.hard_textview);
		
		easyTextView.setTypeface(font);
		mediumTextView.setTypeface(font);
		hardTextView.setTypeface(font);
		
		// All three labels share this activity as listener, and onClick tells them apart by view
		// id.
		easyTextView.setOnClickListener(this);
		mediumTextView.setOnClickListener(this);
		hardTextView.setOnClickListener(this);
		
	}

	private void generateAds() {
		AdView mAdView=(AdView)findViewById(R.id.adView);
		AdRequest adRequest=new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.easy_textview:
			// The other two flags are cleared because static fields keep their values across
			// activities and earlier games.
			Random_Constants.isEasy = true;
			Random_Constants.isMedium = false;
			Random_Constants.isHard = false;
			Intent intent = new Intent(this, Random_WordActivity.class);
			intent.putExtra("fill", true);
			intent.putExtra("difficulty","easy");
			startActivity(intent);
			// Finishing removes the picker so it is not left on the back stack behind the game.
			finish();
			break;
		case R.id.medium_textview:
			Random_Constants.isEasy = false;
			Random_Constants.isMedium = true;
			Random_Constants.isHard = false;
			Intent intent2 = new Intent(this, Random_WordActivity.class);
			intent2.putExtra("fill", true);
			intent2.putExtra("difficulty","medium");
			startActivity(intent2);
			finish();
			break;
		case R.id.hard_textview:
			Random_Constants.isEasy = false;
			Random_Constants.isMedium = false;
			Random_Constants.isHard = true;
			Intent intent3 = new Intent(this, Random_WordActivity.class);
			intent3.putExtra("fill", true);
			intent3.putExtra("difficulty","hard");
			startActivity(intent3);
			finish();
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// Starts a new menu before the default back handling finishes this screen.
		Intent i = new Intent(getApplicationContext(), Random_MenuActivity.class);
		startActivity(i);
		super.onBackPressed();
	}

}
