/*
 * Shows one image from a URL in a zoomable view, with a progress bar until loading ends. The URL
 * arrives in the arguments bundle under "url" and is written to saved state so recreation keeps
 * it. The host activity supplies the loader on attach and the load starts once the view exists.
 * The view's state callbacks then hide the progress bar, mark the image loaded and ask the host to
 * rebuild its options menu.
 */
package com.solvelin.imagepager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.solvelin.gigcasa.LayoutRes;
import com.solvelin.gigcasa.ViewIds;
import com.solvelin.imageloader.ImageLoader;
import com.solvelin.imageloader.ImageLoaderProvider;

public class ImagePagerFragment extends Fragment implements ZoomImageStateListener {

    private String imageUrl;
    private ZoomImageView zoomImageView;
    private ProgressBar progressBar;
    private ImageLoader imageLoader;
    /**
     * Handle returned by load; getBitmap reads through it, so it stays null until onViewCreated
     * runs.
     */
    private ImageContainer bitmapRequest;
    /**
     * Set by onImageLoaded whatever the success flag is, so true means loading ended, not that it
     * succeeded.
     */
    private boolean loaded;

    public static ImagePagerFragment newInstance(String imageUrl) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public ZoomImageView getZoomImageView() {
        return zoomImageView;
    }

    @Override
    public void onZoomStateChanged(boolean zoomed) {
    }

    @Override
    public void onLoadFailed(String url) {
    }

    @Override
    public void onImageLoaded(boolean success) {
        progressBar.setVisibility(View.INVISIBLE);
        loaded = true;
        //invalidate options menu
        if (getActivity() != null && getActivity() instanceof ActionBarActivity) {
            ((ActionBarActivity) getActivity()).supportInvalidateOptionsMenu();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Bitmap getBitmap() {
        return bitmapRequest != null ? bitmapRequest.getBitmap() : null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host implementing ImageLoaderProvider supplies a loader, and onViewCreated calls
        // load on it, so the host must implement this interface.
        if (activity instanceof ImageLoaderProvider)
            imageLoader = ((ImageLoaderProvider)activity).getImageLoader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the URL after recreation; when the fragment is created through newInstance,
        // setArguments has already filled it.
        if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_image_layout, null);
        progressBar = (ProgressBar) view.findViewById(ViewIds.ImageProgressBar);
        zoomImageView = (ZoomImageView) view.findViewById(ViewIds.zoomImageView);
        zoomImageView.setOnZoomImageStateChangeListener(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", imageUrl);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar.setVisibility(View.VISIBLE);
        bitmapRequest = imageLoader.load(imageUrl, zoomImageView);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Capturing the URL here means newInstance fills imageUrl before any lifecycle callback
        // runs.
        imageUrl = args.getString("url");
    }
}
