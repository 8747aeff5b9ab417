/*
 * Full-screen video player. The intent either gives a direct video_url, which mVideoView plays
 * straight away, or a VideoStruct plus a start index, whose type-1 VideoBean items are handed to
 * PlayController by id. playIndex walks the struct, skips other item types, asks a
 * StructDataSource to load more when the index runs past the loaded items, and finishes when
 * nothing is left. onStructResult resumes at currentIndex after such a load. The WebView attached
 * to PlayController is paused, resumed and torn down with the activity, and the completion and
 * history handlers advance playback or save a HistoryInfo.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.Bind;

import yusi.R;
import yusi.data.db.HistoryInfo;
import yusi.data.resolver.HistoryResolver;
import yusi.player.MediaController;
import yusi.player.PlayController;
import yusi.player.VideoView;
import yusi.struct.base.StructCallbacks;
import yusi.struct.base.StructCallbacks.Result;
import yusi.struct.base.StructDataSource;
import yusi.struct.base.VideoStruct;
import yusi.struct.bean.VideoBean;
import yusi.struct.impl.StructClick;
import yusi.struct.impl.StructDetail;
import yusi.ui.base.BaseActivity;
import yusi.util.WebViewUtil;

public class PlayerActivity extends BaseActivity implements StructCallbacks.Listener {

    /**
     * Read from the intent's struct extra; when it is null, a single video is chosen from the id
     * and title extras.
     */
    VideoStruct struct;//数据

    @Bind(R.id.video)
    VideoView mVideoView;
    @Bind(R.id.controller)MediaController mController;
    @Bind(R.id.webView)
    WebView mWebView;

    private Handler handler = new Handler();
    /**
     * Index in struct of the item now playing; it is -1 until onCreate reads the index extra,
     * which defaults to 0.
     */
    int currentIndex = -1;


    private static final long BACK_PRESS_INTERVAL_MS = 2000;

    /**
     * Must stay declared above player, whose field initializer reads it.
     */
    private PlayController.Callback playerListener = new PlayerListener(this);
    /**
     * 播放控制器
     */
    private PlayController player = new PlayController(
            playerListener);

    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // clearCache(true) also removes disk-cached files, so each player session starts without
        // stale web content.
        WebViewUtil.setup(mWebView);
        mWebView.clearCache(true);
        player.attachWebView(mWebView);

        b.a.a.c_2.a().a(this);


        mVideoView.setMediaController(this.mController);

        struct = getIntent().getParcelableExtra("struct");
        currentIndex = getIntent().getIntExtra("index", 0);

        // Only a StructDataSource reports load results, so the activity listens only in that case.
        if(struct != null && struct instanceof StructDataSource) {
            ((StructDataSource) struct).addListener(this);
        }

        // onNewIntent takes the same path but keeps the struct and currentIndex read here.
        this.loadIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.loadIntent(intent);
    }

    private void loadIntent(Intent intent) {
        final String path = intent.getStringExtra("video_url");
        if(path != null) {
            // A direct URL blanks the WebView and releases the previous video before playing
            // through mVideoView alone.
            mWebView.loadUrl("about:blank");
            mVideoView.release();

            mVideoView.setVideoPath(path);
            mVideoView.start();
        } else {
            mVideoView.release();
            playIndex(currentIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
        b.a.a.c_2.a().d(this);
        handler.removeCallbacksAndMessages(null);
        if(struct instanceof StructDataSource) {
            ((StructDataSource) struct).removeListener(this);
        }
        // WebView teardown errors are printed and not rethrown, so onDestroy always reaches its
        // end.
        try {
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.pauseTimers();
        invokeWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.resumeTimers();
        invokeWebViewMethod("onResume");
    }

    /**
     * Looks up the public no-argument WebView method with this name (onPause or onResume) by
     * reflection; any failure only prints a stack trace.
     */
    private void invokeWebViewMethod(String name) {
        if(mWebView != null) {
            try {
                WebView.class.getMethod(name).invoke(mWebView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStructResult(StructCallbacks struct, Result code, String msg) {
        // A failed load, or a load that still leaves currentIndex past the end, closes the player;
        // otherwise the same index is tried again.
        if (code != Result.Success||currentIndex >= this.struct.getCount()) {
            finish();
            return;
        }

        playIndex(currentIndex);
    }

    /**
     * Example: with 3 items loaded and index 3, a struct that is not fully loaded starts a load
     * and returns true, and onStructResult later calls playIndex(3) again; a fully loaded struct
     * finishes instead. Items of another type recurse to index + 1 until a type-1 VideoBean or the
     * end is reached.
     */
    private boolean playIndex(int index) {
        currentIndex = index;
        if(struct != null){
            if(index >= struct.getCount()) {
                if(!struct.isAllLoaded()) {
                    ((StructDataSource) struct).load();
                    return true;
                } else {
                    finish();
                    return false;
                }
            }

            final Object item = this.struct.getItem(index);
            if(item instanceof VideoBean) {
                if(((VideoBean) item).type == 1) {
                    return playVideoBean((VideoBean) item);
                } else {
                    return playIndex(index + 1);
                }
            } else {
                finish();
                return false;
            }
        } else {
            // Without a struct only index 0 is playable, using the id and title extras; playNext
            // then reaches index 1 and finishes.
            if(index == 0) {
                return playById(getIntent().getLongExtra("id", 0), getIntent().getStringExtra("title"));
            } else {
                finish();
                return false;
            }
        }
    }

    private boolean playVideoBean(VideoBean item) {
        player.play(item.id);
        // The title is the first non-null of video_name, name and tvname.
        mController.setVideoTitle(item.video_name != null ? item.video_name
                : item.name != null ? item.name : item.tvname);

        mController.show();
        // A StructClick is created and loaded for every id that starts playing.
        new StructClick(item.id).load();
        return true;
    }

    private boolean playById(long id, String title) {
        player.play(id);
        mController.setVideoTitle(title);
        mController.show();
        new StructClick(id).load();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible controller; leaving then takes two presses within 2000 ms.
        if(mController.isShowing()) {
            mController.hide();
            return;
        }

        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > BACK_PRESS_INTERVAL_MS) {
            this.lastBackPressTime = now;
            Toast.makeText(this, R.string.player_press_again, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    final void playNext() {
        playIndex(currentIndex + 1);
    }

    public void onEventMainThread(MediaController.CompletionEvent event) {
        playNext();
    }

    public void onEventMainThread(MediaController.HistoryEvent event) {
        // The id comes from getVideoId, and name and picture come from PlayController's detail
        // bean cast to StructDetail.StructBean; the current time is the timestamp.
        HistoryInfo info = new HistoryInfo(String.valueOf(player.getVideoId()),((StructDetail.StructBean) player.
                getDetail().getBean()).info.name,null,null,((StructDetail.StructBean) player.getDetail().getBean()).info.picture,System.currentTimeMillis());
        HistoryResolver.getInstance(this).saveHistory(info);
    }


}
