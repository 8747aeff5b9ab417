/*
 * Handles the detail screen's play and favourite buttons. Play builds a playlist with the current
 * video first, opens the player, then logs a play event to analytics. Favourite toggles the saved
 * state, updating the button's check, its label, the favourite store and a toast. Both paths read
 * the title from detailStruct, so the detail data must already be loaded.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.data.favourite.FavouriteStore;
import com.galsania.app.mv4tv.data.history.HistoryInfo;
import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.player.PlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

final class PlayOrFavouriteClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlayOrFavouriteClickListener(DetailActivity detailactivity) {
        activity = detailactivity;
    }

    @Override
    public final void onClick(View view) {
        if (view == activity.playButton) {
            ArrayList<EpisodeItem> arraylist = new ArrayList<>();
            if (activity.videoList != null) {
                arraylist.addAll(activity.videoList);
                // j is the index of the current video, or -1 if it is absent. For example, a list
                // a, b, c with current b gives j 1 and the playlist b, a, c.
                int j = -1;
                for (int i = 0; i < activity.videoList.size(); i++) {
                    if (activity.videoList.get(i).id.equals(activity.videoId)) {
                        j = i;
                        break;
                    }
                }
                // the current video goes to the front of the play list
                if (j != -1)
                    arraylist.add(0, arraylist.remove(j));
                else {
                	// When the current video is absent, a new entry for it goes in front and the
                	// rest keep their order, so a current video x gives x, a, b, c.
                	EpisodeItem episodeitem = new EpisodeItem();
                    episodeitem.id = activity.videoId;
                    episodeitem.title = activity.detailStruct.mBean.info.name;
                    arraylist.add(0, episodeitem);
                }
            } else {
            	// No list was passed to the screen, so the playlist is only this video.
            	EpisodeItem episodeitem = new EpisodeItem();
                episodeitem.id = activity.videoId;
                episodeitem.title = activity.detailStruct.mBean.info.name;
                arraylist.add(episodeitem);
            }
            Intent intent = new Intent(activity, PlayerActivity.class);
            intent.putExtra("list", arraylist);
            activity.startActivity(intent);

            // The episode id is sent as null; the event records only the series id and the title.
            HashMap<String, String> hashmap = new HashMap<>();
            hashmap.put("VideoSerialId", activity.videoId);
            hashmap.put("VideoEpisodeId", null);
            hashmap.put("VideoTitle", activity.detailStruct.mBean.info.name);
            com.umeng.analytics.MobclickAgent.onEvent(activity, "VideoPlayOnline", hashmap);
        } else 
        if (view == activity.favouriteButton)
            if (!activity.favouriteButton.isChecked()) {
                // The button's checked state is the toggle's only memory. Unchecked means save on
                // this click, and checked means delete.
                activity.favouriteButton.setChecked(true);
                activity.favouriteButton.setText(R.string.detail_favourited);
                // The two middle fields are stored as empty strings. The delete below removes the
                // entry by the same video id.
                FavouriteStore.getInstance(activity).save(new HistoryInfo(activity.videoId, activity.detailStruct.mBean.info.name, "", "", activity.detailStruct.mBean.info.picture));
                Toast.makeText(activity, R.string.detail_add_favourite, Toast.LENGTH_SHORT).show();

                HashMap<String, String> hashmap = new HashMap<>();
                hashmap.put("VideoSerialId", activity.videoId);
                hashmap.put("VideoEpisodeId", null);
                hashmap.put("VideoTitle", activity.detailStruct.mBean.info.name);
                com.umeng.analytics.MobclickAgent.onEvent(activity, "InterestSingle", hashmap);
            } else {
                // Removing a favourite logs no analytics event; only adding one does.
                activity.favouriteButton.setChecked(false);
                activity.favouriteButton.setText(R.string.detail_favourite);
                FavouriteStore.getInstance(activity).delete(activity.videoId);
                Toast.makeText(activity, R.string.detail_del_favourite, Toast.LENGTH_SHORT).show();
            }
    }

}
