/*
 * Fetches a JSON object from AppState.appListUrl and rebuilds AppLists.links and AppLists.icons as
 * two parallel lists, with one pair per element of the Applications array. doInBackground only
 * delegates to loadApplications, and onPostExecute hands its null result to onLoaded, so the lists
 * are filled before setupGrid reads them.
 */
package com.evteren;

import android.os.AsyncTask;

import ad.my.network.AppLists;
import ad.my.network.JsonFetcher;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the app list off the main thread into the static AppLists.
 * Activity_SharePic.setupGrid then runs on the main thread.
 */
public class ShareLoadTask extends AsyncTask {
	final Activity_SharePic activity;
	JSONArray applications = null;

	@Override
	protected void onPreExecute() {
	}

	protected String loadApplications(String... params) {
		
		try {
			JsonFetcher parser = new JsonFetcher();
			JSONObject json = parser.fetchJson(AppState.appListUrl);
			
			// Both lists are replaced before the response is checked. A null response therefore
			// leaves them empty, and a JSONException partway through leaves only the entries added
			// so far, rather than keeping an earlier download.
			AppLists.links = new ArrayList<String>();
			AppLists.icons = new ArrayList<String>();

			if (json != null) {

				applications = json.getJSONArray("Applications");

				for (int i = 0; i < applications.length(); i++) {
					JSONObject app = applications.getJSONObject(i);
					// An entry whose ap_link matches AppState.ownLink, ignoring case, is
					// replaced by ownAppUrl and ownAppIcon.
					if (AppState.ownLink.equalsIgnoreCase(app
							.getString("ap_link"))) {
						AppLists.links.add(AppState.ownAppUrl);
						AppLists.icons.add(AppState.ownAppIcon);
					} else {
						// Adding to both lists in each iteration keeps index i of links matched
						// with index i of icons.
						AppLists.icons.add(app.getString("ap_icon"));
						AppLists.links.add(app.getString("ap_link"));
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
			activity.setupGrid();
		} catch (Exception e) {
		}
		
	}

	public ShareLoadTask(Activity_SharePic activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadApplications();
	}

	@Override
	protected void onPostExecute(Object result) {
		 onLoaded((String) result);

	}

}
