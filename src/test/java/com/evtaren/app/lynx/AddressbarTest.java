/*
 * Robolectric tests of the browser's address bar. They cover entered text becoming a URL or a
 * search, the long-press popup copying and pasting, typed letters bringing suggestions that merge
 * bookmarks with web phrases, and suggestion bodies parsing from gzip or plain JSON. start runs a
 * local SuggestServer and replaces the app's shared Volley queue with one whose connections go to
 * that server; stop cancels any search task and shuts both down. Helpers type text, press Enter,
 * run the main looper and read the last URL loaded into the WebView, so each test drives the bar
 * as a user would.
 */
package com.evtaren.app.lynx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.evtaren.app.lynx.adapter.LynxSearchResult;
import com.evtaren.app.lynx.bookmark.BookmarkContentProvider;
import com.evtaren.app.lynx.search.GzipJsonArrayRequest;
import com.evtaren.app.lynx.search.MyVolley;
import com.evtaren.app.lynx.search.SearchAsyncTask;
import com.evtaren.app.lynx.search.SearchEditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import suggest.SuggestServer;

@RunWith(RobolectricTestRunner.class)
public class AddressbarTest {
    /**
     * Prefix of every search URL; after it, spaces become + and reserved characters are
     * percent-encoded, as the assertions show.
     */
    static final String GOOGLE = "http://www.google.com/search?ie=UTF-8&oe=UTF-8&q=";
    LittleBrowserActivity activity;
    SearchEditText bar;
    SuggestServer server;
    RequestQueue queue;

    @Before
    public void start() throws IOException {
        server = new SuggestServer();
        // The server picks the port when it starts, and the HurlStack below captures it.
        int port = server.start();
        activity = Robolectric.buildActivity(LittleBrowserActivity.class).setup().get();
        bar = activity.actionBarHelper.searchText;
        // The queue the app built is stopped before the shared field is replaced, so only the test
        // queue serves requests.
        MyVolley.requestQueue.stop();
        queue = Volley.newRequestQueue(activity, new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                // Rewrites the suggestion service's https origin to the local server over plain
                // http, keeping the path and query.
                return super.createConnection(new URL(url.toString()
                        .replace("https://duckduckgo.com", "http://127.0.0.1:" + port)));
            }
        });
        MyVolley.requestQueue = queue;
    }

    @After
    public void stop() {
        // searchTask is null when no search started, as with one-letter or URL-like text.
        if (bar.searchTask != null) {
            bar.searchTask.cancel(true);
        }
        server.stop();
        queue.stop();
    }

    void type(String text) {
        bar.requestFocus();
        // Replaces the whole text through the Editable, so listeners on the text see one change,
        // as they would from typing.
        bar.getText().replace(0, bar.length(), text);
    }

    String enter(String text) {
        type(text);
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return loaded();
    }

    String loaded() {
        // idle() runs everything queued on the main looper, so work triggered by a key or a menu
        // item finishes before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the last URL loaded, so a step that loads nothing leaves the previous URL in
        // place.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    void menu(int id) {
        bar.performLongClick();
        // performIdentifierAction picks the item by its id without touching the screen.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
    }

    ClipboardManager clipboard() {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    void bookmark(String name, String url) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        // Inserts through the content provider, the same store the suggestion rows are drawn from
        // in the tests below.
        activity.getContentResolver().insert(BookmarkContentProvider.CONTENT_URI, values);
    }

    List<String> suggestions() throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, about 10 s in all, idling the main looper each
        // time so the task's main-thread callbacks can run.
        for (int i = 0; i < 500 && bar.searchTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(AsyncTask.Status.FINISHED, bar.searchTask.getStatus());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < bar.getAdapter().getCount(); i++) {
            LynxSearchResult r = (LynxSearchResult) bar.getAdapter().getItem(i);
            // Each row reads as type, title and URL, for example WEB weather followed by its
            // search URL.
            rows.add(r.type + " " + r.getTitle() + " " + r.getUrl());
        }
        return rows;
    }

    @Test
    public void enteredTextLoadsAsUrlSearchOrHostAndPopupCopiesAndPastesAndGoes() {
        // A bare host and an IPv4 address get the http scheme, while words separated by spaces
        // become a search.
        assertEquals("http://example.com", enter("example.com"));
        assertEquals(GOOGLE + "cheap+flights+to+rome", enter("cheap flights to rome"));
        assertEquals("http://192.168.1.1", enter("192.168.1.1"));

        type("news.example.org/today");
        // Item 501 copies the bar's text to the clipboard and shows the text_copied toast.
        menu(501);
        assertEquals("news.example.org/today", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());

        clipboard().setPrimaryClip(ClipData.newPlainText("l", "https://example.org/pasted"));
        // Item 503 pastes the clipboard and loads it at once.
        menu(503);
        assertEquals("https://example.org/pasted", loaded());
    }

    @Test
    public void navigationRulesForPrefixesSchemesSpacesAndKeyboardAction() {
        assertEquals("http://www.example.com", enter("www.example.com"));
        assertEquals("ftp://ftp.example.com", enter("ftp.example.com"));
        // Surrounding spaces are trimmed, and an explicit scheme is kept unchanged.
        assertEquals("https://example.com/a?b=c", enter("  https://example.com/a?b=c "));
        // A space makes it a search even though it ends like a domain; in c++ each + becomes %2B,
        // because a bare + would read as a space.
        assertEquals(GOOGLE + "new+york.com", enter("new york.com"));
        assertEquals(GOOGLE + "c%2B%2B", enter("c++"));

        type("example.net");
        // The keyboard's Go action loads the text just as Enter does.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.net", loaded());

        clipboard().setPrimaryClip(ClipData.newPlainText("l", "example.org"));
        // Item 502 only pastes into the bar: the text changes but nothing loads, so the last URL
        // stays the one from before.
        menu(502);
        assertEquals("example.org", bar.getText().toString());
        assertEquals("http://example.net", loaded());
        // IME_NULL, the action an Enter key sends, then loads the pasted host.
        bar.onEditorAction(EditorInfo.IME_NULL);
        assertEquals("http://example.org", loaded());
    }

    @Test
    public void typedLettersMergeBookmarksAndWebPhrasesAndAClickLoadsTheEntry() throws Exception {
        // Two bookmark names contain we and Cats does not, so Cats must not appear.
        bookmark("Swedish weather", "http://smhi.example/");
        bookmark("Alpine weather", "http://alpine.example/");
        bookmark("Cats", "http://cats.example/");
        type("we");
        // Bookmarks and web phrases share one list: Alpine weather leads, the five phrases follow,
        // and Swedish weather ends it.
        assertEquals(List.of("BOOKMARK Alpine weather http://alpine.example/",
                "WEB weather " + GOOGLE + "weather",
                "WEB weather tomorrow " + GOOGLE + "weather+tomorrow",
                "WEB weather radar " + GOOGLE + "weather+radar",
                "WEB weather forecast " + GOOGLE + "weather+forecast",
                "WEB weather today " + GOOGLE + "weather+today",
                "BOOKMARK Swedish weather http://smhi.example/"), suggestions());

        bar.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the third row, weather tomorrow, so its search URL loads.
        shadowOf(activity.getApplication()).getLatestListPopupWindow().performItemClick(2);
        assertEquals(GOOGLE + "weather+tomorrow", loaded());
    }

    @Test
    public void oneLetterOrUrlLikeTextStartsNoSearchAndAFailedRequestStillGivesBookmarks() throws Exception {
        // One letter, a dotted host, a bare http and www each start no task, so searchTask stays
        // null.
        for (String text : new String[] {"w", "we.example", "http", "www"}) {
            type(text);
            assertNull(text, bar.searchTask);
        }

        bookmark("Alpine weather", "http://alpine.example/");
        bookmark("Swedish weather", "http://smhi.example/");
        // With the server stopped the web request fails, yet the bookmark rows still come back and
        // a toast reports the failure.
        server.stop();
        type("we");
        assertEquals(List.of("BOOKMARK Alpine weather http://alpine.example/",
                "BOOKMARK Swedish weather http://smhi.example/"), suggestions());
        assertEquals("Unable to search. Please check internet connection", ShadowToast.getTextOfLatestToast());
        type("we.example");
        // URL-like text empties the list instead of keeping the earlier rows.
        assertEquals(0, bar.getAdapter().getCount());

        type("we");
        // Keeps the task started for we, so the test can show that clearing the text cancels it.
        SearchAsyncTask pending = bar.searchTask;
        type("");
        // Empty text gives no rows.
        assertEquals(List.of(), suggestions());
        assertTrue(pending.isCancelled());
    }

    Response<JSONArray> parse(byte[] body, Map<String, String> headers) {
        // Builds a request only to call its parser directly on a 200 response with the given body
        // and headers; no network is involved.
        return new GzipJsonArrayRequest("http://127.0.0.1/", null, null)
                .parseNetworkResponse(new NetworkResponse(200, body, headers, false, 0));
    }

    @Test
    public void gzipAndPlainBodiesParseAndNonJsonGivesParseError() throws IOException {
        // The non-ASCII é checks that both paths decode the body as UTF-8.
        byte[] json = "[{\"phrase\":\"caf\u00e9\"}]".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(json);
        }
        Map<String, String> utf8 = Map.of("Content-Type", "application/json; charset=UTF-8");
        // The encoding value is GZIP in upper case, so these assertions also check that the parser
        // accepts that spelling.
        Map<String, String> gz = Map.of("Content-Encoding", "GZIP", "Content-Type", "application/json; charset=UTF-8");
        assertEquals("caf\u00e9", parse(zipped.toByteArray(), gz).result.optJSONObject(0).optString("phrase"));
        assertEquals("caf\u00e9", parse(json, utf8).result.optJSONObject(0).optString("phrase"));

        // Text that is not a JSON array yields a ParseError in the response instead of a thrown
        // exception.
        assertTrue(parse("not json".getBytes(), Collections.emptyMap()).error instanceof ParseError);
        // A plain body sent under a gzip header also yields a ParseError, because the header alone
        // decides that the body gets unzipped.
        assertTrue(parse(json, gz).error instanceof ParseError);
    }
}
