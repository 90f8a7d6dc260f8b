/*
 * Tests ViewPagerAdapter under Robolectric by putting it in a real ViewPager inside a set-up
 * activity, then checking which page views end up as the pager's children. Every test builds its
 * pager through show, which fixes a 400x800 layout so pages get real sizes and positions. The
 * tests expect the adapter to read the caller's list live, so they change views directly and then
 * call notifyDataSetChanged.
 */
package com.obvetra.www.app_zhizuo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private ViewPager pager;
    /**
     * Declared after activity because newViews builds views with it, and field initializers run in
     * order.
     */
    private final ArrayList<View> views = newViews();

    private ArrayList<View> newViews() {
        ArrayList<View> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add(new View(activity));
        }
        return list;
    }

    /** Sets the adapter on a new laid-out 400x800 pager, after restoring state if given. */
    private void show(ArrayList<View> list, SparseArray<Parcelable> state) {
        pager = new ViewPager(activity);
        // Without an id, saveHierarchyState stores nothing for the pager, so the restore test
        // depends on this shared id 1.
        pager.setId(1);
        activity.setContentView(pager);
        layout();
        if (state != null) {
            // Restoring before setAdapter lets the pager hold the saved current item until the
            // adapter arrives.
            pager.restoreHierarchyState(state);
        }
        pager.setAdapter(new ViewPagerAdapter(list));
        layout();
    }

    private void layout() {
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 800);
    }

    /** The pager's children are exactly these pages. */
    private void assertPages(int... positions) {
        assertEquals(positions.length, pager.getChildCount());
        for (int position : positions) {
            assertSame(pager, views.get(position).getParent());
        }
    }

    @Test
    public void showsCurrentPageAndNeighbourAtPagerWidth() {
        show(views, null);
        assertEquals(0, pager.getCurrentItem());
        // With the pager's default offscreen limit of one, item 0 keeps only page 1 beside it, and
        // that page starts at the 400 pixel width.
        assertPages(0, 1);
        assertEquals(400, views.get(0).getWidth());
        assertEquals(400, views.get(1).getLeft());
    }

    @Test
    public void movingAddsPagesAroundAndDestroysThoseBeyondTheLimit() {
        show(views, null);
        pager.setCurrentItem(2, false);
        assertPages(1, 2, 3);
        pager.setCurrentItem(3, false);
        assertEquals(3, pager.getCurrentItem());
        // At the last item, page 1 is two away, past the limit, so it is removed and only 2 and 3
        // stay.
        assertPages(2, 3);
    }

    @Test
    public void growingTheCallersListShowsTheNewPage() {
        show(views, null);
        views.add(new View(activity));
        pager.getAdapter().notifyDataSetChanged();
        assertEquals(5, pager.getAdapter().getCount());
        // The current item stays 0, so the new page 4 is attached only after the pager moves to
        // it.
        assertPages(0, 1);
        pager.setCurrentItem(4, false);
        assertPages(3, 4);
    }

    @Test
    public void removingFromTheCallersListDestroysTheGivenPage() {
        show(views, null);
        View first = views.remove(0);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(2, false);
        // The removed view is detached once the pager rebuilds its pages.
        assertNull(first.getParent());
        assertPages(0, 2);
    }

    @Test
    public void savedStateRestoresCurrentPageIntoNewPager() {
        show(newViews(), null);
        pager.setCurrentItem(2, false);
        SparseArray<Parcelable> state = new SparseArray<>();
        pager.saveHierarchyState(state);
        // The state comes from a different pager, and it is found because both pagers use id 1.
        show(views, state);
        assertEquals(2, pager.getCurrentItem());
        assertPages(1, 2, 3);
    }

    @Test
    public void noListOrEmptyListGivesNoPages() {
        // A null list is handled as an empty one, with a count of 0.
        show(null, null);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, pager.getChildCount());
        show(new ArrayList<View>(), null);
        assertEquals(0, pager.getChildCount());
    }
}
