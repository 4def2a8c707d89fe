/*
 * Covers the parenting news flows for visitors and for a returning user. These are tag pages with
 * paged loading and banners, opening a news page and counting its view, saving through the page's
 * JavaScript bridge, deleting a saved item, and searching by suggestion. Tests that change server
 * state, such as news marks or view counts, first record what they touch. They put it back in
 * finally blocks under the state lock, so other tests see the seeded data. The private helpers
 * walk the view tree to find titles and rows by their text, and send plain HTTP requests to the
 * stub server.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.baseapp.util.TimeUtil;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.ReturningUser;
import com.dorlelor.ddup.ui.web.NYCInterface;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ServerState;

/**
 * Parenting news, saved news, a news page, news search: from home's columns 家长须知 and
 * 新闻收藏.
 */
public class NewsJobTest extends AppTestCase {

    @Test
    public void visitorReadsTheNewsOfEachTagAndOpensOne() throws Exception {
        // Base address of the stub server; every expected page address is built from it.
        String url = Host.server().url();
        Activity know = Host.create(Host.tap(Host.column(Host.openHome(), "家长须知")));
        assertTrue(know instanceof ParentKnowActivity);
        // The first tag's news loads asynchronously, so the test waits for a known title before
        // reading the window.
        assertTrue(Host.runUntil(() -> Host.texts(know.findViewById(R.id.vp_news_page)).contains("高一新生如何适应高中学习节奏")));
        // Both tag names show in the indicator, but the second tag's news is not loaded until its
        // tab is chosen.
        List<String> shown = Host.texts(know.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("升学指导", "家庭教育")));
        assertFalse(shown.contains("早睡早起对学习效率的影响"));
        // the tag's second page comes at the bottom of the first
        View first = row(know.findViewById(R.id.vp_news_page), "高一新生如何适应高中学习节奏");
        // the seeded date (2026-12-14 08:00 in China) shows as the app words it
        assertEquals(TimeUtil.getTimeText1(1797206400000L), ((TextView) first.findViewById(R.id.tv_news_date)).getText().toString());
        // The row's parent is the tag's RecyclerView, whose adapter count tells how many items
        // have been loaded.
        RecyclerView news = (RecyclerView) first.getParent();
        // The first page holds 13 items, positions 0 to 12.
        assertEquals(13, news.getAdapter().getItemCount());
        // Scrolling to position 12, the last item, makes the list ask for the tag's next page,
        // which brings one more item, for 14 in all.
        news.smoothScrollToPosition(12);
        assertTrue(Host.runUntil(() -> news.getAdapter().getItemCount() == 14));
        // The new item at position 13 is scrolled into view so that its row is bound and its title
        // can be collected.
        news.scrollToPosition(13);
        assertTrue(Host.runUntil(() -> titles(news).contains("新高考模式下的学习规划")));

        // the banner of type 3 opens nothing; the other opens its page
        ViewGroup pages = (ViewGroup) ((ViewGroup) know.findViewById(R.id.xb_banner_image)).getChildAt(0);
        // The banner pages are laid out asynchronously, so the test waits until both exist.
        assertTrue(Host.runUntil(() -> pages.getChildCount() == 2));
        pages.getChildAt(1).performClick();
        // Advancing the clock gives any deferred start time to happen before nextStarted is
        // checked.
        Host.run(300);
        assertNull(Host.nextStarted());
        // The first banner's link opens without the isApp query that list rows add.
        assertEquals(url + "/h5/lesson/news/160101", Host.tap(pages.getChildAt(0)).getStringExtra("url"));

        // find returns the smallest view showing the tag name, the tab itself, so the click
        // switches the pager to that tag.
        find(know.findViewById(R.id.magic_indicator), "家庭教育").performClick();
        assertTrue(Host.runUntil(() -> Host.texts(know.findViewById(R.id.vp_news_page)).contains("早睡早起对学习效率的影响")));
        Intent page = Host.tap(row(know.findViewById(R.id.vp_news_page), "孩子沉迷手机，家长该怎么办"));
        assertEquals(H5WebActivity.class.getName(), page.getComponent().getClassName());
        // A row that opens a lesson news page gets the isApp=true query added to its address.
        assertEquals(url + "/h5/lesson/news/160104?isApp=true", page.getStringExtra("url"));
        Intent own = Host.tap(row(know.findViewById(R.id.vp_news_page), "早睡早起对学习效率的影响"));
        // This item opens its own file on the server, not the lesson news path.
        assertEquals(url + "/files/news-160114.html", own.getStringExtra("url"));
    }

    @Test
    @Config(application = ReturningUser.class)
    public void returningUserSavesANewsPageThroughItsBridge() throws Exception {
        ServerState state = Host.server().state();
        LauncherMainActivity home = Host.openHome();
        Activity saved = Host.create(Host.tap(Host.column(home, "新闻收藏")));
        RecyclerView list = saved.findViewById(R.id.rv_item_list);
        // The returning user starts with two seeded saved items.
        assertTrue(Host.runUntil(() -> titles(list).size() == 2));
        // The saved list activity stays alive behind the pages opened next and is read again once
        // the new item is saved.
        Host.run(600);

        Activity know = Host.create(Host.tap(Host.column(home, "家长须知")));
        assertTrue(Host.runUntil(() -> row(know.findViewById(R.id.vp_news_page), "高一新生如何适应高中学习节奏") != null));
        Activity web = Host.create(Host.tap(row(know.findViewById(R.id.vp_news_page), "高一新生如何适应高中学习节奏")));
        WebView view = web.findViewById(R.id.web_view);
        // The shadow keeps the last address the web view loaded, which shows what the H5 activity
        // requested.
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(Host.server().url() + "/h5/lesson/news/160101?isApp=true", url);
        JsonObject news;
        synchronized (state) {
            // The news object is kept itself, not copied, so its seeNum can be read before and
            // after the page is fetched.
            news = ServerState.find(state.list("news"), "id", "160101");
        }
        int seen = news.get("seeNum").getAsInt();
        assertTrue(get(url).contains("<h1>高一新生如何适应高中学习节奏</h1>"));
        // Fetching the page over HTTP raised the same object's seeNum by one, so the server
        // updates the stored news in place.
        assertEquals(seen + 1, news.get("seeNum").getAsInt());

        // what the page's save button does: the user from the bridge, doNewsMark, then sendEvent
        NYCInterface bridge = (NYCInterface) shadowOf(view).getJavascriptInterface("appWindow");
        // getCurrentUser returns the user as a JSON string; its token and id fill the request body
        // the way the page builds it.
        JsonObject user = JsonParser.parseString(bridge.getCurrentUser()).getAsJsonObject();
        JsonObject body = new JsonObject();
        body.add("token", user.get("token"));
        body.add("tokenId", user.get("id"));
        body.add("userId", user.get("id"));
        body.addProperty("projectId", "160101");
        try {
            // post sends the body to the stub server's mark endpoint, and the answer's
            // response.marked must be true.
            JsonObject answer = JsonParser.parseString(post("/api/app/index/doNewsMark", body)).getAsJsonObject();
            assertTrue(answer.getAsJsonObject("response").get("marked").getAsBoolean());
            // A CollectionEvent with action add tells the app about the save; the saved list then
            // reloads and shows the new item first, three in all.
            bridge.sendEvent("{\"type\":\"CollectionEvent\",\"event\":{\"action\":\"add\",\"id\":\"160101\"}}");
            assertTrue(Host.runUntil(() -> titles(list).size() == 3));
            assertEquals("高一新生如何适应高中学习节奏", titles(list).get(0));
        } finally {
            // Removing every mark for 160101 and restoring seeNum runs even when an assertion
            // failed, so later tests start from the seeded data.
            synchronized (state) {
                state.list("newsMarks").removeIf(mark -> mark.get("projectId").getAsString().equals("160101"));
                news.addProperty("seeNum", seen);
            }
        }
    }

    @Test
    @Config(application = ReturningUser.class)
    public void returningUserOpensAndDeletesASavedNews() throws Exception {
        ServerState state = Host.server().state();
        Activity saved = Host.create(Host.tap(Host.column(Host.openHome(), "新闻收藏")));
        assertTrue(saved instanceof NewsCollectActivity);
        RecyclerView list = saved.findViewById(R.id.rv_item_list);
        // The wait ends once the list's rows have been bound and show their texts.
        assertTrue(Host.runUntil(() -> Host.texts(list).size() > 2));
        // Saved items are listed in this order, the first being news 160103.
        assertEquals(List.of("高考志愿填报的五个常见误区", "家长如何陪孩子制定寒假计划"), titles(list));
        assertEquals(Host.server().url() + "/h5/lesson/news/160103?isApp=true",
                Host.tap(row(list, "高考志愿填报的五个常见误区")).getStringExtra("url"));

        JsonObject mark;
        synchronized (state) {
            // The mark is looked up before it is deleted so that the finally block can put back
            // this same object.
            mark = ServerState.find(state.list("newsMarks"), "id", "160502");
        }
        try {
            // A long click asks for confirmation in a dialog; the short run lets it show before
            // its confirm button is clicked.
            row(list, "高考志愿填报的五个常见误区").performLongClick();
            Host.run(200);
            Host.dialog().findViewById(R.id.tv_confirm).performClick();
            assertTrue(Host.runUntil(() -> titles(list).equals(List.of("家长如何陪孩子制定寒假计划"))));
            synchronized (state) {
                // The server dropped the mark from its list, not only from the app's screen.
                assertFalse(state.list("newsMarks").contains(mark));
            }
        } finally {
            synchronized (state) {
                // The mark is restored only when it is missing, so a delete that never happened
                // does not add a duplicate, and it goes back at index 0.
                if (!state.list("newsMarks").contains(mark)) {
                    state.list("newsMarks").add(0, mark);
                }
            }
        }
    }

    @Test
    public void visitorTappingSavedNewsOpensNothing() throws Exception {
        View column = Host.column(Host.openHome(), "新闻收藏");
        column.performClick();
        Host.run(800);
        // A visitor's click on the saved news column starts no activity within the time allowed.
        assertNull(Host.nextStarted());
    }

    @Test
    public void visitorSearchesNewsBySuggestionAndOpensAResult() throws Exception {
        Activity know = Host.create(Host.tap(Host.column(Host.openHome(), "家长须知")));
        Intent search = Host.tap(know.findViewById(R.id.fl_search));
        // The search screen is told by its type extra to search news.
        assertEquals("news", search.getStringExtra("type"));
        Activity searching = Host.create(search);
        // nothing to search: the icon does nothing
        searching.findViewById(R.id.iv_search_icon).performClick();
        // With the input empty, the fragment container stays without any text.
        Host.run(300);
        assertTrue(Host.texts(searching.findViewById(R.id.fragment_container)).isEmpty());
        ((EditText) searching.findViewById(R.id.et_search_input)).setText("家长");
        // Typing shows the suggestions whose titles contain the text, in this order.
        assertTrue(Host.runUntil(() -> Host.texts(searching.findViewById(R.id.fragment_container))
                .equals(List.of("家长如何陪孩子制定寒假计划", "孩子沉迷手机，家长该怎么办"))));
        // Choosing a suggestion runs the search, so a result list replaces the suggestions and the
        // input takes the chosen title.
        row(searching.findViewById(R.id.fragment_container), "孩子沉迷手机，家长该怎么办").performClick();
        assertTrue(Host.runUntil(() -> searching.findViewById(R.id.rv_item_list) != null
                && titles(searching.findViewById(R.id.rv_item_list)).equals(List.of("孩子沉迷手机，家长该怎么办"))));
        assertEquals("孩子沉迷手机，家长该怎么办", ((EditText) searching.findViewById(R.id.et_search_input)).getText().toString());
        Intent page = Host.tap(row(searching.findViewById(R.id.rv_item_list), "孩子沉迷手机，家长该怎么办"));
        assertNotNull(page);
        assertEquals(Host.server().url() + "/h5/lesson/news/160104?isApp=true", page.getStringExtra("url"));
    }

    /** The news titles a list shows. */
    private static List<String> titles(View list) {
        // Rows that are not laid out have no views, so only titles already bound on screen are
        // returned.
        List<String> titles = new java.util.ArrayList<>();
        collect(list, R.id.tv_news_title, titles);
        return titles;
    }

    /**
     * Walks depth first, adding a view before its children; any view with the id must be a
     * TextView, or the cast fails.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** The row of the innermost list under root that shows the text. */
    private static View row(View root, String text) {
        // Follows only the first child at each level whose texts contain the text. When a
        // RecyclerView's child matches and has no deeper list holding the text, that child is the
        // row. For example, pager to page to list to row returns the row, and each level above
        // passes it up unchanged.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (Host.texts(child).contains(text)) {
                    View inner = row(child, text);
                    return inner != null ? inner : root instanceof RecyclerView ? child : null;
                }
            }
        }
        return null;
    }

    /** The smallest view under root that shows the text. */
    private static View find(View root, String text) {
        // Descends into the first matching child until no child contains the text, and returns
        // root when nothing below matches, even if root itself lacks the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (Host.texts(child).contains(text)) {
                    return find(child, text);
                }
            }
        }
        return root;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body and decodes it as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String post(String path, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Host.server().url() + path).openConnection();
        // setDoOutput makes HttpURLConnection send the body as a POST; no content type is set.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, which fails the calling test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
