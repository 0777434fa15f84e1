/*
 * Hosts the Cordova web view for the app: onCreate loads the start page behind a splash screen,
 * exposes a file-backed storage object to page scripts, overlays the ad view and adds a hidden
 * wait image. Start and stop are forwarded to the ad SDK and the analytics tracker. The static
 * setWaitScreen, usable only once onCreate has stored the instance, swaps the web view for the
 * wait image.
 */
package pl.ralvenia.bubbleSexyGirls;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.iinmobi.adsdk.AdSdk;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;

public class BubbleSexyGirls extends CordovaActivity {
	
    private static BubbleSexyGirls instance;
    private ImageView waitView;
	private EasyTracker gaTracker;
	
    public BubbleSexyGirls() {
    	// Sets the shared Cordova log tag that Advertisement also logs under.
    	TAG = "BSGActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// init must run before appView and root are used below.
    	super.init();
    	
        super.setIntegerProperty("splashscreen", R.drawable.splash);

        // Registered before loadUrl so page scripts find it as LocalStorage when the page loads.
        appView.addJavascriptInterface(new FileStorageJavaScriptImpl(getActivity().getApplicationContext()), "LocalStorage");
        // The second argument is how long the splash screen is shown, in milliseconds.
        super.loadUrl(Config.getStartUrl(), 10000);
        
		appView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        appView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        
    	gaTracker = EasyTracker.getInstance(this);
    	
    	// Screen width in pixels drives the banner scaling; create also stores the instance the Ad
    	// plugin uses.
    	Advertisement ad = Advertisement.create(this, getResources().getDisplayMetrics().widthPixels);
		appView.addView(ad.getAdView());
		
		// definicja komunikatu LOAD
        waitView = new ImageView(this);
        waitView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        waitView.setVisibility(View.GONE);
        root.addView(waitView);

        // setWaitScreen depends on this, and it is assigned only after the rest of the setup.
        instance = this;
    }
	@Override
	public void onStart() {
		super.onStart();
		AdSdk.getInstance().activityStart(this);
		gaTracker.activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		AdSdk.getInstance().activityStop(this);
		gaTracker.activityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}



    public static void setWaitScreen(boolean set) {
    	instance.launchSetWaitScreen(set);
    }
    
    public void launchSetWaitScreen(boolean set) {
    	// The view change happens in onPostExecute, which runs on the UI thread, so this can be
    	// called from a non-UI thread.
    	new ChangeViewTask().execute(set);
    }
    
    private class ChangeViewTask extends AsyncTask<Boolean, Void, Boolean> {

    	protected Boolean doInBackground(Boolean... set) {
    		return set[0];
    	}

    	/**
    	 * true hides the web view and shows the wait image; false reverses both.
    	 */
    	protected void onPostExecute(Boolean set) {
    		instance.appView.setVisibility(set ? View.GONE : View.VISIBLE);
    		instance.waitView.setVisibility(set ? View.VISIBLE : View.GONE);
    	}
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The ad SDK sees each touch first; only events it does not consume reach the default
		// handling.
		if (AdSdk.getInstance().onTouchEvent(event))
			return true;
		else
			return super.onTouchEvent(event);
	}

}
