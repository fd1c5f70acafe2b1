/*
 * Shows the sticker packs from the server catalogue that are not yet downloaded. On create it
 * either posts to the sticker endpoint or parses the cached response; with no cache and no call it
 * only shows a toast. setStickerArrayrah is the single sink for every outcome. It dismisses the
 * progress dialog, builds the list skipping packs whose folder already exists, and switches
 * between the list and the no-data view.
 */
package jalvomex.pipvideos.slideshowmaker.Activity_rah;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jalvomex.pipvideos.slideshowmaker.Adapters__rah.RahStickerStoreAdapter;
import jalvomex.pipvideos.slideshowmaker.Model.rahDownlaodSticker;
import jalvomex.pipvideos.slideshowmaker.R;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahGlob;
import jalvomex.pipvideos.slideshowmaker.Util__rah.RahUtils;

public class RahStickerStoreActivity extends AppCompatActivity {
	private ArrayList<rahDownlaodSticker> themeListrah;
	RecyclerView storeRecyclerviewrah;
	private RahStickerStoreAdapter adapterrah;
	private ProgressDialog dialograh;
	RelativeLayout nodatafoundrah;
	ImageView btnBackrah;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sticker_store_rah);

		// The light status bar flag exists only from API 23 on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		nodatafoundrah = findViewById(R.id.nodatafoundrah);

		storeRecyclerviewrah = findViewById(R.id.storeRecyclerviewrah);
		// A vertical grid with a span count of 1 lays the stickers out as a single-column list.
		storeRecyclerviewrah.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false));
		dialograh = new ProgressDialog(this);
		dialograh.setMessage("Please wait...");
		// Unlike the splash screen, the refresh needs Wi-Fi rather than any connection, plus a
		// cache date that checkIsCallAPIrah accepts.
		if (RahUtils.checkIsCallAPIrah(RahUtils.getStickerResDaterah(this)) && JCUtils.isWifiConnected(this)) {
			getMoreAppServiceCallrah();
		} else {
			// When the cache is empty and no call is made, neither the list nor the no-data view
			// changes visibility.
			if (RahUtils.getStickerResponserah(this).equalsIgnoreCase("")) {
				Toast.makeText(this, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
			} else {
				setStickerArrayrah(RahUtils.getStickerResponserah(this));
			}
		}


		btnBackrah = findViewById(R.id.btnBackrah);
		btnBackrah.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	/**
	 * The dialog is dismissed first, so every return path below leaves it closed.
	 */
	private void setStickerArrayrah(String response) {
		if (dialograh.isShowing()) {
			dialograh.dismiss();
		}

		if (response == null) {

			nodatafoundrah.setVisibility(View.VISIBLE);
			storeRecyclerviewrah.setVisibility(View.GONE);

			return;
		}
		if (response.equals("")) {

			nodatafoundrah.setVisibility(View.VISIBLE);
			storeRecyclerviewrah.setVisibility(View.GONE);

			return;
		}

		try {
			JSONObject mainObj = new JSONObject(response);
			themeListrah = new ArrayList<>();

			JSONArray mJsonArray = mainObj.getJSONArray("data");

			// This bound is equivalent to i < length. An empty "data" array yields an empty list
			// and shows the no-data view.
			for (int i = 0; i <= mJsonArray.length() - 1; i++) {
				JSONObject jsonobj = mJsonArray.getJSONObject(i);

				// If any field is missing, or assets_size is not numeric, the catch below runs. It
				// only prints the error, so visibility stays as it was.
				rahDownlaodSticker item = new rahDownlaodSticker(jsonobj.getString("title"),
						jsonobj.getString("thumbnail"),
						jsonobj.getString("assets"),
						(jsonobj.getInt("assets_size")));

				// The folder name is the title with its spaces removed, so "Love Pack" is looked
				// up as "LovePack".
				File f = new File(RahGlob.getStickerPathTcs(this) + "/" + jsonobj.getString("title").replaceAll(" ", ""));


				// Only list stickers that are not downloaded yet
				if (f.isDirectory()) {

				} else {
					themeListrah.add(item);
				}
			}
			Log.e("adsagdjadghjsa", " ===== " + themeListrah.size());

			if (themeListrah.size() != 0) {
				nodatafoundrah.setVisibility(View.GONE);
				storeRecyclerviewrah.setVisibility(View.VISIBLE);
				adapterrah = new RahStickerStoreAdapter(this, themeListrah);
				storeRecyclerviewrah.setAdapter(adapterrah);
			} else {
				nodatafoundrah.setVisibility(View.VISIBLE);
				storeRecyclerviewrah.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getMoreAppServiceCallrah() {
		RequestQueue queue = Volley.newRequestQueue(this);
		dialograh.show();
		StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://slideshow-api.example/Get_Sticker",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// setStickerArrayrah also dismisses the dialog. The isShowing guard makes
						// the second call harmless.
						if (dialograh.isShowing()) {
							dialograh.dismiss();
						}
						try {
							JSONObject jObject = new JSONObject(response);
							// Read as a boolean here, whereas the splash reads a string.
							// JSONObject.getBoolean accepts true or the strings "true" and "false"
							// in any case; anything else throws and falls back to the cache.
							boolean flag = jObject.getBoolean("flag");
							// A true flag stores the response and its date, then parses it by
							// reading it back from the cache. A false flag reparses the older
							// cached copy.
							if (flag) {
								RahUtils.setStickerResDaterah(RahStickerStoreActivity.this);
								RahUtils.setStickerResponserah(RahStickerStoreActivity.this, response);
								setStickerArrayrah(RahUtils.getStickerResponserah(RahStickerStoreActivity.this));
							} else {
								setStickerArrayrah(RahUtils.getStickerResponserah(RahStickerStoreActivity.this));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							setStickerArrayrah(RahUtils.getStickerResponserah(RahStickerStoreActivity.this));
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the cached copy is used. An empty cache ends in the no-data view.
				setStickerArrayrah(RahUtils.getStickerResponserah(RahStickerStoreActivity.this));
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("package_name", getPackageName());
				return params;
			}
		};

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
		queue.add(stringRequest);
	}

}
