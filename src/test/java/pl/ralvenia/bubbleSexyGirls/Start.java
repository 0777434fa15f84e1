package pl.ralvenia.bubbleSexyGirls;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, with Robolectric as its host (run by the README's start command, not by mvn
 * test). It starts BubbleSexyGirls, prints the page its web view loaded, lets the ads' first load
 * happen, then plays a page's part for each call in -Dcalls, printing each reply:
 * Service.action[:argument] goes through Cordova's bridge as cordova.js sends it, and
 * Name.method[:argument...] calls another JavaScript interface of the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		WebView webView = start(true);
		System.out.println("loaded " + shadowOf(webView).getLastLoadedUrl());
		for (String call : System.getProperty("calls", "").split(" +")) {
			if (call.isEmpty())
				continue;
			String[] parts = call.split(":");
			String[] name = parts[0].split("\\.");
			String[] args = Arrays.copyOfRange(parts, 1, parts.length);
			Object jsInterface = shadowOf(webView).getJavascriptInterface(name[0]);
			Object reply;
			if (jsInterface != null) {
				Class<?>[] types = new Class<?>[args.length];
				Arrays.fill(types, String.class);
				reply = jsInterface.getClass().getMethod(name[1], types).invoke(jsInterface, (Object[]) args);
			} else
				reply = exec(webView, name[0], name[1], args);
			System.out.println(call + " -> " + reply);
		}
	}

	/**
	 * Starts the activity and returns its web view; with waitForAds, once the ads' first load has
	 * run (one second after start).
	 */
	static WebView start(boolean waitForAds) throws InterruptedException {
		BubbleSexyGirls activity = Robolectric.buildActivity(BubbleSexyGirls.class).setup().get();
		if (waitForAds)
			Thread.sleep(1500);
		return activity.findViewById(100);
	}

	/**
	 * What cordova.js does for cordova.exec(): asks for the bridge secret with the gap_init prompt,
	 * then calls _cordovaNative.exec. Returns the bridge's reply.
	 */
	static String exec(WebView webView, String service, String action, String... args) throws Exception {
		JsPromptResult prompt = new JsPromptResult(result -> { });
		shadowOf(webView).getWebChromeClient().onJsPrompt(webView, shadowOf(webView).getLastLoadedUrl(), "", "gap_init:0", prompt);
		Object bridge = shadowOf(webView).getJavascriptInterface("_cordovaNative");
		Method exec = bridge.getClass().getMethod("exec", int.class, String.class, String.class, String.class, String.class);
		exec.setAccessible(true);
		return (String) exec.invoke(bridge, Integer.parseInt(prompt.getStringResult()), service, action, service + action, new JSONArray(Arrays.asList(args)).toString());
	}
}
