/*
 * Shows one author's profile (avatar, name and an HTML body) fetched from the CDN by author id.
 * The id comes in through the fragment arguments, which setArguments copies into a field, or from
 * saved state. onViewCreated either binds author data restored from saved state or shows the
 * progress bar and queues a Volley request tagged with the id. The response and error go to
 * listener objects that are given this fragment, and onDestroy cancels whatever is still queued
 * under that tag. onSaveInstanceState stores both the id and the data, so a recreated fragment
 * skips the network.
 */
package com.solvelin.gigcasa;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvelin.gigcasa.data.GigAuthorData;
import com.solvelin.imageloader.ImageLoader;
import com.solvelin.imageloader.RequestManager;

public class AuthorFragment extends Fragment {

	private ProgressBar progressBar;
	private ScrollView scrollView;
	private ImageView avatarView;
	private TextView nameText;
	private TextView contentText;

	/**
	 * Null until author data is restored or assigned; onViewCreated uses null to choose between
	 * fetching and binding. It is package-private, so other classes in this package can set it.
	 */
	GigAuthorData author;
	private ImageLoader avatarLoader;
	private GigcasaApplication appConfig;
	private String authorId;
	TextView infoText;
	
	/**
	 * Stores the id under "author_id", the same key that setArguments and the saved-state code
	 * read.
	 */
	public static AuthorFragment newInstance(String authorId) {
		AuthorFragment fm = new AuthorFragment();
		Bundle aBundle = new Bundle();
		aBundle.putString("author_id", authorId);
		fm.setArguments(aBundle);
		return fm;
	}
	
	/**
	 * For an id of "42" the URL is cdnBaseUrl + "/author/profile/42". Caching is turned off, so
	 * each call goes to the network. The id is also the request tag, which lets onDestroy cancel
	 * the request.
	 */
	private void loadAuthor() {
		String url = appConfig.cdnBaseUrl+String.format("/author/profile/%s",authorId);
		com.android.volley.toolbox.StringRequest req = new com.android.volley.toolbox.StringRequest(url, new AuthorResponseListener(this), new AuthorErrorListener(this));
		req.setShouldCache(false);
		req.setTag(authorId);
		RequestManager.getInstance(getActivity()).addToRequestQueue(req);
	}
	
	/**
	 * Needs the views found in onCreateView, so call it only after the view exists. The body is
	 * HTML and is rendered as styled text.
	 */
	void bindAuthor(GigAuthorData data) {
		avatarLoader.load(data.getAvatar(), avatarView);
		nameText.setText(data.getName());
		contentText.setText(Html.fromHtml(data.getBody()));
	}

	/**
	 * INVISIBLE rather than GONE keeps the space of each hidden view in the layout.
	 */
	final void setViewVisibility(boolean infoVisible, boolean progressbarVisible, boolean cardVisible) {
		infoText.setVisibility(infoVisible?View.VISIBLE:View.INVISIBLE);
		progressBar.setVisibility(progressbarVisible?View.VISIBLE:View.INVISIBLE);
		scrollView.setVisibility(cardVisible?View.VISIBLE:View.INVISIBLE);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appConfig = GigcasaApplication.getInstance(getActivity());
		if (savedInstanceState!=null) {
			authorId = savedInstanceState.getString("author_id");
			author = savedInstanceState.getParcelable("author_data");
		}
		// Creates the loader only once per fragment instance and reuses it if onCreate runs again.
		if (avatarLoader == null) {
			avatarLoader = new ImageLoader(getActivity(), "author_avatar", Drawables.bg_empty_author_avatar, 0);
		}
		// Converts the dimension resource to pixels so avatars are requested at one square size.
		int size = getResources().getDimensionPixelSize(DimenResourceIds.dp96);
		avatarLoader.setSquareSize(size);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutRes.fragment_author_layout, null);
		infoText = (TextView) view.findViewById(ViewIds.AuthorInfoText);
		progressBar = (ProgressBar) view.findViewById(ViewIds.AuthorProgressbar);
		scrollView = (ScrollView) view.findViewById(ViewIds.AuthorScrollView);
		avatarView = (ImageView) view.findViewById(ViewIds.AuthorAvatarImageView);
		nameText = (TextView) view.findViewById(ViewIds.AuthorNameText);
		contentText = (TextView) view.findViewById(ViewIds.AuthorContentText);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any pending profile request queued under this author id, so no response arrives
		// for a fragment that is gone.
		RequestManager.getInstance(getActivity()).cancelAll(authorId);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("author_id", authorId);
		outState.putParcelable("author_data", author);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restored data skips the network; otherwise the progress bar stays visible until a
		// listener acts.
		if (author==null) {
			setViewVisibility(false, true, false);
			loadAuthor();
		} else {
			setViewVisibility(false, false, true);
			bindAuthor(author);
		}
	}

	/**
	 * Reads the id as soon as arguments are set, so authorId is filled before onCreate. A null
	 * bundle would throw here.
	 */
	@Override
	public void setArguments(Bundle bundle) {
		super.setArguments(bundle);
		authorId = bundle.getString("author_id");
	}
}
