/*
 * Shows a list of filter thumbnails taken from FilterViewAdapter.filterTypeImages and, when one is
 * tapped, sets PreviewScreen.START to six times its position before starting PreviewScreen.
 */
package com.km.photo.allfilters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class FilterGalleryActivity extends Activity
{
	private static final String TAG = "KM";
	
	private ListView 			gridView;
	private FilterViewAdapter 	customGridAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filtertypes);
		
		gridView = (ListView) findViewById(R.id.listview);
		
		ArrayList<Integer> imageItems = new ArrayList<Integer>();
		
		// The int array is boxed into a list for the adapter, keeping its order.
		for(int image: FilterViewAdapter.filterTypeImages)
			imageItems.add(image);
	 	customGridAdapter = new FilterViewAdapter(this, R.layout.filteritem, imageItems);
	 	gridView.setAdapter(customGridAdapter);
	 	
	 	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				Log.v(TAG, "selected :"+position);
				// The static field is assigned before startActivity; position 2 gives 12, so each
				// position steps START by six.
				PreviewScreen.START = position*6;
				
				Intent i = new Intent(FilterGalleryActivity.this, PreviewScreen.class);
				startActivity(i);
			}
	 	});
	}
}
