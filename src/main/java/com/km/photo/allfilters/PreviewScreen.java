/*
 * Shows a grid of six preview tiles, each rendering one effect applied to the shared
 * StarterScreen.thumbnail, and opens FilterResult when a tile is tapped. onCreate wires up the six
 * views, may request an interstitial ad throttled by a stored timestamp, then starts one
 * PreviewTask per tile. Each task gets a TaskType pairing its tile with a number from START+1 to
 * START+6. doInBackground maps that number to an effect call off the main thread, and
 * onPostExecute either shows the bitmap or hides the tile. A click writes the same number to the
 * static FilterResult.actionType, so a tile's preview and the screen it opens share one key.
 */
package com.km.photo.allfilters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PreviewScreen extends Activity {

	private static final String TAG = "KM";
	/**
	 * Offset added to every tile's number, both for the previews and for FilterResult.actionType.
	 * With START=0 the tiles get 1 to 6, the six mirror branches in doInBackground. With START=6
	 * the top-left tile would get 7 and show the toGray preview instead. Because the field is
	 * public, static and mutable, its value when onCreate runs and at click time decides what is
	 * previewed and what is launched.
	 */
	public static int START=0;
	
	String imagePath; 
	private ImageView topLeft;
	private ImageView topRight;
	private ImageView middleLeft;
	private ImageView middleRight;
	private ImageView bottomLeft;
	private ImageView bottomRight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain the six ids looked up below; findViewById returns null for an id
		// it cannot find, and the setOnClickListener calls that follow would then throw.
		this.setContentView(R.layout.filterstyles);

		topLeft = (ImageView) findViewById(R.id.topleft);
		topRight = (ImageView) findViewById(R.id.topright);
		middleLeft = (ImageView) findViewById(R.id.middleleft);
		middleRight = (ImageView) findViewById(R.id.middleright);
		bottomLeft = (ImageView) findViewById(R.id.bottomleft);
		bottomRight= (ImageView) findViewById(R.id.bottomright);

		
		// Each listener only records a number and starts FilterResult. It neither waits for nor
		// uses the preview bitmap, so a tile can be opened before its preview has been drawn.
		topLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The chosen number reaches FilterResult through this static field, not through an
				// Intent extra, so it has to be assigned before startActivity; each tap overwrites
				// whatever an earlier tap stored.
				FilterResult.actionType=START+1;
				PreviewScreen.this.startActivity(new Intent(PreviewScreen.this,
						FilterResult.class));
			}
		});

		topRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same pattern as the top-left tile with offset 2. The offsets 1 to 6 used by the
				// listeners must stay in step with those passed to the PreviewTask calls at the
				// end of onCreate, or a tile would open a different effect from the one it
				// previews.
				FilterResult.actionType=START+2;
				PreviewScreen.this.startActivity(new Intent(PreviewScreen.this,
						FilterResult.class));
			}
		});
		
		middleLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FilterResult.actionType=START+3;
				PreviewScreen.this.startActivity(new Intent(PreviewScreen.this,
						FilterResult.class));
			}
		});
		
		middleRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FilterResult.actionType=START+4;
				PreviewScreen.this.startActivity(new Intent(PreviewScreen.this,
						FilterResult.class));
			}
		});

		bottomLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FilterResult.actionType=START+5;
				PreviewScreen.this.startActivity(new Intent(PreviewScreen.this,
						FilterResult.class));
			}
		});
		
		bottomRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FilterResult.actionType=START+6;
				PreviewScreen.this.startActivity(new Intent(PreviewScreen.this,
						FilterResult.class));
			}
		});

		
		// Private settings file for this app; the code here reads and writes the time of the last
		// ad request under the key "lastad".
		SharedPreferences pref=getSharedPreferences("ADS", MODE_PRIVATE);
		
		// show an interstitial at most once every 65 seconds
		long now=System.currentTimeMillis();
		// A missing key reads as 0, so the first launch always passes, because the current epoch
		// time in milliseconds is far larger than 65000. Example: if an ad was requested at time t
		// and this screen reopens at t+30000, the difference is 30000, which is not above 65000,
		// so no ad is requested.
		if(now-pref.getLong("lastad", 0)>65000){ 		
			// The listener captures this final local so it can call show on the same instance. The
			// ad is therefore shown as soon as loading finishes, at whatever point the user has
			// reached on this screen.
			final InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			// A plain request built with no extra options.
			AdRequest adr=new AdRequest.Builder().build();
			interstitial.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					interstitial.show();
				}
			});
			// loadAd returns immediately and loading continues in the background. The preview
			// tasks below are started without waiting for the ad.
			interstitial.loadAd(adr);
	
			// The timestamp is stored right after loadAd is called, not when the ad appears, so a
			// request that never loads still starts the 65-second wait. commit writes
			// synchronously on the main thread before onCreate continues.
			SharedPreferences.Editor edit=pref.edit();
			edit.putLong("lastad", System.currentTimeMillis());
			edit.commit();
		}
		
		
		// The numbers here must match the ones set by the click listeners above. The tasks are
		// started after the listeners are attached, so tiles are already tappable while previews
		// are still being computed.
		new PreviewTask().execute(new TaskType(topLeft,START+1));
		new PreviewTask().execute(new TaskType(topRight,START+2));
		new PreviewTask().execute(new TaskType(middleLeft,START+3));
		new PreviewTask().execute(new TaskType(middleRight,START+4));
		new PreviewTask().execute(new TaskType(bottomLeft,START+5));
		new PreviewTask().execute(new TaskType(bottomRight,START+6));
	}
	
	
	/**
	 * Bundles a tile with its effect number, so a single execute argument tells the task both what
	 * to compute and where to display it. doInBackground reads only params[0], so each execute
	 * call should pass exactly one.
	 */
	class TaskType{
		ImageView imageView;
		int actionType;
		
		TaskType(ImageView imageView, int actionType){
			this.imageView=imageView;
			this.actionType=actionType;
		}
	}
	
	
	/**
	 * Each tile gets its own PreviewTask instance. imageView and bmp can be instance fields only
	 * because an AsyncTask instance executes at most once, so tasks never overwrite each other's
	 * result.
	 */
	private class PreviewTask extends AsyncTask<TaskType, Void, Void>{

		/**
		 * Written in doInBackground on the worker thread and read in onPostExecute on the main
		 * thread. AsyncTask makes the worker's writes visible to onPostExecute, so no extra
		 * synchronisation is used. bmp stays null when no branch assigns it.
		 */
		ImageView imageView;
		Bitmap bmp;
		@Override
		protected Void doInBackground(TaskType ... params) {
			// Every branch reads the same static StarterScreen.thumbnail, so that bitmap must
			// already be set when this screen starts; all six tasks use it as their source.
			TaskType type=params[0];
			imageView=type.imageView;
			
			// The chain is tested from top to bottom and numbers 1 to 6 select mirror variants. A
			// number that matches no branch leaves bmp null, and onPostExecute then hides the
			// tile.
			if(type.actionType==1){
				bmp=MirrorEffects.getLeftMirrored(StarterScreen.thumbnail);
			}else if(type.actionType==2){
				bmp=MirrorEffects.getRightMirrored(StarterScreen.thumbnail);
			}else if(type.actionType==3){
				bmp=MirrorEffects.getTopMirrored(StarterScreen.thumbnail);
			}else if(type.actionType==4){
				bmp=MirrorEffects.getBottomMirrored(StarterScreen.thumbnail);
			}else if(type.actionType==5){
				bmp=MirrorEffects.getRightHalfMirrored(StarterScreen.thumbnail);
			}else if(type.actionType==6){
				bmp=MirrorEffects.getLeftHalfMirrored(StarterScreen.thumbnail);
			}else if(type.actionType==7){
				// Numbers 7 to 12 are PaintEffects, each a one-argument call on the thumbnail.
				bmp=PaintEffects.toGray(StarterScreen.thumbnail);
			}else if(type.actionType==8){
				bmp=PaintEffects.oilPaintEffect(StarterScreen.thumbnail);
			}else if(type.actionType==9){
				bmp=PaintEffects.detectEdges(StarterScreen.thumbnail);
			}else if(type.actionType==10){
				bmp=PaintEffects.neonEffect(StarterScreen.thumbnail);
			}else if(type.actionType==11){
				bmp=PaintEffects.blockEffect(StarterScreen.thumbnail);
			}else if(type.actionType==12){
				bmp=PaintEffects.changeToOld(StarterScreen.thumbnail);
			}else if(type.actionType==13){
				// For 13 to 18 the shape drawable is decoded anew on every call, on this
				// background thread, and passed as the first argument with the thumbnail second.
				bmp=ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.circle), StarterScreen.thumbnail);
			}else if(type.actionType==14){
				bmp=ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.star), StarterScreen.thumbnail);
			}else if(type.actionType==15){
				bmp=ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.heart), StarterScreen.thumbnail);
			}else if(type.actionType==16){
				bmp=ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.diamond), StarterScreen.thumbnail);
			}else if(type.actionType==17){
				bmp=ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.triangle), StarterScreen.thumbnail);
			}else if(type.actionType==18){
				bmp=ShapeEffects.cropShape(BitmapFactory.decodeResource(getResources(), R.drawable.octagon), StarterScreen.thumbnail);
			}else if(type.actionType==19){
				// Numbers 19 to 22 are one-argument FunnyEffects calls.
				bmp=FunnyEffects.curvesEffect(StarterScreen.thumbnail);
			}else if(type.actionType==20){
				bmp=FunnyEffects.toNegative(StarterScreen.thumbnail);
			}else if(type.actionType==21){
				bmp=FunnyEffects.waterEffect(StarterScreen.thumbnail);
			}else if(type.actionType==22){
				bmp=FunnyEffects.twirlEffect(StarterScreen.thumbnail);
			}else if(type.actionType==23){
				
			}else if(type.actionType==24){

			}else if(type.actionType==25){
				// Numbers 25 to 27 use SeasonEffects; 28 instead passes a decoded drawable to
				// EffectsUtil.cropFrame.
				bmp=SeasonEffects.snow(StarterScreen.thumbnail);
			}else if(type.actionType==26){
				bmp=SeasonEffects.curvesEffect(StarterScreen.thumbnail);
			}else if(type.actionType==27){
				bmp=SeasonEffects.doHighlightImage(StarterScreen.thumbnail);
			}else if(type.actionType==28){
				bmp=EffectsUtil.cropFrame(BitmapFactory.decodeResource(getResources(), R.drawable.rain_vertical0), StarterScreen.thumbnail);
			}else if(type.actionType==29){

			}else if(type.actionType==30){

			}else if(type.actionType==31){
				// Numbers 31 to 36 are CrazyEffects, again one-argument calls.
				bmp=CrazyEffects.displace(StarterScreen.thumbnail);
			}else if(type.actionType==32){
				bmp=CrazyEffects.diffuse(StarterScreen.thumbnail);
			}else if(type.actionType==33){
				bmp=CrazyEffects.kaleidoscope(StarterScreen.thumbnail);
			}else if(type.actionType==34){
				bmp=CrazyEffects.polarEffect(StarterScreen.thumbnail);
			}else if(type.actionType==35){
				bmp=CrazyEffects.rippleEffect(StarterScreen.thumbnail);
			}else if(type.actionType==36){
				bmp=CrazyEffects.offset(StarterScreen.thumbnail);
			}else if(type.actionType==37){
				// Numbers 37 to 42 share one SepiaEffects method; only the three double arguments
				// differ between branches, and the int stays 40.
				bmp=SepiaEffects.createSepiaToningEffect(StarterScreen.thumbnail, 40, 1.5, 0.6, 0.12);
			}else if(type.actionType==38){
				bmp=SepiaEffects.createSepiaToningEffect(StarterScreen.thumbnail, 40, 0.88, 2.45, 1.43);
			}else if(type.actionType==39){
				bmp=SepiaEffects.createSepiaToningEffect(StarterScreen.thumbnail, 40, 1.2, 0.87, 2.1);
			}else if(type.actionType==40){
				bmp=SepiaEffects.createSepiaToningEffect(StarterScreen.thumbnail, 40, 0.88, 1.85, 2.1);
			}else if(type.actionType==41){
				bmp=SepiaEffects.createSepiaToningEffect(StarterScreen.thumbnail, 40, 1.5, 0.6, 2.1);
			}else if(type.actionType==42){
				bmp=SepiaEffects.createSepiaToningEffect(StarterScreen.thumbnail, 40, 1.5, 1.85, 0.12);
			}else if(type.actionType==43){
				// Numbers 43 and 44 decode a wave drawable and pass it first; the branches from 45
				// to 54 pass only the thumbnail.
				bmp=DivideSepiaColorEffect.createVerticalWaveSepiaColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.wave_vertical), StarterScreen.thumbnail);
			}else if(type.actionType==44){
				bmp=DivideSepiaColorEffect.createHorizontalWaveSepiaColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.wave_horizontal), StarterScreen.thumbnail);
			}else if(type.actionType==45){
				bmp=DivideSepiaColorEffect.createVerticalDivideSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==46){
				bmp=DivideSepiaColorEffect.createHorizontalDivideSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==47){
				bmp=DivideSepiaColorEffect.createDiagonal45DivideSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==48){
				bmp=DivideSepiaColorEffect.createDiagonal315DivideSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==49){
				bmp=DivideSepiaColorEffect.createDiagonal45SquareBlockDivideSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==50){
				bmp=DivideSepiaColorEffect.createRectangleBlockDivideSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==51){
				bmp=DivideSepiaColorEffect.createInnerBoxesColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==52){
				bmp=DivideSepiaColorEffect.createInnerCircleSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==53){
				bmp=DivideSepiaColorEffect.createInnerOvalSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==54){
				bmp=DivideSepiaColorEffect.createVerticalDivideSepiaColorEffect(StarterScreen.thumbnail);
			}else if(type.actionType==55){
				// From 55 to 102 each drawable occupies a block of six numbers starting at 55 +
				// 6k: heart 55, circle 61, star 67, diamond 73, triangle 79, happy 85, broken 91,
				// lightning 97. Within a block the int pair runs (1,4), (2,5), (3,6), (4,1),
				// (5,2), (6,3), so the second equals the first plus 3, wrapped back into 1 to 6.
				// Example: 59 is heart's fifth entry, so it passes 5 and 2.
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==56){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==57){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==58){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==59){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==60){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.heart), StarterScreen.thumbnail, 6, 3);
			}else if(type.actionType==61){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==62){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==63){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==64){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==65){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==66){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.circle), StarterScreen.thumbnail, 6, 3);
			}else if(type.actionType==67){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==68){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==69){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==70){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==71){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==72){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.star), StarterScreen.thumbnail, 6, 3);
			}else if(type.actionType==73){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==74){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==75){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==76){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==77){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==78){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.diamond), StarterScreen.thumbnail, 6, 3);
			}else if(type.actionType==79){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==80){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==81){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==82){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==83){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==84){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.triangle), StarterScreen.thumbnail, 6, 3);
			}else if(type.actionType==85){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==86){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==87){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==88){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==89){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==90){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.happy), StarterScreen.thumbnail, 6, 3);
			}else if(type.actionType==91){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==92){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==93){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==94){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==95){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==96){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.broken), StarterScreen.thumbnail, 6, 3);
			}else if(type.actionType==97){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning), StarterScreen.thumbnail, 1, 4);
			}else if(type.actionType==98){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning), StarterScreen.thumbnail, 2, 5);
			}else if(type.actionType==99){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning), StarterScreen.thumbnail, 3, 6);
			}else if(type.actionType==100){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning), StarterScreen.thumbnail, 4, 1);
			}else if(type.actionType==101){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning), StarterScreen.thumbnail, 5, 2);
			}else if(type.actionType==102){
				bmp=EffectMaker.createColorEffect(BitmapFactory.decodeResource(getResources(), R.drawable.lightning), StarterScreen.thumbnail, 6, 3);
			}
			// The result travels through the bmp field instead of the return value, which is why
			// the Result type is Void.
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread, so the view can be changed here. A null bmp sets the tile
			// to GONE rather than INVISIBLE, so the tile no longer takes up layout space instead
			// of leaving a blank square.
			if(bmp!=null){
				imageView.setImageBitmap(bmp);
				imageView.invalidate();
			}else{
				imageView.setVisibility(View.GONE);
			}
		}
	}
	
}
