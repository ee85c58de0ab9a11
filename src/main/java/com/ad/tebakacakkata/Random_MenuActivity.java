/*
 * Main menu screen that wires buttons for starting a game, help, the score list, rating the app
 * and toggling sound, and loads a banner ad. Sound state lives in the shared static flag, so a
 * toggle here lasts for the rest of the process, and the icon is redrawn from it. Starting a game
 * opens a difficulty dialog. Each choice sets exactly one of the three shared difficulty flags,
 * launches the word game with fill true and a difficulty string, then closes both the dialog and
 * the menu.
 */
package com.ad.tebakacakkata;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Random_MenuActivity extends Activity implements OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_activity_menu);
		// init must follow setContentView because it looks up views in the inflated layout.
		init();
		generateAds();
	}

	/**
	 * Kept as a field because the toggle handler redraws its image after setup.
	 */
	private ImageView soundButton;
	
	private void init() {
		Button startButton = (Button) findViewById(R.id.ranMain);
		Button helpButton = (Button) findViewById(R.id.ranHelp);
		Button scoresButton = (Button) findViewById(R.id.ranPeringkat);
		ImageView rateButton = (ImageView)findViewById(R.id.rate_button);
		soundButton = (ImageView)findViewById(R.id.sound_button);
		// Runs each time the menu is created, so the icon matches the flag left by an earlier
		// toggle.
		setUpSoundButton();
		
		startButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		scoresButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		soundButton.setOnClickListener(this);
		
	}
	private void generateAds(){
		AdView mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	private void setUpSoundButton(){
		
		if(Random_Constants.isSoundOn){
			soundButton.setImageResource(R.drawable.random_soundbutton);
		}else{
			soundButton.setImageResource(R.drawable.random_nosoundbutton);
		}
		
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here fall through with no action.
		switch(v.getId()){
		case R.id.ranMain:
			showDifficultyDialog();
			break;
		case R.id.ranPeringkat:
			Intent i=new Intent(Random_MenuActivity.this, Random_ScoresActivity.class);
			startActivity(i);
			break;
		case R.id.ranHelp:
			Intent i1=new Intent(Random_MenuActivity.this, Random_HelpActivity.class);
			startActivity(i1);
			break;
		case R.id.sound_button:
			Random_Constants.isSoundOn = !Random_Constants.isSoundOn;
			setUpSoundButton();
			break;
		case R.id.rate_button:
			launchMarket();
			break;
		}
		
	}
	
	private void launchMarket() {
		// The market URI opens the store page for this app's own package; if no app can handle it,
		// startActivity throws and the catch leaves the menu as it is.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			
		}
		
	}
	
	private void showDifficultyDialog(){
		
		
		final Dialog dialog = new Dialog(this,R.style.dialogStyle);
	    dialog.setContentView(R.layout.mainsubrandom);
	    // The width is set after setContentView so the dialog spans the screen instead of
	    // shrinking to its content.
	    dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    dialog.show();

		    // The buttons are looked up on the dialog, not the activity, since they live in the
		    // dialog's layout.
		    Button easyButton = (Button)dialog.findViewById(R.id.NIQuji);
		    easyButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// All three flags are written so that a choice from an earlier game cannot
					// stay set alongside this one.
					Random_Constants.isEasy = true;
					Random_Constants.isMedium = false;
					Random_Constants.isHard = false;
					
					Intent i=new Intent(Random_MenuActivity.this, Random_WordActivity.class);
					i.putExtra("fill", true);
					i.putExtra("difficulty", "easy");
					startActivity(i);
					// The dialog is dismissed first, then the menu finishes and leaves the back
					// stack.
					dialog.dismiss();
					finish();
				}
			});
			    
			    Button mediumButton = (Button)dialog.findViewById(R.id.NIQtes1);
			    mediumButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						Random_Constants.isEasy = false;
						Random_Constants.isMedium = true;
						Random_Constants.isHard = false;
						
						Intent i2=new Intent(Random_MenuActivity.this, Random_WordActivity.class);
						i2.putExtra("fill", true);
						i2.putExtra("difficulty", "medium");
						startActivity(i2);
						dialog.dismiss();
						finish();
					}
				});
			    
			    Button hardButton = (Button)dialog.findViewById(R.id.NIQrandom);
			    hardButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Random_Constants.isEasy = false;
						Random_Constants.isMedium = false;
						Random_Constants.isHard = true;
						
						Intent i3=new Intent(Random_MenuActivity.this, Random_WordActivity.class);
						i3.putExtra("fill", true);
						i3.putExtra("difficulty", "hard");
						startActivity(i3);
						dialog.dismiss();
						finish();
					}
				});
	}

}
