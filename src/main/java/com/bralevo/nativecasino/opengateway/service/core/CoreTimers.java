/*
 * Schedules one-shot native timer events, keyed by integer id, on one shared java.util.Timer.
 * startTimer2 builds a CoreTimerTask and keeps it in a SparseArray so stopTimer2 can cancel it.
 * When the task fires, its run calls onTimerEnd2, which forwards the id to the CoreWrapper's
 * onTimerEvent and then drops the entry. All three methods catch and log exceptions instead of
 * throwing them.
 */
package com.bralevo.nativecasino.opengateway.service.core;

import android.util.Log;
import android.util.SparseArray;

import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CoreTimers {

	private final CoreWrapper wrapper;
	/**
	 * Created on the first startTimer2 and reused afterwards, so every task runs on that Timer's
	 * single background thread.
	 */
	private Timer timer;
	private SparseArray timerTasks = new SparseArray<>();
	
	//---------------------------------------------------------------------------------------------------------------------
	public CoreTimers(CoreWrapper wrapper)
	{
		this.wrapper = wrapper;
	}
	
	//---------------------------------------------------------------------------------------------------------------------
	public synchronized void startTimer2(long delay, int timerID) {
		try {
			if (timer == null){
				timer = new Timer();
			}
			
			CoreTimerTask timerTask = new CoreTimerTask(this, timerID);
			// The task is stored before scheduling. If schedule throws, for example on a negative
			// delay, the entry is removed again. Reusing an id cancels the earlier task.
			TimerTask previousTask = (TimerTask) timerTasks.get(timerID);
			if (previousTask != null) {
				previousTask.cancel();
			}
			timerTasks.put(timerID, timerTask);
			
			timer.schedule(timerTask, delay);
			
		} catch (Exception e) {
			timerTasks.remove(timerID);
			CoreUtils.log(Log.ERROR,"CORE", "startTimer(" + delay + "," + timerID + ") " + e.toString());
			e.printStackTrace();
		}
	}

	//---------------------------------------------------------------------------------------------------------------------
	public synchronized void stopTimer2(int timerID) {
		try {
			TimerTask timerTask = (TimerTask) timerTasks.get(timerID);
			// An id that was never started, was stopped already or has fired yields null here. The
			// exception that follows is caught and logged, and the map is left unchanged.
			timerTask.cancel();
			
			timerTasks.remove(timerID);
			
		} catch (Exception e) {
			CoreUtils.log(Log.ERROR,"CORE", "stopTimer(" + timerID + ") " + e.toString());
			e.printStackTrace();
		}
	}

	//---------------------------------------------------------------------------------------------------------------------
	public void onTimerEnd2(int timerID){
		try {
			wrapper.onTimerEvent(timerID);
			
			// Only the removal takes the lock. The native callback above runs on the Timer thread
			// without holding it.
			synchronized (this) {
				timerTasks.remove(timerID);
			}
			
		} catch (Exception e) {
			CoreUtils.log(Log.ERROR,"CORE", "onTimerEnd(" + timerID + ") " + e.toString());
			e.printStackTrace();
		}
	}

}
