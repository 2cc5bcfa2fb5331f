/*
 * Creates the tab pages of CategoryTabsFragment from its titles, category ids and app settings. It
 * also tells the owner which page is current.
 */
package com.solvelin.gigcasa;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class CategoryPagerAdapter extends FragmentPagerAdapter
{
	final CategoryTabsFragment owner;
	

	public CategoryPagerAdapter(CategoryTabsFragment owner, FragmentManager fm) {
		super(fm);
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.tabTitles.length;
	}

	@Override
	public Fragment getItem(int pos) {
		
		// The tab titled like text_cat_more always becomes the category list. Position 0 (only
		// with showHomeTab) and position 1 follow firstTabsStyle: 1 gives a grid page numbered 1
		// or 2, any other value an article list. The remaining tabs choose between grid and list
		// by listStyle.
		if (owner.tabTitles[pos].equals(owner.getString(StringRes.text_cat_more)))
		{
			return CatListFragment.newInstance(owner.settings.appId);
		}else if (pos == 0 && owner.settings.showHomeTab){
			if (owner.settings.firstTabsStyle == 1){
                return GridPageFragment.newInstance(1, owner.tabCatIds[pos]);
			}else{
				return ArticleListFragment.newInstance(owner.tabCatIds[pos]);
			}
		}else if (pos == 1){
			if (owner.settings.firstTabsStyle == 1){
                return GridPageFragment.newInstance(2, owner.tabCatIds[pos]);
			}else{
				return ArticleListFragment.newInstance(owner.tabCatIds[pos]);
			}
		}
		

		
		if (owner.settings.listStyle == 1){
            return GridPageFragment.newInstance(owner.tabCatIds[pos]);
		}else{
			return ArticleListFragment.newInstance(owner.tabCatIds[pos]);
		}
	}
	

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return owner.tabTitles[position];
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		if (object instanceof Fragment){
			// The pager calls this repeatedly for the same page. Work happens only when the
			// primary page changes, and the old fragment is deactivated before the new one is
			// activated.
			if (owner.currentFragment == null || !object.equals(owner.currentFragment)){
				if (owner.currentFragment != null){
					// 之前已经有fragment被选中
					owner.setFragmentActive(owner.currentFragment, false);
				}
				owner.currentFragment = (Fragment)object;
				owner.setFragmentActive(owner.currentFragment, true);
				
				// 转换Fragment后通知
				if (owner.tabListener != null){
                    String tabTitle = getPageTitle(position).toString();
                    // Titles may outnumber ids; with 5 titles and 4 ids, position 4 reports an
                    // empty id.
                    String tabCatId = position < owner.tabCatIds.length ? owner.tabCatIds[position] : "";
                    owner.tabListener.onTabChanged(tabTitle, tabCatId);

				}
			}
			
		}
		
		
		super.setPrimaryItem(container, position, object);
	}


	
	
	
}
