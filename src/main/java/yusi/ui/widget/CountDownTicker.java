/*
 * Runs one second of a TextCountDown's single countdown. It takes a second off remainingSeconds
 * and shows the rest as days plus hh:mm:ss, or as hh:mm:ss under a day. It then re-posts
 * countDown.ticker on countDown.handler every second until stopped is set.
 */
package yusi.ui.widget;

import java.util.Formatter;

class CountDownTicker implements Runnable {
    final TextCountDown countDown;

    CountDownTicker(TextCountDown v) {
        countDown = v;
    }

    @Override
    public void run() {
        // Detach sets stopped, so a pending tick ends the loop here without posting another one.
        if (countDown.stopped)
            return;

        if (countDown.remainingSeconds >= 1) {
            countDown.remainingSeconds--;
        }

        // Example: 90061 becomes 90060, shown as 1 day and 01:01:00. At zero the text is cleared,
        // but ticks keep coming.
        if (countDown.remainingSeconds >= 86400) {
            Formatter fm = new Formatter();
            countDown.setText(" "
                    + fm.format("%d天 %02d:%02d:%02d", countDown.remainingSeconds / 86400,
                            countDown.remainingSeconds % 86400 / 3600,
                            countDown.remainingSeconds % 86400 % 3600 / 60,
                            countDown.remainingSeconds % 86400 % 3600 % 60).toString() + " 后可以观看 ");
        } else if (countDown.remainingSeconds > 0 && countDown.remainingSeconds < 86400) {
            Formatter fm = new Formatter();
            countDown.setText(" "
                    + fm.format("%02d:%02d:%02d", (countDown.remainingSeconds) % 86400 / 3600,
                            countDown.remainingSeconds % 86400 % 3600 / 60,
                            countDown.remainingSeconds % 86400 % 3600 % 60).toString() + " 后可以观看 ");
        } else {
            countDown.setText("");
        }
        countDown.invalidate();

        countDown.handler.postDelayed(countDown.ticker, 1000);
    }

}
