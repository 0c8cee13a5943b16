/*
 * Downloads the app list JSON from AppState.appListUrl on a background thread and rebuilds the
 * shared AppLists.links and AppLists.icons lists from its Applications array. It then refills the
 * grid on the UI thread through PhotoPickScreen.populateAppGrid.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import ad.my.network.AppLists;
import ad.my.network.JsonFetcher;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListLoader extends AsyncTask<String, String, String> {
	final PhotoPickScreen screen;

	public AppListLoader(PhotoPickScreen screen) {
		this.screen = screen;
	}

	JSONArray appsArray = null;

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(String... args) {
		return loadApps(args);
	}

	protected String loadApps(String... args) {

		try {
			String url = AppState.appListUrl;
			JsonFetcher parser = new JsonFetcher();
			JSONObject json = parser.fetchJson(url);

			// The lists are replaced before the null check, so a failed fetch leaves both empty
			// and the grid shows no cells.
			AppLists.links = new ArrayList<String>();
			AppLists.icons = new ArrayList<String>();
			if (json == null)
				return null;

			appsArray = json.getJSONArray("Applications");

			for (int i = 0; i < appsArray.length(); i++) {

				JSONObject appObject = appsArray.getJSONObject(i);
				// ap_link is read before either list grows, so a missing key throws with links and
				// icons still the same length. A JSONException stops the loop and keeps the
				// entries parsed so far. An entry whose link equals AppState.ownLink, ignoring
				// case, is replaced by ownAppUrl and ownAppIcon.
				if (AppState.ownLink.equalsIgnoreCase(appObject.getString("ap_link"))) {
					AppLists.links.add(AppState.ownAppUrl);
					AppLists.icons.add(AppState.ownAppIcon);
				} else {
					AppLists.icons.add(appObject.getString("ap_icon"));
					AppLists.links.add(appObject.getString("ap_link"));
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	protected void refreshGrid(String args) {
		try {
			screen.populateAppGrid();
		} catch (Exception e) {

		}

	}

	@Override
	protected void onPostExecute(String args) {

		refreshGrid(args);
	}
}
