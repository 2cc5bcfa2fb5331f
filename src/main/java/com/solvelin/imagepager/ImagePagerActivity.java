/*
 * Shows a swipeable full-screen pager over a list of image URLs, with a menu action that saves the
 * current picture to external storage. onCreate takes the URL list and start position, and
 * ImagePagerAdapter reads imageUrls. The adapter also sets currentFragment and the pager's zoom
 * view as pages become primary. The download item appears only once the current fragment reports
 * its image loaded. The MediaScannerConnection created here is used by MediaScanClient to scan
 * savedPicturePath, and onDestroy disconnects it.
 */
package com.solvelin.imagepager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.solvelin.gigcasa.DimenResourceIds;
import com.solvelin.gigcasa.Drawables;
import com.solvelin.gigcasa.ViewIds;
import com.solvelin.gigcasa.LayoutRes;
import com.solvelin.gigcasa.MenuRes;
import com.solvelin.gigcasa.StringRes;
import com.solvelin.imageloader.ImageLoader;
import com.solvelin.imageloader.ImageLoaderProvider;
import com.solvelin.login.LoginActivity;

import java.util.ArrayList;

public class ImagePagerActivity extends LoginActivity implements ImageLoaderProvider
{	
	private ImageLoader imageLoader;
	private ImagePagerAdapter adapter;
	ImagePagerFragment currentFragment;
	ImageViewPager pager;	
	MediaScannerConnection scannerConnection;
	/** The picture saved last, which MediaScanClient scans once connected. */
	String savedPicturePath;
	ArrayList<String> imageUrls;
	private int position;
	
	private void savePicture() 
	{
		if (currentFragment != null)
		{
			Bitmap bmp = currentFragment.getBitmap();
			
			if (bmp != null)
			{
				String fileName = currentFragment.getImageUrl().replaceAll(".*/([^/]+)", "$1");
				String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(StringRes.app_name) + "/pic";
				new SavePictureTask(this, bmp).execute(fileName, filePath);
			}
		}
	}
	
	@Override
	public ImageLoader getImageLoader()
	{
		// Created on the first request and then shared by every page that asks this activity for a
		// loader.
		if (imageLoader == null)
		{
			imageLoader = new ImageLoader(this, "article_image_cache", 5*1024, Drawables.transparent_photo, 0, 20*1024*1024);
		}
		
		return imageLoader;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_imagepager);
		scannerConnection = new MediaScannerConnection(getApplicationContext(), new MediaScanClient(this));
		
		if (savedInstanceState != null)
		{
			imageUrls = savedInstanceState.getStringArrayList("url_list");
			position = savedInstanceState.getInt("pos");
		}
		else
		{
			imageUrls = new ArrayList<String>();
			position = 0;
		}
		
		// When an Intent is present, its position and URL extras replace the values restored from
		// saved state.
		Intent i = getIntent();
		
		if (i != null)
		{
			position = i.getIntExtra("intent_arg_pos", 0);
			imageUrls = i.getStringArrayListExtra("intent_arg_urllist");
		}
		
		if (adapter == null)
		{
			adapter = new ImagePagerAdapter(this, getSupportFragmentManager());
		}
		
		pager = (ImageViewPager) findViewById(ViewIds.ImagePager);
		// Keeps two pages on each side of the current one alive, so nearby images stay loaded
		// while swiping.
		pager.setOffscreenPageLimit(2);
		pager.setPageMargin(getResources().getDimensionPixelSize(DimenResourceIds.dp64));
		pager.setAdapter(adapter);
		// Applied after setAdapter so the requested index refers to a page the adapter reports.
		pager.setCurrentItem(position);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater mi = getMenuInflater();
		mi.inflate(MenuRes.imagepager, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		if (scannerConnection != null) 
		{

			if (scannerConnection.isConnected()) 
			{
				scannerConnection.disconnect();				
			}
			
			scannerConnection = null;
			
		}	//Disconnect the scan Connection if it was still connected.
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		
		// The Up arrow closes the pager rather than navigating to a parent screen.
		if (itemId == android.R.id.home)
		{
			finish();
		}
		else if (itemId == ViewIds.action_download_pic)
		{
			savePicture();
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Starts hidden and is shown only when the current fragment has finished loading, so the
		// action is offered only for a loaded image.
		MenuItem item = menu.findItem(ViewIds.action_download_pic);
		item.setVisible(false);
		
		if (currentFragment != null)
		{
			if (currentFragment.isLoaded())
			{
				item.setVisible(true);
			}
		}
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Uses the same keys that onCreate reads back.
		outState.putInt("pos", position);
		outState.putStringArrayList("url_list", imageUrls);
	}
}
