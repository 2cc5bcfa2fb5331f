package com.solvelin.imagepager;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.solvelin.gigcasa.StringRes;

class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient 
{
	final ImagePagerActivity activity;
	
	MediaScanClient(ImagePagerActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onMediaScannerConnected() 
	{
		// Scans the same folder that downloaded pictures are saved to, so they appear in media
		// listings.
		String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + activity.getString(StringRes.app_name) + "/pic";
		activity.scannerConnection.scanFile(filePath, "image/*");
	}

	@Override
	public void onScanCompleted(String path, Uri uri) 
	{
		// Disconnects after the first completed scan.
		activity.scannerConnection.disconnect();
	}
}
