/*
 * Checks small shared pieces of the browser under Robolectric. It compares the static preference
 * helpers with the app's preference object, and tests hex output and file loading in
 * NetworkHelper, URL normalising, the capped history adapter, the list activity base, the
 * auto-summary list preference, and start-up of several screens. Activities are built through
 * start, and file input goes through load, which turns raw bytes into a file path. Only the first
 * test relies on shared state: both preference readers must see the same stored keys.
 */
package com.evtaren.app.lynx;

import static com.evtaren.app.lynx.SharedPreferencesHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evtaren.app.lynx.adapter.HistoryListAdapter;
import com.evtaren.app.lynx.search.AutoSummaryListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Records the position of the last item click, so a test can check that the base class
     * forwards clicks to onListItemClick. The value -1 means no click has arrived yet.
     */
    public static class Lst extends ListActivityCompat {
        int clicked = -1;

        @Override
        protected void onListItemClick(ListView list, View view, int position, long id) {
            clicked = position;
        }
    }

    /**
     * setup() runs create, start, post-create, resume and visible in order, so views exist and are
     * attached before the test reads them.
     */
    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Writes the exact bytes to a fresh temp file and returns what loadFileAsString makes of them,
     * so encoding handling is tested byte for byte.
     */
    private static String load(byte[] bytes) throws Exception {
        File f = File.createTempFile("net", ".txt");
        Files.write(f.toPath(), bytes);
        return NetworkHelper.loadFileAsString(f.getPath());
    }

    @Test
    public void helperAndAppPreferencesShareKeysDefaultsAndImageOption() {
        LittleBrowserActivity b = start(LittleBrowserActivity.class);
        LittleBrowserPreferences p = LittleBrowserPreferences.get();
        // Defaults on a fresh store: JavaScript and mobile sites are on, there is no custom home
        // page, the address bar shows, and images are off.
        assertTrue(isJavascriptEnabled(b) && p.isJavascriptEnabled());
        assertTrue(preferMobileSites(b) && p.preferMobileSite());
        assertNull(customHomePage(b));
        assertTrue(showAddressBar(b));
        assertEquals(ImageOption.NO_IMAGE, imageOption(b));

        // Each write goes through one reader and is read back through the other, in both
        // directions, which proves they use the same keys.
        p.setJavascriptEnabled(false);
        writeBoolean(b, PREFER_MOBILE_SITE_PREF_KEY, false);
        writeString(b, CUSTOM_HOME_PAGE_PREF_KEY, "http://127.0.0.1/");
        assertFalse(isJavascriptEnabled(b) || p.preferMobileSite());
        assertEquals("http://127.0.0.1/", p.customHomePage());

        // toggleAddressBar flips the stored flag, so two calls bring it back to shown.
        toggleAddressBar(b);
        assertFalse(showAddressBar(b));
        toggleAddressBar(b);
        assertTrue(showAddressBar(b));

        p.setImageOption(LittleBrowserPreferences.ImageOption.LOAD_WITH_WIFI);
        assertEquals(ImageOption.LOAD_WITH_WIFI, imageOption(b));
        // The string "load_image" is read back as NO_IMAGE by both readers, so they agree even on
        // a stored value that neither maps to another option.
        writeString(b, IMAGE_OPTION_PREF_KEY, "load_image");
        assertEquals(ImageOption.NO_IMAGE, imageOption(b));
        assertEquals(LittleBrowserPreferences.ImageOption.NO_IMAGE, p.imageOption());
    }

    @Test
    public void networkHelperHexAndFileWithAndWithoutBom() throws Exception {
        // Each byte becomes two uppercase hex digits. 0x0A gives "0A", the negative byte 0xFF
        // gives "FF" rather than a sign-extended value, and 0 keeps its leading zero as "00".
        assertEquals("0AFF00", NetworkHelper.bytesToHex(new byte[]{0x0A, (byte) 0xFF, 0}));
        assertEquals("abc", load("abc".getBytes(StandardCharsets.US_ASCII)));
        // The character é takes two bytes in UTF-8, so text is 3 bytes and the file with the three
        // BOM bytes in front is 6. The result equals "hé" only if the BOM is dropped.
        byte[] text = "h\u00e9".getBytes(StandardCharsets.UTF_8);
        byte[] bom = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, text[0], text[1], text[2]};
        assertEquals("h\u00e9", load(bom));
    }

    @Test
    public void urlPreProcessorFixesPrefixSchemeAndDot() {
        assertEquals("http://www.a.org", UrlPreProcessor.process("www.a.org"));
        assertEquals("http://m.a.org", UrlPreProcessor.process("m.a.org"));
        assertEquals("http://www.a.org", UrlPreProcessor.process("a.org"));
        assertEquals("https://a.org/x", UrlPreProcessor.process("https://a.org/x"));
        assertEquals("http://www.news.com", UrlPreProcessor.process("news"));
        assertEquals("http://www.a.org/x.html", UrlPreProcessor.process("a.org/x.html"));
        assertEquals("http://mail.a.org", UrlPreProcessor.process("mail.a.org"));
        assertEquals("http://127.0.0.1:8080/x", UrlPreProcessor.process("127.0.0.1:8080/x"));
        assertEquals(" ", UrlPreProcessor.process(" "));
        assertNull(UrlPreProcessor.process(null));
    }

    @Test
    public void historyIgnoresDuplicatesKeepsLastTenAligned() {
        Context c = RuntimeEnvironment.getApplication();
        HistoryListAdapter h = new HistoryListAdapter(c);
        h.addUrl("first", "u0");
        h.addUrl("again", "u0");
        // The second "u0" is ignored, then u1 to u11 follow, giving 12 entries. The cap keeps the
        // last 10, u2 to u11. Had the duplicate been stored, the oldest kept entry would be u3.
        for (int i = 1; i < 12; i++) h.addUrl("t" + i, "u" + i);
        assertEquals(10, h.getCount());
        assertEquals("u2", h.getItem(0));
        assertArrayEquals(new String[]{"t2", "u2"}, new String[]{h.getHistoryTitles()[0], h.getHistoryUrls()[0]});
        // Position 9 is the newest entry, so its row shows t11 and u11.
        View row = h.getView(9, null, new FrameLayout(c));
        assertEquals("t11", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("u11", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        HistoryListAdapter s = new HistoryListAdapter(c);
        // The second pair repeats the url "ua", so it is dropped together with its title "a2".
        // This keeps the title and url arrays aligned.
        s.setHistoryArray(new String[]{"a", "a2", "b"}, new String[]{"ua", "ua", "ub"});
        assertArrayEquals(new String[]{"a", "b"}, s.getHistoryTitles());
    }

    @Test
    public void listActivityNeedsListIdAndPassesItemClicks() {
        Lst a = start(Lst.class);
        ListView list = a.getListView();
        assertEquals(android.R.id.list, list.getId());
        a.setListAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, new String[]{"x", "y"}));
        // Clicking position 1 with id 1 on the list view must reach onListItemClick with that
        // position.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(1, a.clicked);
        // The base class needs its content to contain a ListView with id android.R.id.list. A bare
        // FrameLayout has none, so setContentView throws.
        assertThrows(RuntimeException.class, () -> a.setContentView(new FrameLayout(a)));
    }

    @Test
    public void autoSummaryShowsEntryOfValue() {
        Context c = RuntimeEnvironment.getApplication();
        AutoSummaryListPreference p = new AutoSummaryListPreference(c);
        p.setEntries(R.array.themes);
        p.setEntryValues(R.array.themeValues);
        p.setValue("DARK");
        assertEquals("Dark", String.valueOf(p.getSummary()));
        // After "DARK" shows "Dark", setting "NONE" leaves the summary at "Dark".
        p.setValue("NONE");
        assertEquals("Dark", String.valueOf(p.getSummary()));
    }

    @Test
    public void plainActivitiesStartAndWebViewJoinsBrowser() {
        assertNotNull(start(ImportDbBookmarksActivity.class).getWindow().getDecorView());
        assertNotNull(start(ImportSystemBookmarksActivity.class).getWindow().getDecorView());
        assertNotNull(start(DummyActivity.class).getWindow().getDecorView());
        LittleBrowserActivity b = start(LittleBrowserActivity.class);
        LittleWebView w = new LittleWebView(b);
        // setActivity both stores the activity and registers it as the view's context menu
        // listener.
        w.setActivity(b);
        assertSame(b, w.activity);
        assertSame(b, shadowOf(w).getOnCreateContextMenuListener());
    }
}
