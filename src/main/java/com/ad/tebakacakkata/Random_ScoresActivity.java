/*
 * Shows all saved scores, highest level first, in a list backed by the scores adapter, with a
 * banner ad. Back opens a new menu screen before finishing this one.
 */
package com.ad.tebakacakkata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Random_ScoresActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_activity_scores);
		ListView list = (ListView)findViewById(R.id.scores_list);
		
		Random_DatabaseHandler db = new Random_DatabaseHandler(this);
		Random_ScoresAdapter adapter;
		// Scores are read once here, so rows added later appear only when this screen is created
		// again.
		adapter = new Random_ScoresAdapter(Random_ScoresActivity.this, db.getScores());
		
		list.setAdapter(adapter);
		
		generateAds();
	}

	private void generateAds(){
		AdView mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	@Override
	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(), Random_MenuActivity.class);
		startActivity(i);
		super.onBackPressed();
	}

}
