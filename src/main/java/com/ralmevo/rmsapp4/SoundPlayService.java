/*
 * Bound Android service that plays one of several raw sound clips through the single MediaPlayer
 * it owns. Clients bind, get the service from the returned binder, and call playSound. onCreate
 * builds the first player before any call can reach playSound.
 */
package com.ralmevo.rmsapp4;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class SoundPlayService extends Service {
    private MediaPlayer mp = null;

    @Override
    public IBinder onBind(Intent intent) {
        Log.v("service","onBind");
        return new SPSBinder();
    }

    @Override
    public void onCreate() {
        Log.v("service","onCreate");
        super.onCreate();
        mp = MediaPlayer.create(getBaseContext(), R.raw.waiter_call);

    }

    public void playSound(int Command) {
        Log.d("service", "playSound : " + Command);
        try {
            // Stopping first cuts off the clip that is playing before its player is released.
            if(mp.isPlaying()){
                mp.stop();
            }
            // 0: waiter call, 1: order, 2: pay, 3: waiter call sound again
            switch (Command) {
                // A command outside 0 to 3 matches no case, so the existing player is started as
                // it is.
                case 0:
                    mp.release();
                    mp = MediaPlayer.create(getBaseContext(), R.raw.waiter_call);
                    break;
                case 1:
                    mp.release();
                    mp = MediaPlayer.create(getBaseContext(), R.raw.waiter_order);
                    break;
                case 2 :
                    mp.release();
                    mp = MediaPlayer.create(getBaseContext(), R.raw.waiter_pay);
                    break;
                case 3:
                    mp.release();
                    mp = MediaPlayer.create(getBaseContext(), R.raw.waiter_call);
                    break;
    }   mp.start();

        } catch (Exception e) {
            // Any exception from the player is printed, and that call plays nothing.
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mp.stop();
        // Releasing frees the player's resources once the service ends.
        mp.release();
        mp = null;
    }

    public class SPSBinder extends Binder {
        public SoundPlayService getSoundPlayService() {
            // Returns the service itself, so bound clients in the same process can call playSound
            // directly.
            return SoundPlayService.this;
        }
    }
}
