/*
 * Starts YoutubeActivity with a "url" extra against the YouTubePlayerView shown here, which
 * reports success at once and sets as its text the video id that loadVideo gets. The first test
 * reads that text to see the extra reach loadVideo; the second calls the failure callback directly
 * and looks for a toast.
 */
package com.elverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YoutubeActivityTest {
    private YoutubeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeActivity.class).putExtra("url", "vid_faces");
        return Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheVideoOfTheUrlExtra() {
        assertEquals("vid_faces", ((TextView) start().findViewById(R.id.youtube_view)).getText().toString());
    }

    @Test
    public void failureTellsTheUser() {
        start().onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertNotNull(ShadowToast.getLatestToast());
    }
}
