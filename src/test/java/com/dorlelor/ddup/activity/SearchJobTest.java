/*
 * Drives the lesson search page reached from home's 名师课堂 column. Hot words load first, typing
 * shows suggestions, and submitting shows results and writes the query to the sp-search-history
 * preference. After going back, the page shows that query as history, and the delete icon clears
 * it. The second test checks that a search with nothing typed uses the first hot word, which is
 * also the input's hint.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;

import java.util.List;

import org.junit.Test;

/**
 * Lesson search, from the lesson home's search bar.
 */
public class SearchJobTest extends AppTestCase {

    @Test
    public void searchSuggestsWhileTypingShowsResultsAndKeepsTheHistory() throws Exception {
        Activity search = searchPage();
        View history = search.findViewById(R.id.cl_history);
        RecyclerView hot = search.findViewById(R.id.rv_hot_search);
        // Three hot words load from the server. The history block stays hidden because nothing has
        // been searched yet.
        assertTrue(Host.runUntil(() -> hot.getChildCount() == 3));
        assertEquals(List.of("函数", "文言文", "完形填空"), Host.texts(hot));
        assertEquals(View.GONE, history.getVisibility());

        EditText input = search.findViewById(R.id.et_search_input);
        input.setText("函数");
        RecyclerView think = search.findViewById(R.id.rv_search_think);
        // Suggestions for 函数 are the two lesson titles that contain it.
        assertTrue(Host.runUntil(() -> think.isShown() && Host.texts(think).equals(List.of("函数与导数综合", "三角函数图像与性质"))));

        // Stands in for the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_search_results);
        assertTrue(Host.runUntil(() -> results.isShown() && Host.texts(results).contains("函数与导数综合")));
        assertTrue(Host.texts(results).contains("三角函数图像与性质"));
        // The history is stored as one string under search-history-list. A contains check avoids
        // relying on how that string is laid out.
        assertTrue(Host.runUntil(() -> CoreKit.preference("sp-search-history").get("search-history-list", "").contains("函数")));
        assertEquals(LessonDetailActivity.class.getName(), Host.tap(results.getChildAt(0)).getComponent().getClassName());

        // Going back leaves the results for the start view, where the new history entry now shows.
        Host.pressBack(search);
        RecyclerView kept = search.findViewById(R.id.rv_search_history);
        assertTrue(Host.runUntil(() -> history.isShown() && Host.texts(kept).equals(List.of("函数"))));
        search.findViewById(R.id.iv_history_delete).performClick();
        assertTrue(Host.runUntil(() -> history.getVisibility() == View.GONE));
        // Deleting clears the stored string too, not just the view.
        assertTrue(Host.runUntil(() -> CoreKit.preference("sp-search-history").get("search-history-list", "").isEmpty()));
    }

    @Test
    public void emptyQuerySearchesTheFirstHotWord() throws Exception {
        Activity search = searchPage();
        EditText input = search.findViewById(R.id.et_search_input);
        // The hint becomes the first hot word once the hot words have loaded.
        assertTrue(Host.runUntil(() -> "函数".equals(String.valueOf(input.getHint()))));
        search.findViewById(R.id.iv_search_icon).performClick();
        RecyclerView results = search.findViewById(R.id.rv_search_results);
        assertTrue(Host.runUntil(() -> results.isShown() && Host.texts(results).contains("函数与导数综合")));
        // The hot word is copied into the input, and only its results are shown, so 文言文实词精讲 is
        // absent.
        assertEquals("函数", input.getText().toString());
        assertFalse(Host.texts(results).contains("文言文实词精讲"));
    }

    /** Home, 名师课堂, then the search bar. */
    private static Activity searchPage() throws Exception {
        Activity home = Host.openHome();
        Activity lessons = Host.create(Host.tap(Host.column(home, "名师课堂")));
        Activity search = Host.create(Host.tap(lessons.findViewById(R.id.ll_search_bar)));
        assertTrue(search instanceof SearchActivity);
        return search;
    }
}
