/*
 * Shows and hides an AdMob banner and an interstitial over a cocos2d game activity. init must run
 * first: it builds a bottom-centred FrameLayout container over the activity's content, creates
 * both ads and starts loading them. showAd and hideAd then attach or detach the banner from that
 * container on the UI thread, and the shared s_fShow flag records whether it is attached.
 * showInterstitial shows the loaded interstitial or starts loading a new one. All state is static,
 * so one set of ads serves every caller, and isAdRemoved turns init, showAd and showInterstitial
 * into no-ops.
 */
package com.torletor.Google;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnelia.arcadiaslots.ArcadiaSlotsActivity;
import com.welnelia.arcadiaslots.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

// class name - GoogleAd
public class GoogleAd{
	private static final String TAG = ">>>>> GoogleAd";  // string which would be appended before statements in Logcat log
	
	public static AdView adView ;	// ad object to be displayed
    /**
     * Full-screen ad, replaced by a fresh instance whenever showInterstitial finds it not yet
     * loaded.
     */
    private static InterstitialAd interstitial;
	public static Activity s_activity;  // reference to current activity
	private static ViewGroup s_adViewContainer;  // variables require for adding Ad in container of activity
	private static FrameLayout.LayoutParams s_layoutParams;	 // variables require for adding Ad in container of activity
	private static FrameLayout.LayoutParams t_layoutParams;
    /**
     * True while adView is attached to s_adViewContainer; showAd does nothing while it is set, and
     * hideAd clears it.
     */
    public static boolean s_fShow = false;
    /**
     * When true, init, showAd and showInterstitial do nothing, but hideAd and destroy still run.
     */
    public  static Boolean isAdRemoved = false;
    CGSize winSize;
    
    
	/**
	 * Sets the static fields that showAd, hideAd and showInterstitial rely on, so it must be
	 * called before any of them.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static void init(Activity activity)
    {
    	// The activity comes from the cocos2d director and is cast to ArcadiaSlotsActivity, so any
    	// other activity type throws ClassCastException; the parameter is used only for the
    	// preferences lookup, the container's context and the AdView.
    	s_activity = (ArcadiaSlotsActivity)CCDirector.sharedDirector().getActivity(); 
    	PreferenceManager.getDefaultSharedPreferences(activity);    
        CGSize winSize = CCDirector.sharedDirector().winSize();
        float mWidth = winSize.width;
        float mHeight = winSize.height;
        
        float scalex = s_activity
    		    .getApplicationContext()
    		    .getResources()
    		    .getDisplayMetrics().widthPixels;
        float scaley = s_activity
		    .getApplicationContext()
		    .getResources()
		    .getDisplayMetrics().heightPixels;
        
        // Pixels per design unit: a 1920-pixel-wide display with a 960-unit window gives sx = 2,
        // and only sx scales both view sizes below.
        float sx = scalex / mWidth;
        float sy = scaley / mHeight;
    	 if(!isAdRemoved){
    	    	// The container is 960 by 640 design units scaled by sx and pinned bottom-centre,
    	    	// so with sx = 2 it is 1920 by 1280 pixels.
    	    	s_layoutParams= new FrameLayout.LayoutParams((int)(960*sx),(int)(640*sx), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    	s_adViewContainer = new FrameLayout(activity.getApplicationContext());
    	    	s_adViewContainer.setLayoutParams(s_layoutParams);
    	    	s_activity.addContentView(s_adViewContainer, s_layoutParams);

    	    	// The banner slot is 960 by 50 units, or 1920 by 100 pixels at sx = 2; the banner
    	    	// enters the container only when showAd runs.
    	    	t_layoutParams = new FrameLayout.LayoutParams((int)(960*sx),(int)(50*sx), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	    	adView = new com.google.android.gms.ads.AdView(activity);
    	    	adView.setAdSize(AdSize.SMART_BANNER);
    	    	adView.setLayoutParams(t_layoutParams);
    	    	adView.setAdUnitId(s_activity.getResources().getString(R.string.admob_main));
    	    	
    	    	adView.setBackgroundColor(CCDirector.sharedDirector().getActivity().getResources().getColor(com.google.android.gms.R.color.wallet_holo_blue_light));
    	    	

    			adView.setBackgroundColor(s_activity.getResources().getColor(R.color.black_overlay));
    			interstitial = new InterstitialAd(s_activity);
    			interstitial.setAdUnitId(s_activity.getResources().getString(R.string.admob_Interstitial));
    		      AdRequest adRequest1 = new AdRequest.Builder()
    		      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)		// All emulators
    				.addTestDevice(s_activity.getResources().getString(R.string.admob_test1))  // An example device ID
    				.addTestDevice(s_activity.getResources().getString(R.string.admob_test2))  // An example device ID		
    				.addTestDevice(s_activity.getResources().getString(R.string.admob_test3))  // An example device ID		
    				.addTestDevice(s_activity.getResources().getString(R.string.admob_test4))  // An example device ID
    				.build();


    				// Begin loading your interstitial.
    				interstitial.loadAd(adRequest1);
    				// This banner request names the devices admob_test1 to admob_test5 but, unlike
    				// the interstitial request, not the emulator.
    				AdRequest adRequest = new AdRequest.Builder()
    				.addTestDevice(s_activity.getString(R.string.admob_test1))  // An example device ID
    				.addTestDevice(s_activity.getString(R.string.admob_test2))  // An example device ID
    				.addTestDevice(s_activity.getString(R.string.admob_test3))  // An example device ID
    				.addTestDevice(s_activity.getString(R.string.admob_test4))  // An example device ID
    				.addTestDevice(s_activity.getString(R.string.admob_test5))  // An example device ID
    				.build();
    	    adView.loadAd(adRequest);
    	 }
    }
    /**
	* Destroys the banner ad view if it was created
	**/
    static public void destroy()
    {
    	if(adView!=null){
    		adView.destroy();
    	}
    }
    public static void showAd()
    {
    	if(!isAdRemoved){
	    	ArcadiaSlotsActivity activity = (ArcadiaSlotsActivity)CCDirector.sharedDirector().getActivity(); 
	    	            
	    	// Once the banner is attached, repeated calls queue no further add operations.
	    	if (false == s_fShow) 
	    	{
		        s_activity.runOnUiThread(new Runnable() {
		        	
				@Override
		        public void run(){
		        	try{
		        		// Detaching first stops addView from failing on a banner that is already
		        		// in the container; any exception here is ignored.
		        		s_adViewContainer.removeView(adView);		        		
		        	}catch(Exception e){
		        		
		        	}
		        	try{
		        		s_adViewContainer.addView(adView);		        		
		        		// This is set only after addView returns, so a failed add leaves s_fShow
		        		// false and a later showAd tries again.
		        		s_fShow = true;	        		
		        	}catch(Exception e){
		        		
		        	}
		        }}
		        );
				  
	    	}
    	} 
    }
    /**
     * Show interstitial ads
     */
    public static void showInterstitial() {
    	if(!isAdRemoved){
    		s_activity.runOnUiThread(new Runnable() {
    			public void run() {
    				// A ready ad is shown; otherwise the ad is dropped and a new one is requested,
    				// so this call shows nothing and a later call may find it loaded.
    				if (interstitial.isLoaded()) {
    					interstitial.show();
    				}
    			  else{
    				  interstitial = new InterstitialAd(s_activity);
          			interstitial.setAdUnitId(s_activity.getResources().getString(R.string.admob_Interstitial));
          		      AdRequest adRequest1 = new AdRequest.Builder()
          		      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)		// All emulators
          				.addTestDevice(s_activity.getResources().getString(R.string.admob_test1))  // An example device ID
          				.addTestDevice(s_activity.getResources().getString(R.string.admob_test2))  // An example device ID		
          				.addTestDevice(s_activity.getResources().getString(R.string.admob_test3))  // An example device ID		
          				.addTestDevice(s_activity.getResources().getString(R.string.admob_test4))  // An example device ID
          				.build();

          				// Begin loading your interstitial.
          				interstitial.loadAd(adRequest1);
    			  }
    			}
        	});	
    	}
    }
    public static void hideAd()
    {      
        // This does not check isAdRemoved, and it runs on the UI thread because it changes the
        // view tree.
        s_activity.runOnUiThread(new Runnable() 
        {
            public void run() 
            {
            	if (adView != null && true == s_fShow) 
    	    	{
            		s_adViewContainer.removeView(adView);
    	    	}
            	
            	// The flag is cleared even when no banner was attached, so the next showAd
            	// attempts the add.
            	s_fShow = false;
            }
        }
        );
    }
    private static native void provideContent(String res);
}
