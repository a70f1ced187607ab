/*
 * Applies one image effect, chosen by the static actionType code, to the shared source bitmap
 * StarterScreen.bmp, then shows the result and lets the user save it as a JPEG. onCreate binds the
 * two image views and starts FilterResultTask. Its doInBackground runs the chosen effect off the
 * main thread and leaves the output in the bmp field. Its onPostExecute then shows that bitmap and
 * reveals the save icon, or hides the image view when bmp is null. onSave writes bmp to external
 * storage under a timestamped name, and onDestroy recycles bmp, so actionType has to be set before
 * this activity is created.
 */
package com.km.photo.allfilters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

//Now show the final filtered result
public class FilterResult extends Activity {

	/**
	 * Filled by onPostExecute on success and set to GONE when no bitmap was produced.
	 */
	private ImageView imageView; //image will be shown in this view
	/**
	 * Static, so it is shared by every instance and set from outside before the activity starts.
	 * It is read on the background thread, and the codes handled run from 1 to 102. A value
	 * matching no branch leaves bmp unassigned, which ends in the hidden-image path.
	 */
	public static int actionType = 1; //Type of action user has performed
	private static final String TAG = "KM";
	/**
	 * Made visible only after a non-null result is shown, so saving is offered only when bmp holds
	 * an image.
	 */
	private ImageView saveView; //save file
	/**
	 * Written by the background task and later read on the main thread by onPostExecute, onSave
	 * and onDestroy. It holds the only reference to the effect output kept by this activity.
	 */
	Bitmap bmp; //bitmap of the performed action
	
	/**
	 * The views are looked up before the task starts, so onPostExecute can rely on both fields
	 * being set. Each creation, including a recreation, starts a new task and recomputes the
	 * effect from StarterScreen.bmp.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Must run first, as the Activity contract requires, before the layout is inflated and
        // views are looked up.
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.filterresult);   
        
        imageView = (ImageView) findViewById(R.id.resultfilt);
        saveView = (ImageView)findViewById(R.id.saveicon);
        // The task runs its work once, so the effect is applied once for this activity instance.
        new FilterResultTask().execute();
	}
	
	//Perform the selected filter in the background and store the resulting bitmap
	private class FilterResultTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Runs on a worker thread and returns nothing; the output is handed over through the bmp
		 * field and not through the return value. Effects are grouped in code ranges: 1–6 mirror,
		 * 7–12 paint, 13–18 shape crop, 19–22 funny, 25–28 season, 31–36 crazy, 37–42 sepia
		 * toning, 43–54 divide-sepia, 55–102 masked color effects.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
		   // The first matching code wins and the rest of the chain is skipped, so each call
		   // assigns bmp from at most one effect.
		   if(actionType == 1){
		    //mirror left to right
		    bmp = MirrorEffects.getLeftMirrored(StarterScreen.bmp);
		   }
		   else if(actionType == 2) {
		    //mirror right to left
		    bmp = MirrorEffects.getRightMirrored(StarterScreen.bmp);  
		   }
		   else if(actionType == 3) {
		    //mirror top to bottom
		    bmp = MirrorEffects.getTopMirrored(StarterScreen.bmp);    
		   }  
		   else if(actionType == 4) {
		    //mirror bottom to top
		    bmp = MirrorEffects.getBottomMirrored(StarterScreen.bmp);
		   }  
		   else if(actionType == 5) {          
		    // Codes 5 and 6 use the half-mirror variants, right and left, instead of the
		    // whole-image mirrors used by codes 1 to 4.
		    bmp = MirrorEffects.getRightHalfMirrored(StarterScreen.bmp); 
		   }  
		   else if(actionType == 6) {  
		    bmp = MirrorEffects.getLeftHalfMirrored(StarterScreen.bmp);   
		   }   
		   else if(actionType == 7) {  
		    // Codes 7 to 12 each pass the source bitmap alone to one PaintEffects method.
		    bmp = PaintEffects.toGray(StarterScreen.bmp);   
		   }  
		   else if(actionType == 8) {  
		    bmp = PaintEffects.oilPaintEffect(StarterScreen.bmp);   
		   }  
		   else if(actionType == 9) {  
		    bmp = PaintEffects.detectEdges(StarterScreen.bmp);   
		   }  
		   else if(actionType == 10) {  
		    bmp = PaintEffects.neonEffect(StarterScreen.bmp);   
		   }  
		   else if(actionType == 11) {  
		    bmp = PaintEffects.blockEffect(StarterScreen.bmp);   
		   }  
		   else if(actionType == 12) {  
		    bmp = PaintEffects.changeToOld(StarterScreen.bmp);   
		   }
		   else if(actionType == 13) {  
		    // Codes 13 to 18 differ only in the drawable decoded here. The decoded shape is always
		    // the first argument and the source photo the second, and a fresh shape bitmap is
		    // decoded on every run.
		    bmp = ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.circle),StarterScreen.bmp);   
		   }  
		   else if(actionType == 14) {  
		    bmp = ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.star),StarterScreen.bmp);   
		   }  
		   else if(actionType == 15) {  
		    bmp = ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.heart),StarterScreen.bmp);   
		   }  
		   else if(actionType == 16) {  
		    bmp = ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.diamond),StarterScreen.bmp);   
		   }
		   else if(actionType == 17) {  
		    bmp = ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.triangle),StarterScreen.bmp);   
		   } 
		   else if(actionType == 18) {  
		    bmp = ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.octagon),StarterScreen.bmp);   
		   }
		   else if(actionType == 19) {  
		    // Codes 19 to 22 each pass only the source bitmap to one FunnyEffects method.
		    bmp = FunnyEffects.curvesEffect(StarterScreen.bmp);    
		   }  
		   else if(actionType == 20) {  
		    bmp = FunnyEffects.toNegative(StarterScreen.bmp);   
		   }  
		   else if(actionType == 21) {  
		    bmp = FunnyEffects.waterEffect(StarterScreen.bmp);   
		   }  
		   else if(actionType == 22) {  
		    bmp = FunnyEffects.twirlEffect(StarterScreen.bmp);   
		   }  
		   else if(actionType == 23) {  
		    
		   }  
		   else if(actionType == 24) {  
		    
		   }  
		   else if(actionType == 25) {  
		    // Codes 25 to 27 apply SeasonEffects methods to the source bitmap alone.
		    bmp = SeasonEffects.snow(StarterScreen.bmp);
		   }  
		   else if(actionType == 26) {  
		    bmp = SeasonEffects.curvesEffect(StarterScreen.bmp);
		   }  
		   else if(actionType == 27) {  
		    bmp = SeasonEffects.doHighlightImage(StarterScreen.bmp);
		   }  
		   else if(actionType == 28) {  
		    // The frame drawable goes first and the photo second, the same argument order as the
		    // shape crops.
		    bmp = EffectsUtil.cropFrame(BitmapFactory.decodeResource(getResources(), R.drawable.rain_vertical0),StarterScreen.bmp);   
		   }
		   else if(actionType == 29) {  
		    
		   }  
		   else if(actionType == 30) {  
		    
		   }
		   else if(actionType == 31) {  
		    // Codes 31 to 36 each pass the source bitmap alone to one CrazyEffects method.
		    bmp = CrazyEffects.displace(StarterScreen.bmp);
		   }
		   else if(actionType == 32) {  
		    bmp = CrazyEffects.diffuse(StarterScreen.bmp);
		   }
		   else if(actionType == 33) {  
		    bmp = CrazyEffects.kaleidoscope(StarterScreen.bmp);
		   }
		   else if(actionType == 34) {  
		    bmp = CrazyEffects.polarEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 35) {  
		    bmp = CrazyEffects.rippleEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 36) {  
		    bmp = CrazyEffects.offset(StarterScreen.bmp);
		   }
		   else if(actionType == 37) {  
		    // Codes 37 to 42 all pass 40 as the first number and differ only in the three double
		    // arguments that follow.
		    bmp = SepiaEffects.createSepiaToningEffect(StarterScreen.bmp, 40, 1.5,0.6,
		      0.12);
		   }
		   else if(actionType == 38) {  
		    bmp = SepiaEffects.createSepiaToningEffect(StarterScreen.bmp, 40, 0.88,2.45,
		      1.43);
		   }
		   else if(actionType == 39) {  
		    bmp = SepiaEffects.createSepiaToningEffect(StarterScreen.bmp, 40, 1.2,0.87,
		      2.10);
		   }
		   else if(actionType == 40) {  
		    bmp = SepiaEffects.createSepiaToningEffect(StarterScreen.bmp, 40, 0.88,1.85,
		      2.10);
		   }
		   else if(actionType == 41) {  
		    bmp = SepiaEffects.createSepiaToningEffect(StarterScreen.bmp, 40, 1.5,0.6,
		      2.10);
		   }
		   else if(actionType == 42) {  
		    bmp = SepiaEffects.createSepiaToningEffect(StarterScreen.bmp, 40, 1.5,1.85,
		      0.12);
		   }
		   else if(actionType == 43) {  
		    // Codes 43 and 44 pass a decoded wave drawable before the photo. The other
		    // divide-sepia codes take only the photo.
		    bmp = DivideSepiaColorEffect.createVerticalWaveSepiaColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.wave_vertical),StarterScreen.bmp);
		   }
		   else if(actionType == 44) {  
		    bmp = DivideSepiaColorEffect.createHorizontalWaveSepiaColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.wave_horizontal),StarterScreen.bmp);
		   }
		   else if(actionType == 45) {  
		    // Codes 45 to 54 each pick one DivideSepiaColorEffect layout applied to the photo
		    // alone.
		    bmp = DivideSepiaColorEffect.createVerticalDivideSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 46) {  
		    bmp = DivideSepiaColorEffect.createHorizontalDivideSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 47) {  
		    bmp = DivideSepiaColorEffect.createDiagonal45DivideSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 48) {  
		    bmp = DivideSepiaColorEffect.createDiagonal315DivideSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 49) {  
		    bmp = DivideSepiaColorEffect.createDiagonal45SquareBlockDivideSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 50) {  
		    bmp = DivideSepiaColorEffect.createRectangleBlockDivideSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 51) {  
		    bmp = DivideSepiaColorEffect.createInnerBoxesColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 52) {  
		    bmp = DivideSepiaColorEffect.createInnerCircleSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 53) {  
		    bmp = DivideSepiaColorEffect.createInnerOvalSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 54) {  
		    bmp = DivideSepiaColorEffect.createVerticalDivideSepiaColorEffect(StarterScreen.bmp);
		   }
		   else if(actionType == 55) {  
		    // Codes 55 to 102 form eight blocks of six, one per drawable: heart 55, circle 61,
		    // star 67, diamond 73, triangle 79, happy 85, broken 91, lightning 97. Within a block
		    // the integer pairs run (1,4), (2,5), (3,6), (4,1), (5,2), (6,3). The second number is
		    // the first plus 3, wrapped into 1–6. For example, code 64 is circle offset 3, giving
		    // (4,1).
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 56) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 57) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 58) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 59) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 60) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
		      StarterScreen.bmp, 6, 3);
		   }
		   else if(actionType == 61) {  
		    // Circle block; same pair pattern as the heart block above.
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 62) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 63) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 64) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 65) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 66) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle),
		      StarterScreen.bmp, 6, 3);
		   }
		   else if(actionType == 67) {  
		    // Star block; same pair pattern.
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 68) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 69) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 70) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 71) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 72) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star),
		      StarterScreen.bmp, 6, 3);
		   }
		   else if(actionType == 73) {  
		    // Diamond block; same pair pattern.
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 74) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 75) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 76) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 77) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 78) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond),
		      StarterScreen.bmp, 6, 3);
		   }
		   else if(actionType == 79) {  
		    // Triangle block; same pair pattern.
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 80) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 81) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 82) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 83) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 84) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle),
		      StarterScreen.bmp, 6, 3);
		   }
		   else if(actionType == 85) {  
		    // Happy block; same pair pattern.
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 86) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 87) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 88) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 89) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 90) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy),
		      StarterScreen.bmp, 6, 3);
		   }
		   else if(actionType == 91) {  
		    // Broken block; same pair pattern.
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 92) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 93) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 94) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 95) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 96) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken),
		      StarterScreen.bmp, 6, 3);
		   }
		   else if(actionType == 97) {  
		    // Lightning block, the last one; code 102 gives the pair (6,3).
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning),
		      StarterScreen.bmp, 1, 4);
		   }
		   else if(actionType == 98) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning),
		      StarterScreen.bmp, 2, 5);
		   }
		   else if(actionType == 99) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning),
		      StarterScreen.bmp, 3, 6);
		   }
		   else if(actionType == 100) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning),
		      StarterScreen.bmp, 4, 1);
		   }
		   else if(actionType == 101) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning),
		      StarterScreen.bmp, 5, 2);
		   }
		   else if(actionType == 102) {  
		    bmp = EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning),
		      StarterScreen.bmp, 6, 3);
		   } 
		   // The return value is unused; onPostExecute reads bmp instead.
		   return null;
		}
		
		//Show the filtered bitmap in the earlier set image view
		@Override
		protected void onPostExecute(Void result) {
		   // Runs on the main thread after doInBackground, so touching the views here is allowed.
		   // A null bmp means either no branch matched or the effect returned null.
		   if(bmp!=null) {
		    imageView.setImageBitmap(bmp);
		    // Requests a redraw so the new bitmap appears at once.
		    imageView.invalidate();
		    // Revealed only in this branch, so onSave is reachable only when there is a bitmap to
		    // write.
		    saveView.setVisibility(ImageView.VISIBLE);
		   } else {
		    // GONE also removes the view from layout, so an empty result leaves no blank area.
		    imageView.setVisibility(ImageView.GONE);
		   }
		}
	}
	
	public void onSave(View v){
		// The saved toast is shown only if saveFile returns normally. Any exception, including a
		// missing storage directory or a null bmp, is logged and told to the user.
		try{
			saveFile(bmp);
			Toast.makeText(this, "Photo saved and can be accessed from \"Your Creations\" any time.", Toast.LENGTH_LONG).show();
		}catch(Exception e){
			Log.v(TAG, "Error saving photo", e);
			Toast.makeText(this, "Unable to save the photo.", Toast.LENGTH_LONG).show();
		}
	}
	
	//Save file on the device sd card
	private File saveFile(Bitmap bmp) throws IOException{
		// No separator is inserted between the parts, so the image_path string resource has to
		// supply the slashes around the folder name. The file name is 14 timestamp digits followed
		// by ".jpg".
		String extr = Environment.getExternalStorageDirectory().toString();
		String path = extr + getString(R.string.image_path)+ getCurrentImageName(); 
		Log.v(TAG, "File Path:"+path);
		
		File file = new File(path); 
		
		// A bare file name has no parent, but this path always has the storage root in front, so
		// parent is non-null.
		File parent = file.getParentFile();
		// The result of mkdirs is ignored. If the folder still does not exist, the
		// FileOutputStream constructor throws and onSave reports the failure.
		parent.mkdirs();
		
		//Prepare outputstream to save file
		FileOutputStream out=   
		    new FileOutputStream(file);
		// The stream is opened before this try, so a failure in the constructor leaves nothing to
		// close. Any failure after it, including a null bmp at getWidth, still reaches the
		// finally.
		try {

		//Now read width and height
		int w = bmp.getWidth();  
		// The copy below takes these exact dimensions, so it matches the source pixel for pixel.
		int h = bmp.getHeight();  
		
		//Prepare bitmap to be drawn on canvas
		 Bitmap currentBitmap =  
		        Bitmap.createBitmap(w, h,bmp.getConfig());  

		//Prepare a canvas to draw the image
		 Canvas canvas = new Canvas(currentBitmap);  
		 // Drawn at the origin with a default Paint, which fills the whole same-sized copy. The
		 // JPEG is written from this copy, not from bmp.
		 canvas.drawBitmap(bmp, 0, 0, new Paint());    
		 
		 //Write the image to the file and return it
		 currentBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
		 // Closed on success and on failure, so the file is complete and its handle released.
		 out.close();
		}
		 // onSave ignores this return value and uses only whether the call threw.
		 return file;
	}
	
	//Get timestamp to be appended to the file name while creating it on the sdcard
	public static String getCurrentImageName(){
		// Second resolution in the default time zone. Two saves in the same second produce the
		// same name, and the later FileOutputStream overwrites the earlier file.
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		// The .jpg suffix matches the JPEG format used by saveFile.
		return (dateFormat.format(date) +".jpg");
	}
	
	/**
	 * Frees the filtered bitmap's pixel memory when the activity ends, instead of waiting for
	 * garbage collection.
	 */
	@Override
	public void onDestroy() {
		try {
		    // Setting the field to null after recycling makes any later reader see null instead of
		    // a recycled bitmap.
		    if (bmp != null) {
		     bmp.recycle();
		     bmp = null;
		    }
		   } catch (Exception e) { }
		   // Called outside the try, so any exception from recycling is swallowed and the
		   // framework's teardown still runs.
		   super.onDestroy();
	}
}
