/*
 * Drives the school list as a visitor through the app's own screens against the test server. It
 * covers the first page, a scroll that loads the rest, the type and level filters narrowing the
 * list down to nothing, and the name search that ends in a school's detail intent. Both tests
 * start from openSchoolList, which walks from home through the 院校库 column and waits until a school
 * is drawn, so every later check runs against a loaded list.
 */
package com.dorlelor.ddup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlelor.ddup.AppTestCase;
import com.dorlelor.ddup.Host;
import com.dorlelor.ddup.R;

import java.util.List;

import org.junit.Test;

/**
 * The school list with its filters and paging, and the search by name, from home's column
 * 院校库.
 */
public class SchoolJobTest extends AppTestCase {

    @Test
    public void visitorFiltersAndPagesTheSchoolList() throws Exception {
        SchoolListActivity list = openSchoolList();
        RecyclerView schools = list.findViewById(R.id.rv_item_list);
        // The first page holds 12 schools. Scrolling to position 12, one past its end, pulls the
        // next page, which brings the total to 14 and sets isLoadAll.
        assertEquals(12, list.schoolList.size());
        schools.smoothScrollToPosition(12);
        assertTrue(Host.runUntil(() -> list.schoolList.size() == 14 && list.isLoadAll));

        // 类型 → 师范类: only the normal universities, and the tab names the choice
        list.findViewById(R.id.ll_type).performClick();
        // The type and level buttons both fill this one condition list, so it is looked up once
        // and reused for the 985 choice below.
        RecyclerView conditions = list.findViewById(R.id.rv_condition_list);
        // Gives the popup's rows time to be drawn before their texts are read.
        Host.run(300);
        assertEquals(List.of("不限", "综合类", "理工类", "师范类"), Host.texts(conditions));
        Host.row(conditions, "师范类").performClick();
        assertTrue(Host.runUntil(() -> Host.texts(schools).contains("南湖师范大学")));
        // Only 4 of the 14 schools are of type 师范类.
        assertEquals(4, list.schoolList.size());
        // city and type by the dictionaries: 北辰师范大学's row
        assertTrue(Host.runUntil(() -> Host.texts(schools).contains("北京市·师范类")));
        // 北辰大学 was on the first page, so its absence shows the rows were redrawn and not just the
        // backing list changed.
        assertFalse(Host.texts(schools).contains("北辰大学"));
        assertEquals("师范类", ((android.widget.TextView) list.findViewById(R.id.tv_type)).getText().toString());

        // with 层次 985 as well no school is left: the empty state
        list.findViewById(R.id.ll_level).performClick();
        Host.run(300);
        Host.row(conditions, "985").performClick();
        // The level choice is added to the type still chosen, and no 师范类 school is also 985.
        assertTrue(Host.runUntil(() -> list.schoolList.isEmpty()));
        Host.run(300);
        // Checks the drawn rows as well, so a list that emptied without redrawing would fail here.
        assertFalse(Host.texts(schools).contains("南湖师范大学"));
    }

    @Test
    public void visitorSearchesSchoolsByNameAndOpensOne() throws Exception {
        SchoolListActivity list = openSchoolList();
        // Tapping the search icon yields an intent, which Host.create turns into the search page.
        SchoolSearchActivity search = (SchoolSearchActivity) Host.create(Host.tap(list.findViewById(R.id.iv_search_icon)));
        RecyclerView results = search.findViewById(R.id.rv_item_list);
        android.widget.EditText input = search.findViewById(R.id.et_search_input);
        input.setText("北辰");
        assertTrue(Host.runUntil(() -> Host.texts(results).contains("北辰师范大学")));
        // The exact result: both schools whose names hold 北辰, with 北辰大学 first.
        assertEquals(List.of("北辰大学", "北辰师范大学"), Host.texts(results));
        // A Latin query also finds 天山大学, so the search matches more than the Chinese name.
        input.setText("tianshan");
        assertTrue(Host.runUntil(() -> Host.texts(results).equals(List.of("天山大学"))));

        // an empty query asks nothing and shows the empty state
        input.setText("");
        // An empty query awaits no reply, so a fixed wait stands in before checking that the list
        // was cleared.
        Host.run(300);
        assertTrue(search.schoolList.isEmpty());
        assertFalse(Host.texts(results).contains("天山大学"));

        // Searching again refills the list so that a row can be tapped.
        input.setText("北辰");
        assertTrue(Host.runUntil(() -> Host.texts(results).contains("北辰大学")));
        Intent detail = Host.tap(Host.row(results, "北辰大学"));
        assertEquals(SchoolDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 北辰大学 is passed on by its id, 150001, in the school_id extra.
        assertEquals("150001", detail.getStringExtra("school_id"));
    }

    static SchoolListActivity openSchoolList() throws Exception {
        LauncherMainActivity home = Host.openHome();
        SchoolListActivity list = (SchoolListActivity) Host.create(Host.tap(Host.column(home, "院校库")));
        RecyclerView schools = list.findViewById(R.id.rv_item_list);
        // Fails with the texts actually on screen, so a list that never loads shows what was drawn
        // instead.
        if (!Host.runUntil(() -> Host.texts(schools).contains("北辰大学"))) {
            throw new AssertionError("no schools shown: " + Host.texts(schools));
        }
        return list;
    }
}
