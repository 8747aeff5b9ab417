/*
 * Runs one second of a TextCountDown's list countdown. It counts down the entry at currentIndex in
 * remainingTimes and moves to the next entry once that one reaches zero. The current value is
 * shown the same way as the single countdown. It re-posts countDown.ticker every second until
 * stopped is set. setListMillils fills the list with positive values only and starts at index 0.
 */
package yusi.ui.widget;

import java.util.Formatter;

class ListCountDownTicker implements Runnable {
    final TextCountDown countDown;

    ListCountDownTicker(TextCountDown v) {
        countDown = v;
    }

    @Override
    public void run() {
        if (countDown.stopped)
            return;

        // count the current entry down; once it is used up, move on to the next one
        if (countDown.remainingTimes.get(countDown.currentIndex) >= 1) {
            countDown.remainingTimes.set(countDown.currentIndex,
                    countDown.remainingTimes.get(countDown.currentIndex) - 1);
        } else {
            // Example: [0, 5] at index 0 moves to index 1 and shows 00:00:04 in the same tick. At
            // the last entry the index stays put, and zero clears the text.
            if (countDown.currentIndex < countDown.remainingTimes.size() - 1) {
                countDown.currentIndex++;
                countDown.remainingTimes.set(countDown.currentIndex,
                        countDown.remainingTimes.get(countDown.currentIndex) - 1);
            }
        }

        if (countDown.remainingTimes.get(countDown.currentIndex) >= 86400) {
            Formatter fm = new Formatter();
            countDown.setText(" "
                    + fm.format("%d天 %02d:%02d:%02d",
                            (countDown.remainingTimes.get(countDown.currentIndex)) / 86400,
                            countDown.remainingTimes.get(countDown.currentIndex) % 86400 / 3600,
                            countDown.remainingTimes.get(countDown.currentIndex) % 86400 % 3600 / 60,
                            countDown.remainingTimes.get(countDown.currentIndex) % 86400 % 3600 % 60)
                            .toString() + " 后可以观看 ");
        } else if (countDown.remainingTimes.get(countDown.currentIndex) > 0
                && countDown.remainingTimes.get(countDown.currentIndex) < 86400) {
            Formatter fm = new Formatter();
            countDown.setText(" "
                    + fm.format("%02d:%02d:%02d", (countDown.remainingTimes
                            .get(countDown.currentIndex)) % 86400 / 3600,
                            countDown.remainingTimes.get(countDown.currentIndex) % 86400 % 3600 / 60,
                            countDown.remainingTimes.get(countDown.currentIndex) % 86400 % 3600 % 60)
                            .toString() + " 后可以观看 ");
        } else {
            countDown.setText("");
        }
        countDown.invalidate();

        // This posts countDown.ticker rather than this, so whichever ticker startListCountDown or
        // startCountDown last installed runs next.
        countDown.handler.postDelayed(countDown.ticker, 1000);
    }

}
