/*
 * Keeps the home-screen widget in sync with playback: each broadcast rebuilds a RemoteViews with
 * click intents for play/stop, previous, next and the logo, plus a background alpha taken from
 * preferences. Metadata broadcasts from this app set the title and the play/pause icon. The
 * widget's own button broadcasts are handed to WidgetService, which turns them into player
 * commands.
 */
package org.k52.listen;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

/**
 * Sets the click handlers and background on every broadcast. Metadata from this app replaces
 * the whole widget; other broadcasts are merged into it, so the shown title and icon stay.
 */
public class Widget extends AppWidgetProvider{

	public SharedPreferences pref;

	@Override
	public void onReceive(Context context, Intent intent){
		super.onReceive(context, intent);

		pref = PreferenceManager.getDefaultSharedPreferences(context);
		RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget);
		String action = intent.getAction();

		// Each button gets its own request code. PendingIntent matching ignores extras, so with a
		// shared code the three broadcasts, which differ only in the button extra, would collapse
		// into one, and FLAG_CANCEL_CURRENT would leave just the last.
		Intent i = new Intent("org.k52.listen.WIDGWT_BUTTON").setPackage(context.getPackageName()).putExtra("button", "playandstop");
		widgetViews.setOnClickPendingIntent(R.id.widgetButtonPlayAndStop, PendingIntent.getBroadcast(context, R.id.widgetButtonPlayAndStop, i, PendingIntent.FLAG_CANCEL_CURRENT));
		i = new Intent("org.k52.listen.WIDGWT_BUTTON").setPackage(context.getPackageName()).putExtra("button", "pre");
		widgetViews.setOnClickPendingIntent(R.id.widgetButtonPre, PendingIntent.getBroadcast(context, R.id.widgetButtonPre, i, PendingIntent.FLAG_CANCEL_CURRENT));
		i = new Intent("org.k52.listen.WIDGWT_BUTTON").setPackage(context.getPackageName()).putExtra("button", "next");
		widgetViews.setOnClickPendingIntent(R.id.widgetButtonNext, PendingIntent.getBroadcast(context, R.id.widgetButtonNext, i, PendingIntent.FLAG_CANCEL_CURRENT));
		PendingIntent intent_launch = PendingIntent.getActivity(context, R.id.widgetLogo, new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
		widgetViews.setOnClickPendingIntent(R.id.widgetLogo, intent_launch);

		// Only metachanged broadcasts whose app extra equals this app's name count, so metadata
		// from other players never reaches the widget.
		boolean meta = "com.android.music.metachanged".equals(action) && context.getString(R.string.app_name).equals(intent.getStringExtra("app"));
		if(meta){
			if(intent.getBooleanExtra("playing", false)){
				String supplyText = " - ";
				String Artist = intent.getStringExtra("artist");
				String Album = intent.getStringExtra("album");
				if(Artist!=null) supplyText += Artist;
				// The two spaces are added only when an artist made the text longer than the bare
				// separator. Artist A with album B gives "track - A  /B", while no artist with
				// album B gives "track - /B".
				if(!supplyText.equals(" - ")){
					supplyText += "  ";
				}
				if(Album!=null&&!Album.equals("")) supplyText += "/"+Album;
				widgetViews.setTextViewText(R.id.widgetSoundTitle, intent.getStringExtra("track")+supplyText);
				widgetViews.setImageViewResource(R.id.widgetButtonPlayAndStop, R.drawable.widget_button_pause);
			}else{
				widgetViews.setImageViewResource(R.id.widgetButtonPlayAndStop, R.drawable.widget_button_start);
			}
		}else if("org.k52.listen.WIDGWT_BUTTON".equals(action)){
			// The pressed button name is passed on unchanged; WidgetService decides whether to
			// broadcast a key or launch the activity.
			Intent service_i = new Intent(context, WidgetService.class);
			service_i.putExtra("button", intent.getStringExtra("button"));
			context.startService(service_i);
		}

		// Transparency percent -> two-digit hex alpha
		String transparent = pref.getString("setting_widget_transparency", context.getString(R.string.default_widget_transparency));
		try{
			// Example: 50 gives 50*255/100 = 127, hex 7f, padded to 07f, last two digits 7f, so
			// the colour is #7f000000. 0 gives 00 and 100 gives ff. Non-numeric text throws and
			// falls back to opaque black.
			transparent = "0"+Integer.toHexString((Integer.parseInt(transparent)*255)/100);
			transparent = transparent.substring(transparent.length()-2);
			widgetViews.setInt(R.id.widgetAll, "setBackgroundColor", Color.parseColor("#"+transparent+"000000"));
		}catch(Exception e){
			widgetViews.setInt(R.id.widgetAll, "setBackgroundColor", Color.parseColor("#ff000000"));
		}

		ComponentName Name = new ComponentName(context, Widget.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		if(meta) manager.updateAppWidget(Name, widgetViews);
		else manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(Name), widgetViews);
	}
}
