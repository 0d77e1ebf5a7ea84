/*
 * Measures elapsed time across pauses. time holds the milliseconds already accumulated, and mark
 * holds the moment the current running stretch began, so a running reading is time + now - mark.
 * start resets the watch to zero and runs it, pause folds the stretch into time, resume sets a new
 * mark, and stop keeps the total.
 */
package solitaire.classic.util;

public class StopWatch {

    public synchronized void start() {
        state = RUNNING;
        // state is set first so that setMillis also refreshes mark.
        setMillis(0);
    }

    public synchronized void pause() {
        if(state == RUNNING) {
            time += currentTimeMillis() - mark;
            state = PAUSED;
        }
    }

    public synchronized void resume() {
        if(state == PAUSED) {
            mark = currentTimeMillis();
            state = RUNNING;
        }
    }

    public synchronized void stop() {
        // Pausing first adds the running stretch to time before the watch stops.
        pause();
        state = STOPPED;
    }

    public synchronized void reset() {
        setMillis(0L);
    }

    public synchronized void setMillis(long millis) {
        this.time = millis;
        if(state == RUNNING)
            mark = currentTimeMillis();
    }

    public boolean isStarted() {
        // This is also true while the watch is paused.
        return state != STOPPED;
    }

    public boolean isRunning() {
        return state == RUNNING;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    public boolean isStopped() {
        return state == STOPPED;
    }

    /**
     * @return time in seconds
     */
    public int time() {
        return (int) (timeMillis() / 1000L);
    }

    public synchronized long timeMillis() {
        return state != RUNNING ? time : time + currentTimeMillis() - mark;
    }

    private static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    private static final int STOPPED = 0;
    private static final int RUNNING = 1;
    private static final int PAUSED = 2;

    private int state = STOPPED;
    private long time;
    private long mark;
}
