/*
 * Runs tasks on the platform task scheduling service when it can be found, and otherwise posts
 * them to the Android main thread.
 */
package com.alipay.mobile.mars.adapter;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import app.service.ServiceLocator;
import com.alipay.mobile.mars.util.Logger;

public class TaskScheduleAdapter {
    private static Handler mainHandler;
    private static TaskScheduleService taskService;

    /**
     * While the service stays null the lookup is retried on each call, and each task is posted to
     * the main thread with no delay.
     */
    public static synchronized void schedule(Runnable task) {
        if(taskService == null) {
            taskService = ServiceLocator.getInstance().getRegistry().getService(TaskScheduleService.class.getName());
        }
        if(taskService != null) {
            taskService.execute(1, task);
        } else {
            // fall back to the main thread when no scheduling service is available
            Logger.error("TaskScheduleAdapter", "no TaskScheduleService");
            scheduleDelayed(task, 0L);
        }
    }

    /**
     * The handler is bound to the main looper once and reused, so every task posted here runs on
     * the main thread after at least delayMs.
     */
    public static synchronized void scheduleDelayed(Runnable task, long delayMs) {
        if(mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(task, delayMs);
    }
}
