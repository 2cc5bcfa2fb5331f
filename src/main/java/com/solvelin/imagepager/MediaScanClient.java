package com.solvelin.imagepager;

import android.media.MediaScannerConnection;
import android.net.Uri;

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
		// Scans the picture that was just saved, so it appears in media listings.
		activity.scannerConnection.scanFile(activity.savedPicturePath, "image/*");
	}

	@Override
	public void onScanCompleted(String path, Uri uri) 
	{
		// Disconnects after the first completed scan.
		activity.scannerConnection.disconnect();
	}
}
