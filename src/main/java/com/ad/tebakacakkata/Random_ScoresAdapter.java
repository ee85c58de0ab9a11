/*
 * Adapter that turns the ranked score list into rows showing name, level and a medal. It holds the
 * list it was given, reuses recycled row views and gets the inflater from the activity on the
 * first getView. Medals go only to the first three rows, and every other row has its medal hidden.
 */
package com.ad.tebakacakkata;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Random_ScoresAdapter extends BaseAdapter{
	
	private Activity context;
	private List<Random_Score> scores;
	private LayoutInflater inflater;
	
	public Random_ScoresAdapter(Activity context,List<Random_Score> scores){
		this.context=context;
		this.scores=scores;
	}

	@Override
	public int getCount() {
		return this.scores.size();
	}

	@Override
	public Object getItem(int position) {
		return this.scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index serves as the id, so it is not the database id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The inflater is fetched lazily on the first row rather than in the constructor.
		if(inflater == null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		if(convertView == null){
			// The row is inflated with a null parent, which is why the lint warning is suppressed;
			// the row root's own layout params are therefore not applied.
			convertView = inflater.inflate(R.layout.random_list_row, null);
		}
		
		if(this.scores.get(position) != null){
			
			TextView playernameTextView = (TextView)convertView.findViewById(R.id.player_name_text_view);
			playernameTextView.setText(this.scores.get(position).getPlayerName());
			
			
			TextView levelTextView = (TextView)convertView.findViewById(R.id.level_text_view);
			levelTextView.setText(""+this.scores.get(position).getLevel());
			
			
			ImageView medalImageView = (ImageView)convertView.findViewById(R.id.medal);
			
			
			// A medal needs both the row index and the stored position. getScores numbers
			// positions 1, 2, 3 in row order, so rows 0, 1 and 2 match.
			if(position == 0 && this.scores.get(position).getPosition() == 1){
				medalImageView.setVisibility(View.VISIBLE);
				medalImageView.setBackgroundDrawable(
						context.getResources().getDrawable(R.drawable.random_gold));
			}else if(position == 1 && this.scores.get(position).getPosition() == 2){
				medalImageView.setVisibility(View.VISIBLE);
				medalImageView.setBackgroundDrawable(
						context.getResources().getDrawable(R.drawable.random_silver));
			}else if(position == 2 && this.scores.get(position).getPosition() == 3){
				medalImageView.setVisibility(View.VISIBLE);
				medalImageView.setBackgroundDrawable(
						context.getResources().getDrawable(R.drawable.random_bronze));
			}else{
				// INVISIBLE keeps the row layout unchanged, and resetting matters because a
				// recycled view may still show a medal from an earlier row.
				medalImageView.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

}
