/*
 * Supplies one ArticleFragment per entry of the activity's data list, keyed by article id. The
 * list grows where the placeholder stands, so the adapter reassigns ids when pages are
 * instantiated and forces the placeholder page to be rebuilt.
 */
package com.solvelin.gigcasa;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class ArticlePagerAdapter extends FragmentStatePagerAdapter 
{
	final GigArticleActivity activity;

	public ArticlePagerAdapter(GigArticleActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return activity.dataList.size();
	}

	@Override
	public Fragment getItem(int idx) {
		return ArticleFragment.newInstance(activity.dataList.get(idx).getId());
	}
	
    @Override
    public int getItemPosition(Object object)
    {
    	// Placeholder pages ("-1") are always recreated
        if (object instanceof ArticleFragment) {
            String id = ((ArticleFragment)object).getArticleId();
            // After notifyDataSetChanged, POSITION_NONE makes the pager drop this page and call
            // getItem again, so the slot shows the article now stored at that index.
            if (id.equals("-1")){
                return POSITION_NONE;
            }
        }
    	
        return POSITION_UNCHANGED;
    }
	
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
    	Object obj = super.instantiateItem(container, position);
    	if (obj instanceof ArticleFragment){
    		ArticleFragment fragment = (ArticleFragment)obj;
    		// A fragment restored from saved state may carry an older id; this syncs it with the
    		// list entry at this position and stops onCreate from restoring the saved id.
    		fragment.setArticleId(activity.dataList.get(position).getId());
    	}
        return obj;
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {

    	super.setPrimaryItem(container, position, object);
    }

	
}
