/*
 * Shows each filter category as a list row with a title, a description and an icon, taken from
 * three static arrays that are read in parallel by row position. Only the size of the adapter's
 * Integer list matters, because it sets the row count; the Integer values themselves are never
 * read. Rows are reused through a holder stored in the view's tag, so the inflate and lookup work
 * happens only for new rows.
 */
package com.km.photo.allfilters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class FilterViewAdapter extends ArrayAdapter<Integer> {

	/**
	 * Entry i here lines up with entry i of filterTitle and filterDescription; all three hold 17
	 * entries, so any reorder or insert must be made in all three.
	 */
	public static int[] filterTypeImages = { R.drawable.filtertype1,
			R.drawable.filtertype2, R.drawable.filtertype7,
			R.drawable.filtertype3, R.drawable.filtertype4,
			R.drawable.filtertype5, R.drawable.filtertype6,
			R.drawable.filtertype8, R.drawable.filtertype9,
			R.drawable.filtertype10,
			R.drawable.filtertype11, R.drawable.filtertype12,
			R.drawable.filtertype13,
			R.drawable.filtertype14, R.drawable.filtertype15,
			R.drawable.filtertype16, R.drawable.filtertype17 };
	public static String[] filterTitle = { "Mirrors",
			"Paints", "Shape Cut",
			"Funny", "Seasons", "Crazy", "Sepia",
			"Split Colors", "Crazy Splits", "Heart Colors", "Circle Colors",
			"Star Colors", "Diamond Colors", "Triangle Colors", "Happy Colors",
			"Broken Heart", "Lightning" };
	
	public static String[] filterDescription = { "Mirror Refelctions on all sides",
			"Photo to Paint Filters", "Shapes at Center",
			"Funny Photo conversions", "Season based photo filters",
			"Crazy Photos from regular photos", "Sepia Color filters",
			"Split into Block of Colors", "More Advanced Block Colors",
			"Heart Split Colors", "Circle Split Colors",
			"Star Split Colors", "Diamond Split Colors",
			"Triangle Split Colors", "Happy Split Colors",
			"Broken Heart Colors", "Lightning Colors" };

	private Context context;
	private int layoutResourceId;

	/**
	 * The context must be an Activity, because getView casts it to get a layout inflater; the data
	 * list must have at most 17 items, or getView indexes past the arrays.
	 */
	public FilterViewAdapter(Context context, int layoutResourceId,
			ArrayList<Integer> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once and cached in the tag.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.imageTitle1 = (TextView) row.findViewById(R.id.text1);
			holder.imageTitle2 = (TextView) row.findViewById(R.id.text2);
			holder.image = (ImageView) row.findViewById(R.id.filtericon);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// Text and image are set on every call, new or recycled row, so a reused row never keeps
		// the previous position's content.
		holder.imageTitle1.setText(filterTitle[position]);
		holder.imageTitle2.setText(filterDescription[position]);
		holder.image.setImageResource(filterTypeImages[position]);
		return row;
	}

	static class ViewHolder {
		ImageView image;
		TextView imageTitle1;
		TextView imageTitle2;
	}
}
