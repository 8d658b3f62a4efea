/*
 * Exercises the bookmark features end to end under Robolectric: bookmarking the current page from
 * the browser, the add and edit forms, the manage and search lists, HTML backup and restore, the
 * content provider's URI routing and the ORMLite DAO. The tests share static helpers. browser()
 * builds a browser with a finished page, start() launches whatever screen an intent names, and
 * rows() counts stored bookmarks through the provider. await() drives the main looper until a
 * condition holds, so any check that depends on background work must come after an await rather
 * than directly after a click. The static field last passes the activity that runFromDrawer()
 * launched back to the test.
 */
package com.evtaren.app.lynx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ActionMode;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.evtaren.app.lynx.bookmark.Bookmark;
import com.evtaren.app.lynx.bookmark.BookmarkContentProvider;
import com.evtaren.app.lynx.db.BookmarkDbAdapter;
import com.evtaren.app.lynx.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Three distinct target urls. A is also the page that browser() loads, so bookmarking that
     * page conflicts with any bookmark already stored on A.
     */
    static final String A = "http://127.0.0.1/a", B = "http://127.0.0.1/b", C = "http://127.0.0.1/c";

    /**
     * Each round checks the condition, then fails if 10 seconds have passed, then advances the
     * main looper clock by 20 ms so posted and delayed tasks run, then sleeps 10 ms. A condition
     * that is already true returns at once, without idling the looper.
     */
    static void await(BooleanSupplier c) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Queries the whole bookmark URI with no projection or selection, so it counts rows written by
     * any path: the adapter, the forms or the provider. try-with-resources closes the cursor.
     */
    static int rows() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(BookmarkContentProvider.CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Nothing really loads
     * under Robolectric, so the title and page-finished callbacks are fired by hand. This gives
     * the page the title "Page A" and the given url, and the add form later receives both as
     * extras.
     */
    static LittleBrowserActivity browser(String url) {
        LittleBrowserActivity b = Robolectric.buildActivity(LittleBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        WebView w = b.webView;
        shadowOf(w).getWebChromeClient().onReceivedTitle(w, "Page A");
        shadowOf(w).getWebViewClient().onPageFinished(w, url);
        return b;
    }

    /**
     * Checks that the intent explicitly targets cls before building it. A click that opened a
     * different screen therefore fails here instead of misbehaving later.
     */
    static <T extends Activity> T start(Class<T> cls, Intent i) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Returns the resource id that the toggle's drawable was created from. This tells the
     * outlined, not-bookmarked icon apart from the filled, bookmarked one.
     */
    static int icon(Activity a) {
        ImageView v = a.findViewById(R.id.toggle_bookmark);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toggleAddsThroughTheFormRefusesBlankAndDuplicateAndRemoves() throws Exception {
        LittleBrowserActivity b = browser(A);
        assertEquals(R.drawable.ic_bookmark_border_black_24px, icon(b));
        // On a page that is not bookmarked, the toggle opens the add form for a result. The start
        // may happen on a later looper turn, hence the await.
        b.findViewById(R.id.toggle_bookmark).performClick();
        await(() -> shadowOf(b).peekNextStartedActivityForResult() != null);
        // Takes the same intent that the peek above saw. It carries the page title and url as the
        // "name" and "url" extras.
        Intent add = shadowOf(b).getNextStartedActivity();
        assertEquals("Page A", add.getStringExtra("name"));
        assertEquals(A, add.getStringExtra("url"));

        AddBookmarkActivity form = start(AddBookmarkActivity.class, add);
        EditText name = form.findViewById(R.id.name);
        assertEquals("Page A", name.getText().toString());
        // A name of only spaces is refused with the missing-name toast, and no row is written.
        name.setText("  ");
        form.findViewById(R.id.ok).performClick();
        assertEquals(form.getString(R.string.err_missing_bookmark_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows());
        // A padded name is accepted, and the form finishes with RESULT_OK after the write.
        name.setText(" Mine ");
        form.findViewById(R.id.ok).performClick();
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(1, rows());
        // Only after the form's result reaches the browser does the icon switch to filled.
        shadowOf(b).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(R.drawable.ic_bookmark_black_24px, icon(b));

        // Reuses the same intent, so the url is again A. The duplicate url is refused with a toast
        // that names the existing bookmark ("Mine"), and the form stays open.
        AddBookmarkActivity again = start(AddBookmarkActivity.class, add);
        again.findViewById(R.id.ok).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().contains("same url"));
        assertEquals("Another bookmark (Mine) with the same url already exist.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // A new url B with the already-used name "Mine" is refused on the name, and the count
        // stays at 1.
        AddBookmarkActivity other = start(AddBookmarkActivity.class, new Intent(add).putExtra("url", B));
        ((EditText) other.findViewById(R.id.name)).setText("Mine");
        other.findViewById(R.id.ok).performClick();
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("Mine was"));
        assertFalse(other.isFinishing());
        assertEquals(1, rows());

        // On a bookmarked page the toggle deletes the bookmark directly, with no form. The row
        // removal and the icon change are awaited separately because both happen asynchronously.
        b.findViewById(R.id.toggle_bookmark).performClick();
        await(() -> rows() == 0);
        await(() -> icon(b) == R.drawable.ic_bookmark_border_black_24px);
    }

    /**
     * The list fragment is looked up under android.R.id.content, which is the container it
     * occupies in these screens.
     */
    static ListView list(Activity a) {
        return ((ListFragment) a.getFragmentManager().findFragmentById(android.R.id.content)).getListView();
    }

    /**
     * Reads the text1 view of each attached row view and puts a comma after each one, for example
     * "Alpha,Beta,". Only rows on screen are included, and an empty list gives "".
     */
    static String names(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++)
            sb.append(((TextView) lv.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(',');
        return sb.toString();
    }

    /**
     * Each number is used both as a child index and as an adapter position. This holds only while
     * the list is scrolled to the top. The scrolled test checks rows by long-click and passes no
     * numbers here. The action then runs from the menu of the activity's private actionMode, so it
     * applies to whatever is currently checked.
     */
    static void act(ManageBookmarksActivity m, ListView lv, int action, int... rows) {
        for (int row : rows) lv.performItemClick(lv.getChildAt(row), row, lv.getItemIdAtPosition(row));
        ((ActionMode) ReflectionHelpers.getField(m, "actionMode")).getMenu().performIdentifierAction(action, 0);
    }

    @Test
    public void manageDeletesCheckedRenamesFiltersAndOpens() throws Exception {
        LittleBrowserActivity b = browser(A);
        // Five bookmarks are added in unsorted order straight through the browser's adapter.
        for (String n : "Beta,Alpha,Gamma,Delta,Kappa".split(",")) b.bookmarkDb.createBookmark(n, "http://127.0.0.1/" + n);
        // A search intent with query "mm" matches only Gamma. This shows the screen filters by a
        // substring of the name.
        ListView found = list(start(ManageBookmarksActivity.class, new Intent(Intent.ACTION_SEARCH)
                .setClass(b, ManageBookmarksActivity.class).putExtra(SearchManager.QUERY, "mm")));
        await(() -> names(found).equals("Gamma,"));

        b.findViewById(R.id.manage_bookmarks).performClick();
        Intent mi = shadowOf(b).getNextStartedActivity();
        ManageBookmarksActivity m = start(ManageBookmarksActivity.class, mi);
        ListView lv = list(m);
        // The full list is sorted by name, whatever order the rows were inserted in.
        await(() -> names(lv).equals("Alpha,Beta,Delta,Gamma,Kappa,"));
        // Checks Beta and deletes it. Nothing is removed until the confirmation dialog's positive
        // button is pressed.
        act(m, lv, R.id.delete, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> names(lv).equals("Alpha,Delta,Gamma,Kappa,"));
        // Rows 1 and 2 of "Alpha,Delta,Gamma,Kappa," are Delta and Gamma. Both are deleted with a
        // single confirmation.
        act(m, lv, R.id.delete, 1, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> names(lv).equals("Alpha,Kappa,"));
        assertEquals(2, rows());

        // With Alpha checked, edit opens the edit form. After renaming it to Zed and passing the
        // result back, the list re-sorts to "Kappa,Zed,".
        act(m, lv, R.id.edit, 0);
        Intent ei = shadowOf(m).getNextStartedActivity();
        EditBookmarkActivity e = start(EditBookmarkActivity.class, ei);
        ((EditText) e.findViewById(R.id.name)).setText("Zed");
        e.findViewById(R.id.ok).performClick();
        await(e::isFinishing);
        shadowOf(m).receiveResult(ei, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        await(() -> names(lv).equals("Kappa,Zed,"));

        // The search view is the action view of the first options-menu item. Typing filters the
        // list live, and clearing the text restores the full list.
        SearchView search = (SearchView) shadowOf(m).getOptionsMenu().getItem(0).getActionView();
        search.setQuery("ze", false);
        await(() -> names(lv).equals("Zed,"));
        search.setQuery("", false);
        await(() -> names(lv).equals("Kappa,Zed,"));

        // The row's go button finishes the screen with RESULT_OPEN_URL. When that result reaches
        // the browser for the manage intent, the browser loads Kappa's url.
        lv.getChildAt(0).findViewById(R.id.go).performClick();
        assertEquals(ManageBookmarksActivity.RESULT_OPEN_URL, shadowOf(m).getResultCode());
        shadowOf(b).receiveResult(mi, 2002, shadowOf(m).getResultIntent());
        assertEquals("http://127.0.0.1/Kappa", shadowOf(b.webView).getLastLoadedUrl());
    }

    @Test
    public void scrolledRowsAreTheOnesCheckedRenamedAndDeletedAndNewSearchOrRecreationKeepsTheList() throws Exception {
        BookmarkDbAdapter db = new BookmarkDbAdapter(RuntimeEnvironment.getApplication());
        // Thirty bookmarks, N10 to N39, whose two-digit names sort in numeric order. That is more
        // than fit on screen.
        for (int i = 10; i < 40; i++) db.createBookmark("N" + i, "http://127.0.0.1/" + i);
        ActivityController<ManageBookmarksActivity> mc = Robolectric.buildActivity(ManageBookmarksActivity.class).setup();
        ManageBookmarksActivity m = mc.get();
        ListView lv = list(m);
        await(() -> names(lv).startsWith("N10,"));
        // Scrolls so that position 20 (N30) is the first visible row. Child 1 is then position 21,
        // which is N31.
        lv.setSelection(20);
        await(() -> names(lv).startsWith("N30,N31,"));
        // The long-click passes the real adapter position 21 with child 1. The checked id must
        // belong to N31, not to whatever sits at position 1.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(1), 21, lv.getItemIdAtPosition(21));
        assertArrayEquals(new long[] {lv.getItemIdAtPosition(21)}, lv.getCheckedItemIds());
        // With no numbers given, edit applies to the item checked by the long-click, and the form
        // receives that item's id in "_id".
        act(m, lv, R.id.edit);
        Intent ei = shadowOf(m).getNextStartedActivity();
        assertEquals(lv.getItemIdAtPosition(21), ei.getLongExtra("_id", 0));
        EditBookmarkActivity e = start(EditBookmarkActivity.class, ei);
        ((EditText) e.findViewById(R.id.name)).setText("N12");
        e.findViewById(R.id.ok).performClick();
        await(() -> "N12 was already used for a different bookmark.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(e.isFinishing());
        ((EditText) e.findViewById(R.id.name)).setText("N31");
        e.findViewById(R.id.ok).performClick();
        await(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());

        // The same row is checked again and deleted, leaving 29 rows and no bookmark for the /31
        // url.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(1), 21, lv.getItemIdAtPosition(21));
        act(m, lv, R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> rows() == 29);
        assertNull(db.fetchBookmarkNameByUrl("http://127.0.0.1/31"));

        // After recreation, a RESULT_OK for request 101 with null data must be handled. A search
        // for "N3" then matches N30 to N39 except the deleted N31, which is 9 rows starting
        // "N30,N32,N33,".
        mc.recreate();
        mc.get().onActivityResult(101, Activity.RESULT_OK, null);
        mc.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "N3"));
        ListView again = list(mc.get());
        await(() -> again.getCount() == 9 && names(again).startsWith("N30,N32,N33,"));
    }

    /**
     * The search screen lists name matches for the query. A new search intent replaces the list,
     * and tapping a row returns that bookmark's url.
     */
    @Test
    public void searchListsMatchesAndTapReturnsThatUrl() throws Exception {
        BookmarkDbAdapter db = new BookmarkDbAdapter(RuntimeEnvironment.getApplication());
        db.createBookmark("Alpha", A);
        db.createBookmark("Beta", B);
        db.createBookmark("Delta", C);
        ActivityController<SearchBookmarkActivity> sc = Robolectric.buildActivity(SearchBookmarkActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "lph")).setup();
        ListView first = list(sc.get());
        // "lph" matches only Alpha. "ta" below matches both Beta and Delta.
        await(() -> names(first).equals("Alpha,"));
        sc.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ta"));
        SearchBookmarkActivity s = sc.get();
        ListView lv = list(s);
        await(() -> names(lv).equals("Beta,Delta,"));
        // Row 1 is Delta, so the result is RESULT_OK with C in the "url" extra.
        lv.performItemClick(lv.getChildAt(1), 1, lv.getItemIdAtPosition(1));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals(C, shadowOf(s).getResultIntent().getStringExtra("url"));
    }

    /**
     * Holds the activity that runFromDrawer() most recently launched, so a test can read its
     * result code.
     */
    static Activity last;

    /**
     * Clicks the drawer button, starts the activity it launched, accepts that activity's
     * confirmation dialog, waits for it to finish and returns the latest toast text, which is the
     * outcome message.
     */
    static String runFromDrawer(LittleBrowserActivity b, int button, Class<? extends Activity> cls) throws Exception {
        b.findViewById(button).performClick();
        Activity a = last = start(cls, shadowOf(b).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(a::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void backupWritesAnchorsAndRestoreAddsOnlyMissingOnes() throws Exception {
        LittleBrowserActivity b = browser(A);
        b.bookmarkDb.createBookmark("Beta", B);
        b.bookmarkDb.createBookmark("Alpha", A);
        // The backup file on external storage. A second copy with the same name goes to the app's
        // private files.
        File f = new File(Environment.getExternalStorageDirectory(), "LynxBrowser/lynx_bookmark.html");
        assertEquals("2 bookmarks backed up", runFromDrawer(b, R.id.backup_bookmarks, BackupBookmarksActivity.class));
        String html = new String(Files.readAllBytes(f.toPath()));
        // Bookmarks are written sorted by name, one anchor per line, each ending in <br> and a
        // newline.
        assertEquals("<a href=\"" + A + "\">Alpha</a><br>\n<a href=\"" + B + "\">Beta</a><br>\n", html);
        assertEquals(html, new String(Files.readAllBytes(b.getFileStreamPath("lynx_bookmark.html").toPath())));

        // Passing null selection and arguments deletes every bookmark.
        b.bookmarkDb.deleteBookmarks(null, null);
        assertEquals("2 bookmarks restored", runFromDrawer(b, R.id.restore_bookmarks, RestoreBookmarksActivity.class));
        assertEquals(Activity.RESULT_OK, shadowOf(last).getResultCode());
        assertEquals(2, rows());
        // A second restore adds 0, because every url in the file already has a bookmark.
        assertEquals("0 bookmarks restored", runFromDrawer(b, R.id.restore_bookmarks, RestoreBookmarksActivity.class));
        assertEquals(2, rows());

        b.bookmarkDb.deleteBookmarks(null, null);
        // With the private copy deleted, restore still finds 2 bookmarks, so it also reads the
        // external file.
        b.deleteFile("lynx_bookmark.html");
        assertEquals("2 bookmarks restored", runFromDrawer(b, R.id.restore_bookmarks, RestoreBookmarksActivity.class));

        // Backing up an empty table reports the no-bookmark error and leaves the earlier external
        // file unchanged.
        b.bookmarkDb.deleteBookmarks(null, null);
        assertEquals(b.getString(R.string.err_no_bookmark_found),
                runFromDrawer(b, R.id.backup_bookmarks, BackupBookmarksActivity.class));
        assertEquals(html, new String(Files.readAllBytes(f.toPath())));
    }

    @Test
    public void backupEscapesQuotesAndMarkupAndRestoreGivesThemBack() throws Exception {
        LittleBrowserActivity b = browser(A);
        String name = "Tom's \"<b>\" & co", url = B + "?a=1&b=<2>";
        b.bookmarkDb.createBookmark(name, url);
        runFromDrawer(b, R.id.backup_bookmarks, BackupBookmarksActivity.class);
        // In both the href and the text, &, <, >, " and ' are written as &amp;, &lt;, &gt;, &quot;
        // and &#39;.
        assertEquals("<a href=\"" + B + "?a=1&amp;b=&lt;2&gt;\">Tom&#39;s &quot;&lt;b&gt;&quot; &amp; co</a><br>\n",
                new String(Files.readAllBytes(b.getFileStreamPath("lynx_bookmark.html").toPath())));
        b.bookmarkDb.deleteBookmarks(null, null);
        assertEquals("1 bookmarks restored", runFromDrawer(b, R.id.restore_bookmarks, RestoreBookmarksActivity.class));
        // Restore decodes the entities, so the exact original name is stored again under the
        // original url.
        assertEquals(name, b.bookmarkDb.fetchBookmarkNameByUrl(url));
    }

    @Test
    public void providerRoutesTypesDuplicatesAndUnknownUris() {
        ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        Uri all = BookmarkContentProvider.CONTENT_URI, sugg = BookmarkContentProvider.CONTENT_SEARCH_SUGGESTION_URI;
        ContentValues v = new ContentValues();
        v.put("name", "Beta");
        v.put("url", B);
        // An insert returns the new item's URI. Inserting the same values again returns null and
        // adds no row.
        Uri beta = r.insert(all, v);
        assertNull(r.insert(all, v));
        v.put("name", "Alpha");
        v.put("url", A);
        assertNotNull(r.insert(all, v));

        // The collection URI lists rows sorted by name, and an item URI returns just that row.
        assertEquals("Alpha,Beta,", col(r.query(all, null, null, null, null), "name"));
        assertEquals("Beta,", col(r.query(beta, null, null, null, null), "name"));
        String[] p = {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1, "url"};
        // The suggestion URI with no path segment returns every row, with the name in
        // SUGGEST_COLUMN_TEXT_1. An appended segment filters names by substring, so "lp" gives
        // Alpha.
        assertEquals("Alpha,Beta,", col(r.query(sugg, p, null, null, null), SearchManager.SUGGEST_COLUMN_TEXT_1));
        assertEquals("Alpha,", col(r.query(Uri.withAppendedPath(sugg, "lp"), p, null, null, null), SearchManager.SUGGEST_COLUMN_TEXT_1));
        // A filter that contains a double quote gives an empty result instead of an error.
        assertEquals("", col(r.query(Uri.withAppendedPath(sugg, "a\"b"), p, null, null, null), "url"));
        String[] id = {SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID};
        // The intent-data-id column holds the row id, which matches the last segment of the item
        // URI.
        assertEquals(beta.getLastPathSegment() + ",", col(r.query(Uri.withAppendedPath(sugg, "et"), id, null, null, null), id[0]));

        assertEquals(BookmarkContentProvider.CONTENT_TYPE, r.getType(all));
        assertEquals(BookmarkContentProvider.CONTENT_ITEM_TYPE, r.getType(beta));
        assertEquals(SearchManager.SUGGEST_MIME_TYPE, r.getType(sugg));
        Uri bad = Uri.parse("content://" + BookmarkContentProvider.AUTHORITY + "/other");
        // An unknown path throws on getType and query, and insert on an item URI throws. delete on
        // an unknown path returns 0 instead of throwing.
        assertThrows(IllegalArgumentException.class, () -> r.getType(bad));
        assertThrows(IllegalArgumentException.class, () -> r.query(bad, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> r.insert(beta, v));
        assertEquals(0, r.delete(bad, null, null));
        assertEquals(1, r.delete(beta, null, null));
        assertEquals("Alpha,", col(r.query(all, null, null, null, null), "name"));

        BookmarkDbAdapter db = new BookmarkDbAdapter(RuntimeEnvironment.getApplication());
        // Even after close(), the adapter can still create a bookmark and returns a positive id.
        db.close();
        assertTrue(db.createBookmark("Gamma", C) > 0);
    }

    /**
     * Joins the named column of every row, each followed by a comma, then closes the cursor.
     * getColumnIndexOrThrow fails if the column is not in the projection.
     */
    static String col(Cursor c, String name) {
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) sb.append(c.getString(c.getColumnIndexOrThrow(name))).append(',');
        c.close();
        return sb.toString();
    }

    @Test
    public void ormLiteDaoStoresAndReadsABookmark() throws Exception {
        // create() assigns the generated id to bm.id, which queryForId then uses. Name, url and
        // type must all round-trip.
        Dao<Bookmark, Integer> dao = DatabaseHelper.get().getBookmarkDao();
        Bookmark bm = new Bookmark("Alpha", A, "user");
        dao.create(bm);
        Bookmark back = dao.queryForId(bm.id);
        assertEquals("Alpha " + A + " user", back.name + " " + back.url + " " + back.type);
    }
}
