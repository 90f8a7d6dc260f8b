package com.obvetra.www.app_zhizuo.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * viewpager的适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
    
    
    private ArrayList views;
    private static int updateCount=0;
    /**
     * ViewPager的数据适配器，需要传入一个ArrayList，里面是各页面对应的View
     * @param views 各页面的View
     */
    public ViewPagerAdapter(ArrayList views) {

        // Kept by reference, so later changes to the caller's list are seen here.
        this.views=views;
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getPageWidth(int)
     * 每个页面的宽度，固定为1
     */
    
    @Override
    public float getPageWidth(int position) {
        System.out.println("4----------");
        // Fraction of the ViewPager width; 0.5F would show two pages at once.
        return 1.0F;
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getCount()
     * 页面的数量
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never called on it.
        int count=views!=null?views.size():0;
        System.out.println("1----------"+count);
        return count;
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
     * Item在ViewPagerAdapter中的position，-1表示位置不变
     * 
     */
    @Override
    public int getItemPosition(Object object) {
        System.out.println("12----------");
        // Returning POSITION_UNCHANGED means notifyDataSetChanged never destroys or moves
        // existing pages, even if the list was reordered.
        return POSITION_UNCHANGED;
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
     * 实例化Item
     */
    
    @Override
    public Object instantiateItem(View container, int position) {
       
        // Each element must be a distinct View with no parent, since addView throws
        // IllegalStateException otherwise.
        System.out.println("3----------");
        ((ViewPager) container).addView((View) views.get(position),0);
        
        // The page view itself is the key object, which isViewFromObject compares by identity.
        return  views.get(position);
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#restoreState(android.os.Parcelable, java.lang.ClassLoader)
     * 恢复状态（不做处理）
     */
    
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
         System.out.println("11----------");
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#startUpdate(android.view.View)
     * 开始更新页面，记录调用次数
     */
    @Override
    public void startUpdate(View container) {
        System.out.println("2----------"+container);
        updateCount++;
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
     * 销毁Item
     */
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removes the page view that instantiateItem returned, even if the list has changed since.
        System.out.println("8----------");
        ((ViewPager) container).removeView((View) object);
       
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
     * 判断是否是当前位置的页面item
     * @return true:是
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        System.out.println("7----------");
        return view==object;
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#saveState()
     * 保存状态（不保存任何状态）
     */
    
    @Override
    public Parcelable saveState() {
        System.out.println("10----------");
        return null;
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#setPrimaryItem(android.view.View, int, java.lang.Object)
     * 被选中的页面
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        System.out.println("5----------");
    }
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#finishUpdate(android.view.ViewGroup)
     * 通知完成数据更新
     */
    
    @Override
    public void finishUpdate(ViewGroup container) {
        System.out.println("6----------");
        // Forwards to the View overload so an override of it still runs.
        finishUpdate((View) container);
    }
    
}
