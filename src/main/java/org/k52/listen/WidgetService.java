/*
 * Turns a widget button press into a player command. While a client is bound, it broadcasts an
 * AUDIO_BUTTON intent carrying the matching media key code. Otherwise it starts MainActivity in
 * the background with a play extra of 1, -1 or 2 for play/stop, previous and next.
 */
package org.k52.listen;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;

public class WidgetService extends Service{

	/**
	 * Set while a client (MainActivity) is bound.
	 */
	private boolean isBinding = false;

	@Override
	public IBinder onBind(Intent _i){
		isBinding = true;
		return null;
	}

	@Override
	public boolean onUnbind(Intent _i){
		isBinding = false;
		// Returning false means onRebind is not used, so every later bind goes through onBind and
		// sets the flag again.
		return false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){

		if(isBinding){
			Intent i = new Intent();
			i.setAction("org.k52.listen.AUDIO_BUTTON");
			i.putExtra("fromWidget", true);
			i.putExtra("fromNotif", intent.getBooleanExtra("fromNotif", false));
			// An unknown or missing button name sends nothing here, while the unbound branch still
			// launches the activity, only without a play extra.
			if("playandstop".equals(intent.getStringExtra("button"))){
				i.putExtra("keycode", KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
				sendBroadcast(i);
			}else if("pre".equals(intent.getStringExtra("button"))){
				i.putExtra("keycode", KeyEvent.KEYCODE_MEDIA_PREVIOUS);
				sendBroadcast(i);
			}else if("next".equals(intent.getStringExtra("button"))){
				i.putExtra("keycode", KeyEvent.KEYCODE_MEDIA_NEXT);
				sendBroadcast(i);
			}
		}else{
			// Not bound: launch the activity in the background to handle the button
			Intent i = new Intent(this, MainActivity.class);
			// Starting an activity from a service context needs a new task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("fromWidget", true);
			i.putExtra("background", true);
			if("playandstop".equals(intent.getStringExtra("button"))){
				i.putExtra("play", 1);
			}else if("pre".equals(intent.getStringExtra("button"))){
				i.putExtra("play", -1);
			}else if("next".equals(intent.getStringExtra("button"))){
				i.putExtra("play", 2);
			}
			startActivity(i);
		}
		// The press is handled; a bound client still keeps the service until it unbinds.
		stopSelf(startId);
		return START_STICKY_COMPATIBILITY;
	}

	@Override
	public void onDestroy(){
		;
	}
}
