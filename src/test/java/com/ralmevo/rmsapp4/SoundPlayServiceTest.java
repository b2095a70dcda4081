/*
 * Robolectric tests for SoundPlayService that start it with fake media info, then reach its
 * private "mp" MediaPlayer through reflection. They check the preloaded sound, the binder, how
 * playSound swaps players, and that onDestroy releases the player.
 */
package com.ralmevo.rmsapp4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayServiceTest {
    private SoundPlayService service;

    @Before
    public void setUp() {
        // Each source reports a 400 ms duration with no preparation delay, so the shadow player
        // accepts and prepares every sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
        service = Robolectric.setupService(SoundPlayService.class);
    }

    private ShadowMediaPlayer player() {
        // The field is read again on each call because playSound replaces the player.
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(service, "mp"));
    }

    @Test
    public void createPreloadsWaiterCall() {
        assertEquals(R.raw.waiter_call, player().getSourceResId());
    }

    @Test
    public void bindHandsOnRunningService() {
        assertSame(service, ((SoundPlayService.SPSBinder) service.onBind(null)).getSoundPlayService());
    }

    @Test
    public void playSoundSwitchesSoundAndSwallowsErrors() {
        // Index is the command, so command 3 expects waiter_call again.
        int[] sounds = {R.raw.waiter_call, R.raw.waiter_order, R.raw.waiter_pay, R.raw.waiter_call};
        for (int command = 0; command < 4; command++) {
            ShadowMediaPlayer before = player();
            service.playSound(command);
            // The previous player must reach END (released) before the new one starts.
            assertEquals(State.END, before.getState());
            assertEquals(sounds[command], player().getSourceResId());
            assertEquals(State.STARTED, player().getState());
        }
        // With no media info, the next data source fails; the test passes only if playSound throws
        // nothing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        service.playSound(1);
    }

    @Test
    public void destroyStopsAndReleasesPlayer() {
        ShadowMediaPlayer player = player();
        service.onDestroy();
        assertEquals(State.END, player.getState());
    }
}
