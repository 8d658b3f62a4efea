/*
 * A WebView subclass that sends page navigation, resource requests, scrolling, key presses and
 * context menus back to the owning LittleBrowserActivity. Outside edit mode, each constructor
 * calls init, which installs the inner WebClient, ChromeClient and Localizer bridge. setActivity
 * must run before any page loads, because loadUrl, scrolling and most client callbacks dereference
 * the activity field. Each loadUrl and reload reapplies the WebViewPreferences read from the
 * activity: user agent, colour inversion, JavaScript and images. The static throttle time and
 * YouTube flag are shared by every instance.
 */
package com.evtaren.app.lynx;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeIntents;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public class WebViewSupport extends WebView {

	public static final String logTag = WebViewSupport.class.getName();
	/**
	 * Captured in init before any override, so setPreferMobileSites can restore the platform's own
	 * agent later.
	 */
	public String defaultUserAgent;
	/**
	 * Static and only ever set to true, so once any instance finds the YouTube app, every instance
	 * treats it as installed.
	 */
	public static boolean youtubeInstalled;
	public final static String YOUTUBE_PACKAGE_NAME = "com.google.android.youtube";
	public LittleBrowserActivity activity;
	public String currentTitle;
	/**
	 * Set when a link's context menu is built and read later by that menu's click handler, so it
	 * holds the most recently long-pressed link.
	 */
	public String contextLink;

	/**
	 * Time of the last action bar toggle in milliseconds, shared by all instances; it starts at 0,
	 * so the first check always passes.
	 */
	public static volatile long lastToggleTime;

    public static LittleBrowserActivity getActivity(WebViewSupport ws) {
        return ws.activity;
    }

    public static String getContextLink(WebViewSupport ws) {
        return ws.contextLink;
    }

    public static String getCurrentTitle(WebViewSupport ws) {
        return ws.currentTitle;
    }

    public static void setCurrentTitle(WebViewSupport ws, String currentTitle) {
        ws.currentTitle = currentTitle;
    }

    /**
     * Called from onPageStarted with false for bundled asset pages, so home pages cannot be
     * zoomed.
     */
    public static void setZoomSupport(WebViewSupport ws, boolean support) {
        ws.applyZoomSettings(support);
    }

    /**
     * Goes through showToast, which posts to the UI thread, so it is usable from callbacks on
     * other threads.
     */
    public static void notifyUser(WebViewSupport ws, String s) {
        ws.showToast(s);
    }

    public static String getLogTag() {
        return logTag;
    }

    public static boolean isYoutubeInstalled() {
        return youtubeInstalled;
    }

    public class ChromeClient extends WebChromeClient {

		@Override public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);
			// Passes the raw progress value straight to the activity's progress display.
			activity.updateProgress(progress);
		}

		@Override public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Null and empty titles are both stored as "", so readers of currentTitle never see
			// null from this callback.
			if (title == null || title.length() == 0) {
				setCurrentTitle(WebViewSupport.this, "");
			} else {
				setCurrentTitle(WebViewSupport.this, title);
			}
		}


	}

	/**
	 * Localized strings exposed to page scripts as "localizer".
	 * 
	 */
	public class Localizer {

		@JavascriptInterface
		public String googleSearch() {
			return getActivity(WebViewSupport.this).getString(R.string.google_search);
		}

		@JavascriptInterface
		public String feelingLucky() {
			return getActivity(WebViewSupport.this).getString(R.string.feeling_lucky);
		}

		@JavascriptInterface
		public String search() {
			return getActivity(WebViewSupport.this).getString(R.string.search);
		}

		@JavascriptInterface
		public String lang() {
			// Falls back to an empty language code if the default locale lookup throws.
			try {
				return Locale.getDefault().getLanguage();
			} catch (Exception e) {
			}
			return "";
		}

	}

	public class WebClient extends WebViewClient {

		@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Bundled asset pages count as home, so zoom is switched off for them and on for every
			// other page.
			boolean isHome = isDefaultHomePage(url);
			setZoomSupport(WebViewSupport.this, !isHome);
			getActivity(WebViewSupport.this).onPageStarted(url);
		}

		/**
		 * http, https and about:blank return false, so the WebView loads them. Every other URL is
		 * handed to an app, or to the user as an error, and returns true so the WebView does not
		 * load it as well.
		 */
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				// Extension checks run before the scheme checks, so an https link ending in .pdf
				// is handed to openPdf rather than loaded here.
				if(url.endsWith(".mp3")){
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), "audio/*");
					view.getContext().startActivity(intent);
				} else if(url.endsWith(".mp4")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), "video/*");
					view.getContext().startActivity(intent);
				} else if(url.endsWith(".pdf")){
					openPdf(url);
				} else if (!url.startsWith("http:") && !url.startsWith("https:")) {
					if (url.startsWith("mailto:")) {
						sendMail(url);
					} else if (url.startsWith("tel:")) {
						getActivity(WebViewSupport.this).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
					} else if (url.startsWith("geo:")) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						getActivity(WebViewSupport.this).startActivity(intent);
					} else if (url.equals("about:blank")) {
						return false;
					} else {
						// Any failure to launch an app for an unknown scheme becomes an error
						// toast rather than a crash.
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							intent.addCategory(Intent.CATEGORY_BROWSABLE);
							intent.setComponent(null);
							intent.setSelector(null);
							getActivity(WebViewSupport.this).startActivity(intent);
						} catch (Exception e) {
							notifyUser(WebViewSupport.this, getActivity(WebViewSupport.this).getString(R.string.err_url, url));
						}
					}
				} else {
					// Plain http and https links fall through to the WebView itself.
					return false;
				}
			} catch (ActivityNotFoundException e) {
				// Catches a missing handler app for the media, mail, tel and geo intents above.
				notifyUser(WebViewSupport.this, getActivity(WebViewSupport.this).getString(R.string.err_url, url));
			}

			return true;
		}

		public final void sendMail(String url) {
			MailTo email = MailTo.parse(url);
			Intent i = new Intent(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { email.getTo() });
			i.putExtra(Intent.EXTRA_SUBJECT, email.getSubject());
			i.putExtra(Intent.EXTRA_TEXT, email.getBody());
			// A CC extra is attached only when the mailto URL has one; otherwise the extra is set
			// to null.
			i.putExtra(Intent.EXTRA_CC, email.getCc() == null ? null : new String[] { email.getCc() });
			i.setType("message/rfc822");
			getActivity(WebViewSupport.this).startActivity(i);
		}

		public final void openPdf(String url) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), "application/pdf");
				getActivity(WebViewSupport.this).startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// With no PDF app available, the document is loaded inside this WebView through an
				// online viewer page instead.
				loadUrl("http://docs.google.com/gview?embedded=true&url=" + url);
			}

		}

		public void openYoutube(String url) {
			getActivity(WebViewSupport.this).getPackageManager().getLaunchIntentForPackage(YOUTUBE_PACKAGE_NAME);
			getActivity(WebViewSupport.this).getPackageManager().getLaunchIntentForPackage("com.google.android.youtube1");
			// Without the YouTube app the request is dropped, and shouldInterceptRequest still
			// returns an empty response for it.
			if (!isYoutubeInstalled()) {
				return;
			}

			String videoId = extractVideoId(url);
			if (videoId != null) {
				Intent intent = YouTubeIntents.createPlayVideoIntent(getActivity(WebViewSupport.this), videoId);
				getActivity(WebViewSupport.this).startActivity(intent);
				notifyUser(WebViewSupport.this, getActivity(WebViewSupport.this).getString(R.string.redirect_youtube));
			} else {
				Log.d("MyWebViewClient", "unable to open url: " + url);
			}
		}

		/**
		 * Takes the text after the first "v=" up to the next "&", or to the end of the URL; for
		 * "watch?v=abc&t=5" it returns "abc", and it returns null when there is no "v=".
		 */
		public final String extractVideoId(String url) {
			int start = url.indexOf("v=");
			if (start != -1) {
				start = start + "v=".length();
				int end = url.indexOf("&", start);
				if (end == -1) {
					return url.substring(start);
				} else {
					return url.substring(start, end);
				}
			}
			return null;
		}

		@Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// Replaces ad requests with an empty text response so nothing is fetched; returning
			// null at the end lets the WebView load everything else normally.
			if (LittleBrowserApp.mAdBlock.isAd(url)) {
				return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
			} else if (url.contains("youtube.com")) {
				// Any request whose URL contains youtube.com is diverted to the YouTube app and
				// blanked inside the page.
				openYoutube(url);
				return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
			}
			return null;
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.e("MyWebViewClient", "Error: " + description);
			// Each load error is both logged and shown as a short toast.
			Toast.makeText(getContext(), description, Toast.LENGTH_SHORT).show();
		}

		@Override public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			String tabUrl = url;
			// The real URL is still passed along; only the URL meant for the tab is blanked for
			// bundled home pages.
			if (isDefaultHomePage(url)) {
				tabUrl = "";
			}
            getActivity(WebViewSupport.this).onPageUpdated(WebViewSupport.this, getCurrentTitle(WebViewSupport.this), url, tabUrl);
		}

	}

	/**
	 * Returns true and records the time when more than 500 ms have passed since the last recorded
	 * toggle: with lastToggleTime 1000, a call at 1400 gives 400 and returns false, while a call
	 * at 1600 gives 600, returns true and stores 1600.
	 */
	public static boolean isThrottleElapsed() {
		final long currentTime = System.currentTimeMillis();
		final long elapsedTime = currentTime - lastToggleTime;

		// do not allow toggles more than once per half second
		if (elapsedTime > 500) {
			lastToggleTime = System.currentTimeMillis();
			return true;
		}

		return false;
	}

	public static boolean isDefaultHomePage(String url) {
		if (url != null && url.startsWith("file:///android_asset")) {
			return true;
		}
		return false;
	}

	/**
	 * True when the current URL equals the user's custom home page or is a bundled asset page.
	 */
	public boolean atHomePage() {
		String customHomePage = activity.getPref().customHomePage();
		return (customHomePage != null && customHomePage.equals(getUrl())) || isDefaultHomePage(getUrl());
	}

	/**
	 * Returns false without loading anything when no custom home page is set, leaving the caller
	 * to choose another page.
	 */
	public boolean loadHomePage() {
		String customHomePage = activity.getPref().customHomePage();
		if (customHomePage == null) {
			return false;
		}
		loadUrl(customHomePage);
		return true;
	}

	@Override public void onScrollChanged(final int l, final int t, final int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// While the bar is visible it hides only if auto-hide is on and the page moved down more
		// than 10 px, for example oldt 100 to t 115.
		if (activity.getSupportActionBar().isShowing()) {
			if (!activity.getPref().autoHideActionBar()) {
				return;
			} else if (oldt != 0 && t > oldt + 10) {
				if (isThrottleElapsed()) {
					activity.hideActionBar();
				}
			}
		} else {

			// While hidden, it reappears at the top of the page or after scrolling up more than 20
			// px, for example oldt 200 to t 170.
			if (t == 0 || oldt > t + 20) {
				if (isThrottleElapsed()) {
					activity.showActionBar();
				}
			}
		}

	}

	public final void init() {
		// Must be read before applyPreferences can replace the user agent.
		defaultUserAgent = WebViewSupport.this.getSettings().getUserAgentString();
		// Returns at once here, because the activity is not yet set during construction;
		// preferences take effect on the first loadUrl or reload.
		applyPreferences();
		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		setScrollbarFadingEnabled(true);

		configureSettings(this.getSettings());

		this.setWebViewClient(new WebClient());
		this.setWebChromeClient(new ChromeClient());
		this.addJavascriptInterface(new Localizer(), "localizer");

		this.setFocusable(true);
		this.setFocusableInTouchMode(true);

		// Taking focus on touch lets form fields in the page receive keyboard input; returning
		// false keeps normal touch handling.
		this.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_UP:
						if (!v.hasFocus()) {
							v.requestFocus();
						}
						break;
				}
				return false;
			}
		});

		applyColourInversion(false);

	}

	private void setLoadImage(boolean loadImage) {
		if (loadImage) {
			getSettings().setBlockNetworkImage(false);
			getSettings().setLoadsImagesAutomatically(true);
		} else {
			getSettings().setBlockNetworkImage(true);
			getSettings().setLoadsImagesAutomatically(false);
		}
	}

	/**
	 * Stops loading and clears the content before destroying the WebView.
	 */
	@Override public void destroy() {
		stopLoading();
		loadData("", "text/html", "utf-8");
		super.destroy();
	}

	/**
	 * Images load when set to always load, or when set to load on Wi-Fi and Wi-Fi is connected;
	 * any other combination blocks them.
	 */
	public void initLoadImage(WebViewPreferences prefs) {
		boolean load = false;
		if (prefs.imageOption == LittleBrowserPreferences.ImageOption.LOAD_IMAGE) {
			load = true;
		} else if (NetworkHelper.isWifiConnected(activity) && prefs.imageOption == LittleBrowserPreferences.ImageOption.LOAD_WITH_WIFI) {
			load = true;
		}
		setLoadImage(load);
	}

	/**
	 * Makes the zoom controller user scalable on platforms whose settings
	 * provide setForceUserScalable.
	 */
	public final void enableUserScalable() {
		// A missing method is ignored quietly; any other reflection failure is logged.
		try {
			WebSettings settings = getSettings();
			Method method = settings.getClass().getMethod("setForceUserScalable", boolean.class);
			method.invoke(settings, true);
		} catch (NoSuchMethodException e) {
			// ignore
		} catch (Exception e) {
			Log.e(logTag, "unable to setForceUserScalable", e);
		}
	}

	public final void applyZoomSettings(boolean isNetworkPage) {
		this.getSettings().setSupportZoom(isNetworkPage);
		this.getSettings().setBuiltInZoomControls(isNetworkPage);
		this.getSettings().setUseWideViewPort(isNetworkPage);
	}

	/**
	 * Basic configuration for this WebView.
	 */
	public final void configureSettings(WebSettings settings) {
		// Images start blocked here and stay blocked until applyPreferences runs initLoadImage on
		// a load or reload.
		settings.setAllowFileAccess(true);
		settings.setSupportMultipleWindows(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		enableUserScalable();
		this.getSettings().setDisplayZoomControls(false);

		this.setLoadImage(false);

		settings.setLoadWithOverviewMode(true);
		//noinspection deprecation
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

	}

	/**
	 * Must be called before any page loads; it also records YouTube availability and registers
	 * this view for context menus.
	 */
	public void setActivity(LittleBrowserActivity a) {
		this.activity = a;
		PackageManager pm = a.getPackageManager();

		Intent youtubeLaunchIntent = pm.getLaunchIntentForPackage(YOUTUBE_PACKAGE_NAME);
		if (youtubeLaunchIntent != null) {
			youtubeInstalled = true;
		}

		activity.registerForContextMenu(this);
	}

	public final void applyPreferences() {
		if (activity == null) {
			return;
		}
		// Re-reads the preferences on each call, so changes take effect at the next load or
		// reload.
		WebViewPreferences prefs = activity.getWebViewPreferences();
		setPreferMobileSites(prefs.preferMobileSites);
		applyColourInversion(prefs.invertColours);
		setJavaScriptEnabled(prefs.enableJavascript);
		initLoadImage(prefs);
	}

	/**
	 * Ignores blank URLs; otherwise notifies the activity and reapplies the
	 * preferences before loading.
	 * 
	 */
	@Override public void loadUrl(String url) {
		if ("about:blank".equals(url) || url == null || url.trim().length() == 0) {
			Log.d(logTag, "Returning from loadUrl, not displaying about:blank");
			return;
		}
		activity.onLoadUrl(url);
		applyPreferences();
		super.loadUrl(url);
	}

	@Override public void reload() {
		applyPreferences();
		super.reload();
	}

	public final void showToast(final String msg) {
		try {
			// Posting to the UI thread lets WebView callbacks from other threads show toasts; any
			// error from posting is only logged.
			activity.runOnUiThread(new Runnable() {
				@Override public void run() {
					Toast.makeText(getActivity(WebViewSupport.this).getBaseContext(), msg, Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Throwable e) {
			Log.e(logTag, "error", e);
		}
	}

	public void setPreferMobileSites(boolean preferMobile) {
		if (preferMobile) {
			// Preferring mobile sites restores the platform's own agent; otherwise a fixed
			// desktop-style agent string is sent.
			this.getSettings().setUserAgentString(defaultUserAgent);
		} else {
			this.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.2; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.17 Safari/537.36");
		}
	}

	/**
	 * Handle back press on the WebView.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The activity gets the first chance to handle back; only if it declines does the
			// WebView's default key handling run.
			if (activity.handleBack()) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override public void onCreateContextMenu(ContextMenu menu) {
		super.onCreateContextMenu(menu);

		MenuItem.OnMenuItemClickListener handler = new MenuItem.OnMenuItemClickListener() {

			@Override public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					// The numbers handled here match the item ids added below: 1 opens the link in
					// a background tab, 2 opens it and switches to it, 3 shares it.
					case 1:
						getActivity(WebViewSupport.this).addTab(getContextLink(WebViewSupport.this), false);
						break;
					case 2:
						getActivity(WebViewSupport.this).addTab(getContextLink(WebViewSupport.this), true);
						break;
					case 3:
						getActivity(WebViewSupport.this).shareUrl(getContextLink(WebViewSupport.this), true);
						break;
					default:
						Log.e(getLogTag(), "Unable to handle context menu id: " + item.getItemId());
				}
				return true;
			}
		};
		WebView.HitTestResult result = getHitTestResult();
		// Images, including image links, get only the default menu with none of these items.
		if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
			return;
		}
		if (result.getType() == WebView.HitTestResult.ANCHOR_TYPE || result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {

			String url = result.getExtra();
			// Stored for the click handler, which runs after this method has returned.
			contextLink = url;
			menu.setHeaderTitle(url);
			MenuItem item = menu.add(0, 1, 0, activity.getString(R.string.open_new_tab));
			item.setOnMenuItemClickListener(handler);
			item = menu.add(0, 2, 0, activity.getString(R.string.open_new_tab_follow));
			item.setOnMenuItemClickListener(handler);

			item = menu.add(0, 3, 0, activity.getString(R.string.share));
			item.setOnMenuItemClickListener(handler);

		}
	}

    public void setJavaScriptEnabled(boolean enable){
        getSettings().setJavaScriptEnabled(enable);
    }

    public final void applyColourInversion(boolean invert){
        // From SDK 29, force-dark is switched on or off. Below 29, a platform class is
        // reached by reflection and the call is skipped if it is missing.
        if (Build.VERSION.SDK_INT >= 29) {
            if(invert) {
                getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        } else {
            try {
                Class<?> webSettingsClass = WebViewSupport.class.getClassLoader()
                        .loadClass("android.webkit.WebSettingsClassic");
                Method webSettingSetProperty = webSettingsClass.getMethod("setProperty", String.class, String.class);
                if (invert) {
                    // On older platforms, inversion is a pair of properties set together: the
                    // inverted flag and its contrast value.
                    webSettingSetProperty.invoke(getSettings(), "inverted", "true");
                    webSettingSetProperty.invoke(getSettings(), "inverted_contrast", "1");
                } else {
                    webSettingSetProperty.invoke(getSettings(), "inverted", "false");
                    webSettingSetProperty.invoke(getSettings(), "inverted_contrast", "0");
                }
            } catch (Exception e) {
                // ignore, not available on this platform
            }
        }
    }

	public WebViewSupport(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// init is skipped in layout editors, where WebView settings and activity calls are
		// unavailable.
		if (!this.isInEditMode()) {
			init();
		}
	}

	public WebViewSupport(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!this.isInEditMode()) {
			init();
		}
	}

	public WebViewSupport(Context context) {
		super(context);
		if (!this.isInEditMode()) {
			init();
		}
	}

}
