/*
 * Result screen shown after a game. It reads the reached level from the intent and shows it with a
 * rank computed against saved scores, plus a medal for ranks 1 to 3. It offers replay, saving
 * under a typed name, and sharing. Saving inserts into the score database, opens the score list
 * and closes this screen. A banner ad is loaded, an interstitial is requested and shown once it
 * loads, and back returns to a new menu.
 */
package com.ad.tebakacakkata;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class Random_ScoreActivity extends Activity {
	
	/**
	 * The level reached; it stays 0 when the intent has no extras or no level key.
	 */
	private int level;
	/**
	 * Kept as a field so the save dialog's handler reuses the handler created in onCreate.
	 */
	private Random_DatabaseHandler db = null;
	private int rank;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_activity_score);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			level = extras.getInt("level");
		}
		
		TextView scoreTextView = (TextView)findViewById(R.id.scrore_textview);
		scoreTextView.setText(getResources().getString(R.string.score_result) + " " + level);
		
		TextView rankTextView = (TextView)findViewById(R.id.rank_text_view);
		
		db=new Random_DatabaseHandler(this);
		List<Random_Score> scores = db.getScores();
		
		
		// Rank is one plus the number of saved scores with a strictly higher level. Because the
		// list comes sorted highest first, the loop stops at the first score not above level. For
		// example, saved levels 9, 7, 7, 4 with level 7 give rank 2, so a tie shares the better
		// rank.
		rank = 1;
		for(int i=0;i<scores.size();i++){
			if(scores.get(i).getLevel() > level){
				rank++;
			}else{
				break;
			}
		}
		rankTextView.setText("Rank : "+rank);
		
		ImageView medalImageView = (ImageView)findViewById(R.id.medal);
		
		// Ranks above 3 get no medal set here.
		if(rank == 1){
			medalImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.random_gold));
		}else if(rank == 2){
			medalImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.random_silver));
		}else if(rank == 3){
			medalImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.random_bronze));
		}
		
		
		Button playButton = (Button)findViewById(R.id.ranMain2);
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Random_ScoreActivity.this, Random_MenuActivity.class);
				startActivity(i);
				finish();
			}
		});
		
		
		Button saveButton = (Button)findViewById(R.id.ranSimpan);
		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Random_ScoreActivity.this);    

				   builder.setTitle("Nama Kamu :");

				   // Declared final so the positive button's handler can read what was typed when
				   // it is tapped.
				   final EditText input = new EditText(Random_ScoreActivity.this);
				   builder.setView(input);

				   builder.setPositiveButton("Tambah", new DialogInterface.OnClickListener() {
				           @Override
				           public void onClick(DialogInterface dialog, int which) {
				        	   
				        	   // Whatever text is in the field, an empty name included, is stored
				        	   // with the level computed above.
				        	   db.addScore(input.getText().toString(), level);
								
								 Intent i3=new Intent(Random_ScoreActivity.this, Random_ScoresActivity.class);
								 startActivity(i3);
									finish();
				        	   
				           }   
				   });
				   builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
				           @Override
				           public void onClick(DialogInterface dialog, int which) {
				                   dialog.cancel();
				           }
				    });

				   builder.show();
			}
		});
		
		Button shareButton = (Button)findViewById(R.id.ranBagi);
		shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				 
				shareIntent.setType("text/plain");
				// The shared text embeds the level reached.
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Saya berhasil di "+level+" ayo coba Tes Kemampuan otak di https://play.google.com/store/apps/details?id=com.ad.tebakacakkata");
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"FindWords");
				startActivity(Intent.createChooser(shareIntent, "Share..."));
			}
		});
		
		generateAds();
		
		initAds();
		
	}
	
	private void generateAds(){
		AdView mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private InterstitialAd interstitialAd;
	
	private void initAds(){
		interstitialAd = new InterstitialAd(Random_ScoreActivity.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.admobid));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		// The listener shows the ad from onAdLoaded, and displayInterstitial checks isLoaded again
		// before calling show.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				displayInterstitial();
			}
		});
	}
	
	private void displayInterstitial(){
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Starts the menu before the default back handling finishes this screen, since the menu
		// was finished when the game began.
		Intent i = new Intent(getApplicationContext(), Random_MenuActivity.class);
		startActivity(i);
		super.onBackPressed();
	}

}
