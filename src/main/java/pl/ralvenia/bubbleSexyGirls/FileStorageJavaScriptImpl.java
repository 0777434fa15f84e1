package pl.ralvenia.bubbleSexyGirls;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.cordova.CordovaActivity;

/**
 * The page's localStorage, exposed to JavaScript as "LocalStorage". Each key is kept as a file in
 * the context's files folder, so values outlive the app.
 */
public class FileStorageJavaScriptImpl {
	
	private final Context context;
	
	public FileStorageJavaScriptImpl(Context context) {
		this.context = context;
	}
	
	/**
	 * Returns null when nothing is stored under the key.
	 */
	@JavascriptInterface
	public String getItem(String key) {
		try {
			FileInputStream in = context.openFileInput(key);
			try {
				return new String(in.readAllBytes(), "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
	
	@JavascriptInterface
	public void setItem(String key, String value) {
		try {
			FileOutputStream out = context.openFileOutput(key, Context.MODE_PRIVATE);
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.e(CordovaActivity.TAG, "setItem(" + key + ")", e);
		}
	}
	
	@JavascriptInterface
	public void removeItem(String key) {
		context.deleteFile(key);
	}
}
