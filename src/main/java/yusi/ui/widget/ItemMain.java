/*
 * A focusable, clickable tile that shows one VideoBean from a VideoStruct: its picture, a title,
 * an optional album/topic/chart tag and a TextCountDown. bind must run first, because it stores
 * the struct and index that onClick reads and only then sets the click listener. Clicks and the
 * static launch open DetailActivity for type 1 and AlbumActivity for type 1024; other types do
 * nothing.
 */
package yusi.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import yusi.R;
import yusi.struct.base.VideoStruct;
import yusi.struct.bean.VideoBean;
import yusi.struct.impl.StructHome;
import yusi.ui.impl.AlbumActivity;
import yusi.ui.impl.DetailActivity;
import yusi.util.ImageLoader;

public class ItemMain extends RatioLayout implements View.OnClickListener, View.OnFocusChangeListener {

    ImageView image;
    TextView title;
    TextView album;
    ImageView albumBg;
    TextCountDown countDown;
    Context context;
    int index;
    VideoStruct struct;

    public ItemMain(Context context) {
        this(context, null);
    }

    public ItemMain(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view, so the lookups below search the tile itself.
        View v = inflate(context, R.layout.item_image_title, this);
        this.context = context;
        image = (ImageView) v.findViewById(R.id.image);
        title = (TextView) v.findViewById(R.id.title);
        album = (TextView) v.findViewById(R.id.album);
        albumBg = (ImageView) v.findViewById(R.id.album_bg);
        countDown = (TextCountDown) v.findViewById(R.id.countdown);

        setClickable(true);
        setFocusable(true);
        setOnFocusChangeListener(this);
    }

    public void bind(VideoStruct struct, int index) {
        this.struct = struct;
        this.index = index;
        // struct.getItem must return a VideoBean at this index, or the cast throws.
        VideoBean item = (VideoBean) struct.getItem(index);
        ImageLoader.with(getContext()).load(item.picture).into(image);
        // setMillils takes effect only while the countdown is stopped, so a rebound tile stops
        // the previous entry's countdown first and counts the new entry's value.
        countDown.stopped = true;
        countDown.setMillils(item.vip);

        // The title falls back from video_name to name, then to tvname without a null check.
        if (item.video_name != null) {
            title.setText(item.video_name);
        } else if (item.name != null) {
            title.setText(item.name);
        } else {
            title.setText(item.tvname);
        }

        // type 1024 marks an album-like entry (album, topic or chart)
        album.setVisibility(item.type == 1024 ? View.VISIBLE : View.GONE);
        albumBg.setVisibility(item.type == 1024 ? View.VISIBLE : View.GONE);

        if (item.type == 1024) {
            if (item.type_ext == 1) {
                // 连续登录专区
                if (item.name != null && item.name.trim().equalsIgnoreCase("连续登录特权MV")) {
                    // This cast requires the struct to be a StructHome. When any time_list entry
                    // still has time left, the list countdown replaces the single one just
                    // started, because startListCountDown removes the pending tick first.
                    // Otherwise the single countdown keeps running.
                    List<Long> timeList = ((StructHome.StructBean) ((StructHome) struct).getBean()).data.time_list;
                    countDown.setListMillils(timeList);
                }
                album.setText("专辑");
                albumBg.setImageResource(R.drawable.bg_album_blue);
            } else if (item.type_ext == 2) {
                album.setText("专题");
                albumBg.setImageResource(R.drawable.bg_album_green);
            } else if (item.type_ext == 3) {
                album.setText("榜单");
                albumBg.setImageResource(R.drawable.bg_album_red);
            }
        }

        setOnClickListener(this);

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Selected state follows focus, and the focused tile scales to 105%; losing focus scales
        // it back to 100%.
        v.setSelected(hasFocus);
        if (hasFocus) {
            v.animate().scaleX(1.05f).scaleY(1.05f).start();
        } else {
            v.animate().scaleX(1f).scaleY(1f).start();
        }
    }

    @Override
    public void onClick(View v) {
        VideoBean item = (VideoBean) struct.getItem(index);
        if (item.type == 1) {
            Intent intent = new Intent(getContext(), DetailActivity.class);
            intent.putExtra("index", index);
            // The cast requires struct to be Parcelable; the index travels with it.
            intent.putExtra("struct", (Parcelable) struct);
            getContext().startActivity(intent);
        } else if (item.type == 1024) {
            Intent intent = new Intent(getContext(), AlbumActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.name);
            getContext().startActivity(intent);
        }
    }

    /**
     * Uses the same routing as onClick, but for a caller with no bound tile, starting the activity
     * from the given context.
     */
    public static void launch(Context context, VideoStruct struct, int index) {
        VideoBean item = (VideoBean) struct.getItem(index);
        if (item.type == 1) {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("struct", (Parcelable) struct);
            context.startActivity(intent);
        } else if (item.type == 1024) {
            Intent intent = new Intent(context, AlbumActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.name);
            context.startActivity(intent);
        }
    }
}
