package com.evteren;

import android.os.AsyncTask;

import ad.my.network.ApplicationFetcher;
import ad.my.network.ApplicationLists;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the app list off the main thread into the static ApplicationLists.
 * Activity_SharePic.onLoaded then runs on the main thread.
 */
public class ShareLoadTask extends AsyncTask {
	final Activity_SharePic activity;
	JSONArray applications = null;

	@Override
	protected void onPreExecute() {
	}

	/**
	 * Both lists are replaced before parsing. A null response leaves them empty, and a JSON error
	 * midway keeps the entries read up to that point. links and icons always grow together, so
	 * their indexes stay paired.
	 */
	protected String loadApplications(String... params) {
		
		try {
			ApplicationFetcher parser = new ApplicationFetcher();
			JSONObject json = parser.fetch(AppState.appsUrl);
			
			ApplicationLists.links = new ArrayList<String>();
			ApplicationLists.icons = new ArrayList<String>();

			if (json != null) {

				applications = json.getJSONArray("Applications");

				for (int i = 0; i < applications.length(); i++) {
					JSONObject c = applications.getJSONObject(i);
					// An entry whose ap_link matches AppState.ownPackage, ignoring case, is
					// replaced by ownLink and ownIcon.
					if (AppState.ownPackage.equalsIgnoreCase(c
							.getString("ap_link"))) {
						ApplicationLists.links.add(AppState.ownLink);
						ApplicationLists.icons.add(AppState.ownIcon);
					} else {
						ApplicationLists.links.add(c.getString("ap_link"));
						ApplicationLists.icons.add(c.getString("ap_icon"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onLoaded(String string) { 
		try {
			activity.onLoaded();
		} catch (Exception e) {
		}
		
	}

	public ShareLoadTask(Activity_SharePic activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadApplications((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		 // The result is always null, so this cast never fails.
		 onLoaded((String) result);

	}

}
