/*
 * Video detail screen with a related list from DetailListModel, where onClick handles the play and
 * favourite views. Play opens PlayerActivity either with the parcelable video struct and its
 * index, or with the parsed video id plus the title once details have loaded. Favourite flips its
 * checked state and label and adds the video to FavouriteStore or removes it. A running countdown
 * blocks playback on the struct path.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import yusi.R;
import yusi.data.db.HistoryInfo;
import yusi.data.store.FavouriteStore;
import yusi.listmodel.ListModel;
import yusi.struct.base.VideoStruct;
import yusi.struct.bean.VideoBean;
import yusi.struct.impl.StructDetail;
import yusi.ui.base.BaseListActivity;
import yusi.ui.widget.TextCountDown;

public class DetailActivity extends BaseListActivity implements View.OnClickListener {
    /**
     * When non-null, playback hands this struct to the player; when null, the player gets videoId
     * instead.
     */
    VideoStruct videoStruct;
    /**
     * Parsed with Long.parseLong on the id path, so it must hold a decimal number there or a
     * NumberFormatException is thrown.
     */
    String videoId;
    @Bind(R.id.image) ImageView mImage;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.author) TextView mAuthor;
    @Bind(R.id.source) TextView mSource;
    @Bind(R.id.duration) TextView mDuration;
    @Bind(R.id.times) TextView mTimes;
    @Bind(R.id.play) TextView mPlay;
    @Bind(R.id.favourite) CheckedTextView mFavourite;
    @Bind(R.id.createtime) TextView mCreateTime;
    @Bind(R.id.countdown) TextCountDown countdown;
    StructDetail detailStruct = new StructDetail();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public ListModel createListModel() {
        return new DetailListModel(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mPlay) {
            Intent intent = new Intent(this, PlayerActivity.class);
            if(videoStruct!=null) {
                // The index extra defaults to 0, and the same value is forwarded to the player.
                int current = getIntent().getIntExtra("index", 0);
                VideoBean videoBean = (VideoBean) videoStruct.getItem(current);
                // While the countdown still has time left, a toast is shown and the player is not
                // started.
                if(countdown.getMillils()>0){
                    Toast.makeText(this, "特权视频时间未到！", Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("struct", (Parcelable) videoStruct);
                    intent.putExtra("index", getIntent().getIntExtra("index", 0));
                    startActivity(intent);
                }
            }else{
                intent.putExtra("id", Long.parseLong(videoId));
                // The title extra is added only after the detail request has data; otherwise the
                // player starts with the id alone.
                if(detailStruct.hasData()){
                    intent.putExtra("title", ((StructDetail.StructBean) detailStruct.getData()).info.name);
                }
                startActivity(intent);
            }
        }else if(v == mFavourite && detailStruct.hasData()){
            // The checked state decides between add and remove, and it flips together with the
            // label. Until the details are loaded there is no name or picture to save.
            if(!mFavourite.isChecked()){
                mFavourite.setChecked(true);
                mFavourite.setText(R.string.detail_favourited);
                // The saved entry holds the id, plus the name and picture from the loaded details,
                // two empty strings and the current time in milliseconds.
                FavouriteStore.getInstance(this).add(new HistoryInfo(videoId, ((StructDetail.StructBean) detailStruct.getData()).info.name, "", "", ((StructDetail.StructBean) detailStruct.getData()).info.picture, System.currentTimeMillis()));
                Toast.makeText(this, R.string.detail_add_favourite, Toast.LENGTH_SHORT).show();
            }else{
                mFavourite.setChecked(false);
                mFavourite.setText(R.string.detail_favourite);
                FavouriteStore.getInstance(this).remove(videoId);
                Toast.makeText(this, R.string.detail_del_favourite, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
